/*
 * Wraps backend endpoints in suspend functions that build a request body map, send it through
 * ApiClient.request on the IO dispatcher, and decode the reply. Each method first parses the raw
 * reply into BaseResponse. A nonzero code becomes ApiException.BusinessError, carrying the server
 * code and message. Otherwise the data field is serialized again with the shared ApiClient.gson
 * and parsed into that method's own result type. The login, token-check and payment-order calls
 * read the Android ID from the given Context and put it in the body. The object keeps no state
 * between calls.
 */
package com.example.bujoandroid.cloudBase

import android.content.Context
import android.util.Log
import com.example.bujoandroid.core.util.AndroidIdProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 云函数专用服务
 */
object ApiService {
    /**
     * 登录云函数
     * @param code 微信登录获取的code
     * @return 登录结果
     */
    suspend fun login(code: String, context: Context): LoginResult = withContext(Dispatchers.IO) {
        Log.d("ANDROID_ID", "ANDROID_ID2")
        val androidId = AndroidIdProvider.getAndroidId(context)
        // The login code is nested under params, so the server receives params, action, deviceInfo
        // and DEVICEID as top-level keys.
        val params = mapOf("code" to code)
        val body = mapOf(
            "params" to params
            ,"action" to "loginByWeixin"
            , "deviceInfo" to WxUtils.getDeviceInfo()
            , "DEVICEID" to androidId
        )
        withContext(Dispatchers.IO) { // 强制在IO线程执行
            // Authentication requests go to /authentication, and the action field selects the
            // operation there. The reply is handed straight to Gson without any check beforehand.
            val jsonData = ApiClient.request("/authentication", "POST", body)
            // Parsing into BaseResponse first lets one code check serve every result type.
            val response = ApiClient.gson.fromJson(jsonData, BaseResponse::class.java)
            Log.d("apiClient Suss", response.toString())
            // Only code 0 counts as success. For example, a reply with code 1001 and a null
            // message throws BusinessError(1001, "BusinessError").
            if (response.code != 0) {
                val message = response.message
                Log.d("apiClient Fail", message ?: "业务错误")
                throw ApiException.BusinessError(response.code, response.message ?: "BusinessError")
            }
            // data is turned back into JSON text and parsed as LoginResult, so BaseResponse stays
            // shared while each call picks its own target type.
            ApiClient.gson.fromJson(ApiClient.gson.toJson(response.data), LoginResult::class.java)
        }
    }

    /**
     * 验证token有效性
     * @param token 用户token
     * @return 登录结果
     */
    suspend fun checkToken(token: String, context: Context): LoginResult = withContext(Dispatchers.IO) {
        Log.d("ANDROID_ID", "ANDROID_ID3")
        val androidId = AndroidIdProvider.getAndroidId(context)
        // The token is nested under params like the login code. The device key is uppercase
        // DEVICEID here, while the payment calls use lowercase deviceId, so each key has to match
        // what its endpoint expects.
        val params = mapOf("token" to token)
        val body = mapOf(
            "params" to params
            ,"action" to "checkToken"
            , "DEVICEID" to androidId
        )
        withContext(Dispatchers.IO) {
            val jsonData = ApiClient.request(
                "/authentication",
                "POST",
                body
            )
            val response = ApiClient.gson.fromJson(jsonData, BaseResponse::class.java)
            Log.d("apiClient Suss", response.toString())
            // A rejected token surfaces as a thrown BusinessError rather than as a returned value,
            // so callers must catch it to tell an invalid token apart from a valid one.
            if (response.code != 0) {
                val message = response.message
                Log.d("apiClient Fail", message ?: "业务错误")
                throw ApiException.BusinessError(response.code, response.message ?: "BusinessError")
            }
            ApiClient.gson.fromJson(ApiClient.gson.toJson(response.data), LoginResult::class.java)
        }
    }

