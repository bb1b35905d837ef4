/*
 * Gson maps the pay-order reply's snake_case JSON keys onto these Kotlin properties, with the
 * order details nested in PayOrderData.
 */
package com.example.bujoandroid.cloudBase

import com.google.gson.annotations.SerializedName

/**
 * errCode is a Double, so an integer code such as 0 arrives as 0.0.
 */
data class PayOrderResponse(
    @SerializedName("errCode")
    val errCode: Double,
    @SerializedName("errMsg")
    val errMsg: String,
    @SerializedName("order_no")
    val orderNo: String,
    @SerializedName("out_trade_no")
    val outTradeNo: String,
    @SerializedName("provider")
    val provider: String,
    @SerializedName("provider_pay_type")
    val providerPayType: String,
    @SerializedName("order")
    val order: PayOrderData
)
