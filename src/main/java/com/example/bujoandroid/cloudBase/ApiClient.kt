/*
 * Sends JSON requests with OkHttp on the IO dispatcher and turns every failure into an
 * ApiException. request resolves the URL through buildUrl, sends GET or POST with a Gson body, and
 * returns the raw response text. requestObject wraps request: it parses the BaseResponse envelope
 * and converts its data into T when code is 0, and otherwise throws BusinessError. The other four
 * methods only supply a method name to these two.
 */
package com.example.bujoandroid.cloudBase

import android.util.Log

import com.google.gson.Gson

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.net.SocketTimeoutException
import java.net.UnknownHostException

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

object ApiClient {

    private const val BASE_URL = "https://server.example"

    /**
     * System property that points the client at the server to use, e.g. the stand-in of
     * stubs/standin/CloudStandIn on http://127.0.0.1:<port>. The tests and the README's run set
     * it. Without it there is no server: requests fail as NetworkError, and the maker's BASE_URL
     * is never called.
     */
    const val BASE_URL_PROPERTY = "bujo.cloud.baseUrl"

    /** The base address requests go to: the property's value; NetworkError when it is unset. */
    fun baseUrl(): String =
        System.getProperty(BASE_URL_PROPERTY)?.takeIf { it.isNotBlank() }?.trimEnd('/')
            ?: throw ApiException.NetworkError("No cloud server set (system property $BASE_URL_PROPERTY)")
    /**
     * One client is shared by every call, so its connection pool is reused.
     */
    private val client = OkHttpClient()
    /**
     * Public because the inline requestObject is copied into callers, and public inline functions
     * cannot touch private members.
     */
    val gson = Gson()
    private val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()

    suspend fun request(
        path: String,
        method: String = "GET",
        parameters: Any? = null
    ): String = withContext(Dispatchers.IO) {
        // The catch blocks below rethrow ApiException unchanged. That covers HttpError and the
        // NetworkError from an unset base URL. Any other exception becomes NetworkError.
        try {
            val requestBuilder = Request.Builder()
                .url(buildUrl(path))
                .addHeader("Content-Type", "application/json")
                .addHeader("Accept", "application/json")
            
            // An unsupported method's IllegalArgumentException is caught by the last catch, so
            // callers receive it as a NetworkError carrying the same message.
            when (method.uppercase()) {
                "GET" -> {
                    requestBuilder.get()
                }
                "POST" -> {
                    // A null parameters value still sends a body: the empty JSON object "{}".
                    val requestBody = if (parameters != null) {
                        val jsonString = gson.toJson(parameters)
                        jsonString.toRequestBody(JSON_MEDIA_TYPE)
                    } else {
                        "{}".toRequestBody(JSON_MEDIA_TYPE)
                    }
                    requestBuilder.post(requestBody)
                }
                else -> throw IllegalArgumentException("Unsupported HTTP method: $method")
            }
            
            val request = requestBuilder.build()
            // execute blocks the thread until the reply arrives, which is why the whole call runs
            // in withContext(Dispatchers.IO).
            val response = client.newCall(request).execute()
            
            // For a non-2xx reply such as 404, the response is closed before throwing. HttpError
            // then carries the status code and reason phrase.
            if (!response.isSuccessful) {
                Log.d("apiClient Fail",response.message)
                response.close()
                throw ApiException.HttpError(
                    code = response.code,
                    message = response.message
                )
            }
            
            response.body?.string() ?: throw ApiException.NetworkError("Response body is empty")
        } catch (e: SocketTimeoutException) {
            Log.d("apiClient Fail","请求超时，请检查网络")
            throw ApiException.NetworkError("Request timed out. Please check your network.")
        } catch (e: UnknownHostException) {
            Log.d("apiClient Fail","无法连接服务器，请检查网络")
            throw ApiException.NetworkError("Unable to connect to the server. Please check your network.")
        } catch (e: ApiException) {
            throw e
        } catch (e: Exception) {
            Log.d("apiClient Fail",e.message?:"未知网络错误")
            throw ApiException.NetworkError(e.message ?: "Unknown network error")
        }
    }
    
    suspend fun get(path: String): String {
        return request(path, method = "GET")
    }
    
    suspend fun post(path: String, parameters: Any? = null): String {
        return request(path, method = "POST", parameters = parameters)
    }

    /**
     * data is declared Any?, so Gson first reads it as plain maps and lists. It is turned back
     * into JSON and parsed again as T. T::class.java drops type arguments, so a T such as
     * List<Foo> yields maps, not Foo objects.
     */
    suspend inline fun <reified T> requestObject(
        path: String,
        method: String = "GET",
        parameters: Any? = null
    ): T = withContext(Dispatchers.IO) {
        val json = request(path, method, parameters)
        val baseResponse = gson.fromJson(json, BaseResponse::class.java)
        Log.d("apiClient Suss",baseResponse.toString())
        // A reply like {"code":0,"data":{...}} succeeds. Any other code, for example 1001, becomes
        // BusinessError(1001), with "BusinessError" as the message when the server gives none.
        if (baseResponse.code == 0) {
            val dataJson = gson.toJson(baseResponse.data)
            gson.fromJson<T>(dataJson, T::class.java)
        } else {
            Log.d("apiClient Fail",baseResponse.message ?: "业务错误")
            throw ApiException.BusinessError(
                code = baseResponse.code,
                message = baseResponse.message ?: "BusinessError"
            )
        }
    }

    suspend inline fun <reified T> getObject(path: String): T {
        return requestObject<T>(path, method = "GET")
    }
    
    suspend inline fun <reified T> postObject(path: String, parameters: Any? = null): T {
        return requestObject<T>(path, method = "POST", parameters = parameters)
    }
    
    // 构建完整URL的辅助方法
    private fun buildUrl(path: String): String {
        return if (path.startsWith("http")) {
            // 如果已经是完整URL，直接使用
            path
        } else {
            // 否则拼接baseUrl
            baseUrl() + path
        }
    }
}
