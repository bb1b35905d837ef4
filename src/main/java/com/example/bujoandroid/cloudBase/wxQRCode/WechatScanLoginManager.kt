/*
 * Runs a WeChat scan-to-login session through the SDK's diffdev OAuth and turns its listener
 * callbacks into the caller's lambdas. start gets an IDiffDevOAuth, passes the app id together
 * with the caller-supplied scope, nonce, timestamp and signature to auth, and keeps that object in
 * oauth. The SDK then hands over the QR image bytes, which are decoded into a Bitmap. It next
 * reports that the code was scanned, and finally gives either an auth code or an error text. stop
 * ends the session.
 */
package com.example.bujoandroid.cloudBase.wxQRCode

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log

import com.tencent.mm.opensdk.diffdev.DiffDevOAuthFactory
import com.tencent.mm.opensdk.diffdev.IDiffDevOAuth
import com.tencent.mm.opensdk.diffdev.OAuthErrCode
import com.tencent.mm.opensdk.diffdev.OAuthListener

class WechatScanLoginManager(
    private val appId: String
) {

    /**
     * Set by start and cleared by stop, so it is non-null only while a session is open.
     */
    private var oauth: IDiffDevOAuth? = null

    fun start(
        scope: String,
        nonceStr: String,
        timestamp: String,
        signature: String,
        onQrcode: (Bitmap) -> Unit,
        onScanned: () -> Unit,
        onAuthCode: (String) -> Unit,
        onError: (String) -> Unit
    ) {
        oauth = DiffDevOAuthFactory.getDiffDevOAuth()

        oauth?.auth(
            appId,
            scope,
            nonceStr,
            timestamp,
            signature,
            object : OAuthListener {

                override fun onAuthGotQrcode(
                    qrcodeImgPath: String?,
                    imgBuf: ByteArray?
                ) {
                    // When no image bytes arrive, the error lambda is called and onQrcode is not
                    // called.
                    if (imgBuf == null) {
                        onError("二维码数据为空")
                        return
                    }

                    val bitmap = BitmapFactory.decodeByteArray(imgBuf, 0, imgBuf.size)
                    onQrcode(bitmap!!)
                }

                override fun onQrcodeScanned() {
                    onScanned()
                }

                override fun onAuthFinish(
                    errCode: OAuthErrCode,
                    authCode: String?
                ) {
                    Log.d("weChatLogin:wxback","hasAuthCode = " + !authCode.isNullOrEmpty() + ", errCode = " + errCode)
                    // A null or empty code counts as failure before errCode is checked, so
                    // onAuthCode only ever receives a non-empty string.
                    if (authCode.isNullOrEmpty()) {
                        onError("授权失败，请保持Bujo在前台扫码")
                        return
                    }
                    if (errCode == OAuthErrCode.WechatAuth_Err_OK) {
                        onAuthCode(authCode)
                    } else {
                        // The message carries the enum constant's name, for example
                        // WechatAuth_Err_Timeout style values.
                        onError("扫码授权失败：$errCode")
                    }
                }
            }
        )
    }

    /**
     * The calls are null-safe, so stop does nothing if start was never called. Once the listeners
     * are removed, the caller's lambdas get no further callbacks.
     */
    fun stop() {
        oauth?.stopAuth()
        oauth?.removeAllListeners()
        oauth = null
    }
}