    suspend fun getUserInfo(id: String): User {
        // The id is appended as a path segment, e.g. id "42" gives "/getUserInfo/42". The request
        // is a GET with a null body.
        val path = "/getUserInfo/$id"
        return withContext(Dispatchers.IO) {
            val jsonData = ApiClient.request(
                path ,
                "GET",
                null
            )
            val response = ApiClient.gson.fromJson(jsonData, BaseResponse::class.java)
            Log.d("apiClient Suss", response.toString())
            if (response.code != 0) {
                val message = response.message
                Log.d("apiClient Fail", message ?: "业务错误")
                throw ApiException.BusinessError(response.code, response.message ?: "BusinessError")
            }
            // The same re-serialization step is used here, but the target type is User.
            ApiClient.gson.fromJson(ApiClient.gson.toJson(response.data), User::class.java)
        }

    }
    /**
     * 获取永久会员信息
     * @return ForeverInfo状态信息
     */
    suspend fun getForeverInfo(): ForeverInfoResponse{
        // Only the action is sent, with no token or device ID. The /payOrder endpoint serves
        // several actions, told apart by this field.
        val body = mapOf("action" to "getForeverInfo")
        return withContext(Dispatchers.IO) {
            val jsonData = ApiClient.request(
                "/payOrder",
                "POST",
                body
            )
            val response = ApiClient.gson.fromJson(jsonData, BaseResponse::class.java)
            Log.d("apiClient Suss", response.toString())
            if (response.code != 0) {
                val message = response.message
                Log.d("apiClient Fail", message ?: "业务错误")
                throw ApiException.BusinessError(response.code, response.message ?: "BusinessError")
            }
            ApiClient.gson.fromJson(ApiClient.gson.toJson(response.data), ForeverInfoResponse::class.java)
        }
    }
    /**
     * Requests an order for in-app payment of productId. The token, product and device ID all go
     * in the body at top level, not under params.
     */
    suspend fun payOrderApp(token: String, productId : String, context: Context): PayOrderResponse = withContext(Dispatchers.IO) {
        Log.d("ANDROID_ID", "ANDROID_ID4")
        val androidId = AndroidIdProvider.getAndroidId(context)
        // The action payOrderApp is what separates this request from the scan variant, which sends
        // the same keys to the same path.
        val body = mapOf(
            "action" to "payOrderApp",
            "productId" to productId,
            "token" to token,
            "deviceId" to androidId
        )
        withContext(Dispatchers.IO) {
            val jsonData = ApiClient.request(
                "/payOrder",
                "POST",
                body
            )
            val response = ApiClient.gson.fromJson(jsonData, BaseResponse::class.java)
            Log.d("apiClient Suss", response.toString())
            if (response.code != 0) {
                val message = response.message
                Log.d("apiClient Fail", message ?: "业务错误")
                throw ApiException.BusinessError(response.code, response.message ?: "BusinessError")
            }
            ApiClient.gson.fromJson(ApiClient.gson.toJson(response.data), PayOrderResponse::class.java)
        }
    }
    /**
     * This differs from payOrderApp only in its action value and in decoding data as
     * PayOrderScanResponse.
     */
    suspend fun payOrderScan(token: String, productId : String, context: Context): PayOrderScanResponse = withContext(Dispatchers.IO) {
        Log.d("ANDROID_ID", "ANDROID_ID5")
        val androidId = AndroidIdProvider.getAndroidId(context)
        val body = mapOf(
            "action" to "payOrderScan",
            "productId" to productId,
            "token" to token,
            "deviceId" to androidId
        )
        withContext(Dispatchers.IO) {
            val jsonData = ApiClient.request(
                "/payOrder",
                "POST",
                body
            )
            val response = ApiClient.gson.fromJson(jsonData, BaseResponse::class.java)
            Log.d("apiClient Suss", response.toString())
            if (response.code != 0) {
                val message = response.message
                Log.d("apiClient Fail", message ?: "业务错误")
                throw ApiException.BusinessError(response.code, response.message ?: "BusinessError")
            }
            ApiClient.gson.fromJson(ApiClient.gson.toJson(response.data), PayOrderScanResponse::class.java)
        }
    }
    /**
     * Asks /payOrder about an existing order by orderNo. The body carries no device ID.
     */
    suspend fun checkPayOrder(token: String, orderNo: String, context: Context): CheckOrderResponse{
        val body = mapOf(
            "action" to "checkOrder",
            "orderNo" to orderNo,
            "token" to token,
            )
        // The body is built outside withContext, so only the network call and the parsing run on
        // the IO dispatcher.
        return withContext(Dispatchers.IO) {
            val jsonData = ApiClient.request(
                "/payOrder",
                "POST",
                body
            )
            val response = ApiClient.gson.fromJson(jsonData, BaseResponse::class.java)
            Log.d("apiClient Suss", response.toString())
            if (response.code != 0) {
                val message = response.message
                Log.d("apiClient Fail", message ?: "业务错误")
                throw ApiException.BusinessError(response.code, response.message ?: "BusinessError")
            }
            ApiClient.gson.fromJson(ApiClient.gson.toJson(response.data), CheckOrderResponse::class.java)
        }
    }
    /**
     * The token goes at top level to a dedicated path, with no action field, because the path
     * alone selects the operation.
     */
    suspend fun getTrialExpire(token: String, context: Context): TrialExpireResponse{
        val body = mapOf(
            "token" to token,
        )
        return withContext(Dispatchers.IO) {
            val jsonData = ApiClient.request(
                "/getTrialExpire",
                "POST",
                body
            )
            val response = ApiClient.gson.fromJson(jsonData, BaseResponse::class.java)
            Log.d("apiClient Suss", response.toString())
            if (response.code != 0) {
                val message = response.message
                Log.d("apiClient Fail", message ?: "业务错误")
                throw ApiException.BusinessError(response.code, response.message ?: "BusinessError")
            }
            // The expiry data comes back as TrialExpireResponse. Any nonzero code throws before
            // this point.
            ApiClient.gson.fromJson(ApiClient.gson.toJson(response.data), TrialExpireResponse::class.java)
        }
    }
    /**
     * Takes no caller input and always posts the same fixed body to /getWechatScanConfig.
     */
    suspend fun getWechatScanConfig(): WechatScanConfig{
        val body = mapOf(
            "token" to "",
        )
        return withContext(Dispatchers.IO) {
            val jsonData = ApiClient.request(
                "/getWechatScanConfig",
                "POST",
                body
            )
            val response = ApiClient.gson.fromJson(jsonData, BaseResponse::class.java)
            Log.d("apiClient Suss", response.toString())
            if (response.code != 0) {
                val message = response.message
                Log.d("apiClient Fail", message ?: "业务错误")
                throw ApiException.BusinessError(response.code, response.message ?: "BusinessError")
            }
            ApiClient.gson.fromJson(ApiClient.gson.toJson(response.data), WechatScanConfig::class.java)
        }
    }
    /**
     * Lists the devices tied to the token through its own path. Like the other calls, it throws
     * BusinessError when the code is nonzero.
     */
    suspend fun getUserDeviceList(token: String, context: Context): UserDeviceListResponse{
        val body = mapOf(
            "token" to token,
        )
        return withContext(Dispatchers.IO) {
            val jsonData = ApiClient.request(
                "/getUserDeviceList",
                "POST",
                body
            )
            val response = ApiClient.gson.fromJson(jsonData, BaseResponse::class.java)
            Log.d("apiClient Suss", response.toString())
            if (response.code != 0) {
                val message = response.message
                Log.d("apiClient Fail", message ?: "业务错误")
                throw ApiException.BusinessError(response.code, response.message ?: "BusinessError")
            }
            // If the reply's data does not fit UserDeviceListResponse, the Gson parsing here is
            // where a failure would appear, after the code check has already passed.
            ApiClient.gson.fromJson(ApiClient.gson.toJson(response.data), UserDeviceListResponse::class.java)
        }
    }

}
