/*
 * Runs WeChat QR-code login for a Compose screen through observable state fields. startScanLogin
 * fetches the scan config through ApiService, builds a WechatScanLoginManager from its appId and
 * starts it. The manager's four callbacks then push the QR bitmap, the scanned flag, the auth code
 * and errors into that state. An auth code goes to LoginEventBus only if it differs from the last
 * one kept, and onCleared stops the manager.
 */
package com.example.bujoandroid.cloudBase.wxQRCode

import android.graphics.Bitmap
import android.util.Log

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.bujoandroid.cloudBase.ApiService
import com.example.bujoandroid.wxapi.LoginEventBus

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class ScanLoginViewModel @Inject constructor() : ViewModel() {
    /**
     * Null until a config has been fetched, and replaced on each startScanLogin call.
     */
    private var manager: WechatScanLoginManager? = null
    val qrBitmap: MutableState<Bitmap?> = mutableStateOf(null)
    val scanned: MutableState<Boolean> = mutableStateOf(false)
    val isLoading: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Status text for the screen; it starts as a generating message and every callback overwrites
     * it.
     */
    val errMsg: MutableState<String> = mutableStateOf("正在生成二维码...")

    // Last auth code handled, so a repeated delivery is ignored
    val oldCode: MutableState<String> = mutableStateOf("")

    fun startScanLogin() {
        viewModelScope.launch {
            try {
                // Stays true until an auth code arrives or an error is reported, not when the
                // bitmap appears.
                isLoading.value = true
                scanned.value = false
                val config = ApiService.getWechatScanConfig()
                Log.d("weChatLogin", "获取到配置: appId=${config.appId}")
                manager = WechatScanLoginManager(config.appId)
                manager?.start(
                    "snsapi_userinfo",
                    config.nonceStr,
                    config.timestamp.toString(),
                    config.signature,
                    { bitmap ->
                        qrBitmap.value = bitmap
                        errMsg.value = "请保持Bujo在前台扫码(可用小窗模式)，切到后台会导致无法登录成功"
                    },
                    {
                        scanned.value = true
                        errMsg.value = "已扫码，请在微信确认授权"
                    },
                    { code ->
                        if (oldCode.value != code) {
                            oldCode.value = code
                            handleAuthCode(code)
                        }
                    },
                    { error ->
                        Log.d("weChatLogin", "微信扫码错误: $error")
                        errMsg.value = "微信扫码错误: $error"
                        isLoading.value = false
                    }
                )
            } catch (e: Exception) {
                // A failed config fetch ends here, so no manager is made and loading is reset.
                Log.d("weChatLogin", "获取扫码配置失败: ${e.message}")
                errMsg.value = "获取扫码配置失败: ${e.message}"
                isLoading.value = false
            }
        }
    }

    override fun onCleared() {
        manager?.stop()
        super.onCleared()
    }

    private fun handleAuthCode(authCode: String) {
        Log.d("weChatLogin", "扫码获取到code")
        LoginEventBus.postCode(authCode)
        isLoading.value = false
    }
}
