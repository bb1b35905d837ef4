/*
 * Shows a scan-login button that opens a modal dialog with the WeChat QR code. The tap sets a
 * remembered showDialog flag and calls startScanLogin. After that, the view model's qrBitmap,
 * isLoading and errMsg states decide what is drawn, and reading their values here makes this
 * composable recompose when they change. Only the dialog's Close button clears the flag, and a
 * later tap calls startScanLogin again.
 */
package com.example.bujoandroid.cloudBase.wxQRCode

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.example.bujoandroid.core.components.NavigationButton
import com.example.bujoandroid.ui.theme.MyWhite

/**
 * 微信扫码登录：按钮打开弹窗，展示 WeChat 生成的登录二维码（ScanLoginViewModel →
 * getWechatScanConfig → WechatScanLoginManager）。扫码授权得到的 code 经 LoginEventBus 交给
 * WxLoginScreen，由它完成登录并关闭。
 */
@Composable
fun WechatScanLoginScreen(
    modifier: Modifier = Modifier,
    viewModel: ScanLoginViewModel = hiltViewModel()
) {
    // 弹窗显示状态
    val showDialog = remember { mutableStateOf(false) }

    // Centres the button horizontally inside the caller's modifier.
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // The spinner needs all three conditions, so it stops once the dialog is closed or a
        // bitmap is present, even while the view model still reports loading.
        NavigationButton(
            title = "扫码登录",
            enabled = true,
            // 弹窗已打开但二维码尚未生成时显示加载状态
            isLoading = (viewModel.qrBitmap.value == null && showDialog.value && viewModel.isLoading.value),
            verticalPadding = 11.dp,
            onClick = {
                showDialog.value = true
                viewModel.startScanLogin()
            }
        )
    }

    // 二维码弹窗，点击外部区域不能关闭
    if (showDialog.value) {
        // Closing only hides the dialog; nothing here resets the view model's bitmap or message.
        AlertDialog(
            onDismissRequest = {},
            confirmButton = {
                NavigationButton(
                    title = "关闭",
                    onClick = { showDialog.value = false },
                    enabled = true,
                    backgroundColor = Color.White,
                    modifier = Modifier.fillMaxWidth(),
                    horizontalPadding = 30.dp,
                    verticalPadding = 12.dp
                )
            },
            title = ComposableSingletonsWechatScanLoginScreen.loginTitle,
            text = {
                Column(horizontalAlignment = Alignment.Start) {
                    // 展示二维码图片
                    val bitmap = viewModel.qrBitmap.value
                    if (bitmap != null) {
                        // fillMaxWidth with aspectRatio(1f) makes the code a square as wide as the
                        // dialog's text area.
                        Image(
                            bitmap = bitmap.asImageBitmap(),
                            contentDescription = "微信扫码登录二维码",
                            modifier = Modifier
                                .fillMaxWidth()
                                .aspectRatio(1f)
                        )
                        // The gap exists only with the image, so the message alone sits at the
                        // top.
                        Spacer(Modifier.height(16.dp))
                    }
                    // 生成中、已扫码或出错的提示
                    Text(viewModel.errMsg.value)
                }
            },
            shape = RoundedCornerShape(20.dp),
            containerColor = MaterialTheme.colorScheme.MyWhite
        )
    }
}
