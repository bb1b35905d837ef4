/*
 * Builds the WeChat login panel and its loading overlay. Tapping the WeChat button raises the
 * shared `state` flag and sends the login request. A code comes back later through
 * `LoginEventBus.codeFlow`, which a long-lived collector hands to `model.loginWithWeChatCode`. A
 * result of "1" closes the panel with `onDismiss(1)`. Any other result is shown as a toast. Every
 * exit path from the collector and the failed-request branch lowers `state`, which hides the
 * overlay. The cancel button calls `onDismiss(0)`, and `WechatScanLoginScreen` sits beside it in
 * the bottom row.
 */
package com.example.bujoandroid.core.components

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.example.bujoandroid.cloudBase.WeChatLogin
import com.example.bujoandroid.cloudBase.wxQRCode.WechatScanLoginScreen
import com.example.bujoandroid.core.util.ConstantsBase
import com.example.bujoandroid.ui.theme.FontMainColor
import com.example.bujoandroid.ui.theme.FontThridColor
import com.example.bujoandroid.ui.theme.ThirdBgColor
import com.example.bujoandroid.wxapi.LoginEventBus
import com.example.bujoandroid.wxapi.MyLoginViewModel

@Composable
fun WxLoginScreen(
    model: MyLoginViewModel = hiltViewModel(),
    onDismiss: (Int) -> Unit //0 是取消 1 是确定
) {
    // Only called when `sendLoginRequest` returns false.
    fun showToast(context: Context) {
        android.widget.Toast.makeText(context, "调起微信失败", android.widget.Toast.LENGTH_SHORT).show()
    }

    val context = LocalContext.current
    // Loading flag that both the button handler and the code collector write. While it is true,
    // the overlay below covers the panel.
    val state = remember { mutableStateOf(false) }

    // The `Unit` key starts this collector once, when the panel enters composition. Recomposition
    // does not restart it, and it is cancelled when the panel leaves composition.
    LaunchedEffect(Unit) {
        LoginEventBus.codeFlow.collect { code ->
            if (code.isBlank()) {
                Log.d("weChatLogin:", "code为空不处理")
                state.value = false
                return@collect
            }
            Log.d("weChatLogin:收到微信回调 code", code)
            // The returned string decides the outcome. Exactly "1" means success, and any other
            // text is treated as a message for the user.
            val s = model.loginWithWeChatCode(code, context)
            Log.d("weChatLogin: 最后", s)
            // `clear()` runs before the result is checked, so it happens on both success and
            // failure.
            LoginEventBus.clear()
            state.value = false
            // For example, s = "1" closes the panel with 1, while s = "network error" stays open
            // and toasts that exact text.
            if (s != "1") {
                Toast.makeText(context, s, Toast.LENGTH_SHORT).show()
            } else {
                onDismiss.invoke(1)
            }
        }
    }
    Box() {

        Column(
            modifier = Modifier
                .padding(top = 16.dp, start = 16.dp, end = 16.dp, bottom = 40.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Text(
                text = "📟登录",
                color = MaterialTheme.colorScheme.FontMainColor,
                fontSize = 19.sp,
                fontWeight = ConstantsBase.bujoBlod
            )
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = "登录仅用于购买会员和同步多设备会员信息，最多同时登录5台设备，登录不会同步记录数据，删除App后记录数据无法恢复，请注意",
                color = MaterialTheme.colorScheme.FontThridColor,
                fontSize = 14.sp
            )
            Spacer(modifier = Modifier.height(30.dp))
            // 跳微信登录
            NavigationButton(
                "微信登录", true, false,
                0.dp, 11.dp, modifier = Modifier.fillMaxWidth()
            ) {
                // The flag is raised before the request so the overlay appears right away.
                state.value = true
                // If `sendLoginRequest` returns false, the overlay is dropped again and a toast is
                // shown.
                if (!WeChatLogin.sendLoginRequest()) {
                    state.value = false
                    showToast(context)
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            Row(modifier = Modifier.fillMaxWidth()) {

                // Only this button gets `weight(1f)`. It fills whatever width is left after the
                // spacer and the scan-login content.
                NavigationButton(
                    "取消", true, false,
                    0.dp, 11.dp, MaterialTheme.colorScheme.ThirdBgColor,
                    MaterialTheme.colorScheme.FontMainColor,
                    modifier = Modifier.weight(1f)
                ) {
                    onDismiss.invoke(0)
                }

                Spacer(modifier = Modifier.width(16.dp))

                WechatScanLoginScreen()

            }


        }


        // This box is declared after the column inside the same `Box`, so it draws on top of it.
        // `matchParentSize` makes it cover the parent box's full area.
        if (state.value) {
            // 加载遮罩，拦截下层点击
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .matchParentSize()
                    .background(Color.Black.copy(alpha = 0.4f))
                    .clickable(enabled = true, onClick = { }),
            ) {

                Column(
                    modifier = Modifier
                        .align(Alignment.Center),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    CircularProgressIndicator(
                        color = Color.White
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    Text(
                        text = "登录中",
                        color = Color.White,
                        fontSize = 14.sp
                    )
                }


            }
        }
    }


}
