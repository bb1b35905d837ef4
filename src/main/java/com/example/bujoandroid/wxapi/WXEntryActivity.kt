/*
 * Receives the result of a WeChat login request. The SDK's handleIntent parses the launching
 * intent and calls back onResp, which forwards a successful SendAuth code to LoginEventBus or
 * posts a blank code otherwise. onNewIntent replaces the stored intent before handling it, so a
 * reused instance processes the new response. Incoming requests are ignored.
 */
package com.example.bujoandroid.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.example.bujoandroid.cloudBase.WeChatLogin
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

class WXEntryActivity : Activity(),IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WeChatLogin.api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        WeChatLogin.api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {

    }

    override fun onResp(resp: BaseResp?) {
        if (resp is SendAuth.Resp) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                LoginEventBus.postCode(resp.code) // 发送 code
            } else {
                // A cancelled or refused login sends a blank code, which takes the overlay down.
                LoginEventBus.clear()
            }
        }
        // Closes the activity after every response, including responses that are not login
        // results.
        finish()
    }
}
