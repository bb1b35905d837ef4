package com.example.bujoandroid.cloudBase

import android.content.Context

import com.example.bujoandroid.BujoApp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WeChatLogin {
    private const val APP_ID = "YOUR_WECHAT_APP_ID"

    /**
     * Created lazily on first access; passing true asks the SDK to check app signatures.
     */
    val api: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(
            BujoApp.getContext(),
            APP_ID,
            true
        )
    }

    fun registerApp(context: Context) {
        api.registerApp(APP_ID)
    }

    /**
     * Returns only whether the request was handed off; the login result arrives separately.
     */
    fun sendLoginRequest(): Boolean {
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "bujo_android_login"
        return api.sendReq(req)
    }

    /**
     * Sends the app-pay request built from the server's order. Returns only whether it was handed
     * off; the result arrives at WXPayEntryActivity.
     */
    fun sendPayRequest(order: PayOrderData): Boolean {
        return api.sendReq(order.toPayReq())
    }
}
