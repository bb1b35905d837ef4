package com.example.bujoandroid.cloudBase

import com.google.gson.annotations.SerializedName

/**
 * 应用内支付参数
 */
data class PayOrderData(
    @SerializedName("appid") val appId: String,
    @SerializedName("partnerid") val partnerId: String,
    @SerializedName("prepayid") val prepayId: String,
    @SerializedName("package") val packageValue: String,
    @SerializedName("noncestr") val nonceStr: String,
    @SerializedName("timestamp") val timeStamp: String,
    @SerializedName("sign") val sign: String
)
