/*
 * Carries the appId, nonce, timestamp and signature a WeChat scan needs.
 */
package com.example.bujoandroid.cloudBase

data class WechatScanConfig(
    val appId: String = "",
    val nonceStr: String = "",
    val timestamp: Long = 0L,
    val signature: String = ""
)
