/*
 * Keeps the login title composable as one shared lambda instance.
 */
package com.example.bujoandroid.cloudBase.wxQRCode

import androidx.compose.runtime.Composable

internal object ComposableSingletonsWechatScanLoginScreen {
    val loginTitle: @Composable () -> Unit = { WechatScanLoginTitle() }
}
