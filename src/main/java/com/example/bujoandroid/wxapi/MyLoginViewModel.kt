/*
 * Exchanges a WeChat authorization code for a session through ApiService.login and saves the
 * returned token, expiry, uid and member info in AppSettings. It then sets AppState's pro flag
 * from that member info through getIsPro. loginWithWeChatCode reports the outcome as a string and
 * does not throw for the three ApiException kinds it catches. loginCode holds whatever code
 * setLoginCode last stored, starting as null.
 */
package com.example.bujoandroid.wxapi

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import com.example.bujoandroid.cloudBase.ApiException
import com.example.bujoandroid.cloudBase.ApiService
import com.example.bujoandroid.cloudBase.MemberInfo
import com.example.bujoandroid.core.AppState
import com.example.bujoandroid.core.util.AppSettings
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class MyLoginViewModel @Inject constructor(
    private val appState: AppState
): ViewModel() {

    private val _loginCode = MutableStateFlow<String?>(null)
    val loginCode: StateFlow<String?> = _loginCode

    fun setLoginCode(code: String) {
        _loginCode.value = code
    }

    /**
     * Returns "1" on success and otherwise a message that names the error kind. Any exception
     * other than the three caught ApiException subtypes reaches the caller.
     */
    suspend fun loginWithWeChatCode(code: String,context: Context): String {
        /**
         * 调用云函数登录，使用微信授权 code
         * 返回 token 等信息，存储到本地 AppSettings
         * 根据会员信息更新 AppState 的会员状态
         */
        try {
            val loginData = ApiService.login(code,context)
            Log.d("weChatLogin: 云函数登录成功",loginData.toString())
            // 保存到本地
            val token = loginData.token
            val tokenExpired = loginData.tokenExpired
            val uid = loginData.uid
            val memberInfo = loginData.memberInfo

            AppSettings.setToken(
                context = context,
                token = token
            )
            AppSettings.setTokenExpired(
                context = context,
                tokenExpired = tokenExpired
            )
            AppSettings.setUid(
                context = context,
                uid = uid
            )
            AppSettings.setMemberInfo(
                context = context,
                memberInfo = memberInfo
            )

            // Runs only after the login call and all four saves have succeeded, so a failed login
            // leaves the pro flag as it was.
            getIsPro(memberInfo)

            return "1"  //成功码

        } catch (e: ApiException.BusinessError) {
            return "BusinessError: ${e.message} (code=${e.code})"
        } catch (e: ApiException.HttpError) {
            return "HttpError: ${e.message} (code=${e.code})"
        } catch (e: ApiException.NetworkError) {
            return "NetworkError: ${e.message}"
        }


    }

    //检查会员信息
    fun getIsPro(memberInfo: MemberInfo):Boolean{
        //判断是否是永久会员
        if (memberInfo.isForever){
            // Permanent membership takes precedence over any trial date.
            appState.updatePro(true)
            return true
        }

        //试用期内视为会员
        memberInfo.trialExpireAt?.let {
            // The trial date is compared as epoch milliseconds. For example, trialExpireAt 5000
            // with the clock at 4999 gives true, while a clock at 5000 or later gives false.
            if (System.currentTimeMillis() < it){
                appState.updatePro(true)
                return true
            }else{
                appState.updatePro(false)
                return false
            }
        }

        // Reached only when the member is not permanent and trialExpireAt is null.
        appState.updatePro(false)
        return false
    }
}
