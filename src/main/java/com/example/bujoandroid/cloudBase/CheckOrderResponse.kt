package com.example.bujoandroid.cloudBase

/**
 * 检查订单返回
 */
data class CheckOrderResponse(
    val status: String,
    val paidAt: String? = null,
    val isForever: Boolean = false,
    val memberExpireAt: Long? = null,
    val trialExpireAt: Long? = null,
    val trialExtendCount: Int = 0
)
