package com.example.bujoandroid.cloudBase

/**
 * 永久会员信息
 */
data class ForeverInfoResponse(
    val foreverFee: Int,
    val foreverName: String,
    val originalPrice: Int,
    val showOriginalPrice: Boolean,
    val payName: String,
    val canPay: Boolean
)
