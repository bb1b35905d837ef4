package com.example.bujoandroid.cloudBase

import com.google.gson.annotations.SerializedName
import com.tencent.mm.opensdk.modelpay.PayReq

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

/**
 * The WeChat app-pay request for this order, field by field as the server signed it.
 * WeChatLogin.sendPayRequest hands it to the WeChat app; the answer comes back to
 * WXPayEntryActivity.
 */
fun PayOrderData.toPayReq(): PayReq {
    val req = PayReq()
    req.appId = appId
    req.partnerId = partnerId
    req.prepayId = prepayId
    req.packageValue = packageValue
    req.nonceStr = nonceStr
    req.timeStamp = timeStamp
    req.sign = sign
    return req
}
