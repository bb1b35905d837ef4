/*
 * Receives WeChat payment results. handleIntent in onCreate parses the intent and calls onResp,
 * which turns a PayResp into true or false on PaymentEventBus and then closes the screen. Any
 * other response type closes the screen at once without emitting anything. handleIntent is called
 * only from onCreate in this class.
 */
package com.example.bujoandroid.wxapi

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.example.bujoandroid.cloudBase.WeChatLogin
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import kotlinx.coroutines.launch

/**
 * 微信支付返回页
 */
class WXPayEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WeChatLogin.api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {

    }

    override fun onResp(resp: BaseResp?) {
        if (resp is PayResp) {
            // Finishes only after the result is handed to PaymentEventBus, so closing the
            // activity cannot cancel the emission.
            lifecycleScope.launch {
                // Any code other than ERR_OK, including a cancelled payment, reports false.
                if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                    PaymentEventBus.notifySuccess(true)
                } else {
                    PaymentEventBus.notifySuccess(false)
                }
                finish()
            }
            // Returning here keeps the finish call below from running before the launched
            // coroutine has emitted the result.
            return
        }
        finish()
    }
}
