/*
 * Shows a status line and two buttons. The first button launches a coroutine that calls
 * callFunction and writes progress, result or failure text into the status state. The second
 * button writes reset values for the stored login fields through AppSettings. callFunction asks
 * ApiService for user info, returns its name, and turns three ApiException kinds into descriptive
 * strings.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.inbox

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext

import com.example.bujoandroid.cloudBase.ApiException
import com.example.bujoandroid.cloudBase.ApiService
import com.example.bujoandroid.cloudBase.MemberInfo
import com.example.bujoandroid.core.util.AppSettings

import kotlinx.coroutines.launch

@Composable
fun FunctionCallView() {
    // remember keeps this state across recompositions, and each write to value redraws the Text
    // that reads it.
    val displayInfo = remember { mutableStateOf("") }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current

    Column {
        Text(text = displayInfo.value)
        Button(
            onClick = {
                scope.launch {
                    // This is set before the suspend call, so the in-progress text stays visible
                    // until the call returns or throws.
                    displayInfo.value = "调用中..."
                    try {
                        // Only exceptions outside the three ApiException kinds handled in
                        // callFunction reach the catch below.
                        val result = callFunction()
                        displayInfo.value = "调用成功: $result"
                    } catch (e: Exception) {
                        displayInfo.value = "调用失败: ${e.message}"
                    }
                }
            },
        ) {
            Text("调用云函数")
        }
        Button(
            onClick = {
                // 清空登录状态
                AppSettings.setToken(context, "")
                AppSettings.setTokenExpired(context, 0)
                AppSettings.setUid(context, "")
                AppSettings.setMemberInfo(context, MemberInfo())
                AppSettings.setLastCheckTokenTime(context, 0)
            },
        ) {
            Text("清空登录状态")
        }
    }
}

/**
 * 调用云函数
 *
 * 返回值: 调用结果描述
 */
suspend fun callFunction(): String {
    // Handled errors come back as normal strings, so the screen shows them after the success
    // prefix, not the failure one.
    return try {
        val userInfo = ApiService.getUserInfo("")
        userInfo.name
    }catch (e: ApiException.BusinessError) {
        "业务错误: ${e.message} (code=${e.code})"
    } catch (e: ApiException.HttpError) {
        "HTTP错误: ${e.message} (code=${e.code})"
    } catch (e: ApiException.NetworkError) {
        "网络错误: ${e.message}"
    }
}
