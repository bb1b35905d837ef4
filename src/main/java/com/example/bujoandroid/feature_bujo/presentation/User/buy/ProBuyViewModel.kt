/*
 * Holds the purchase screen's token and forever flag as Compose state, and writes pro status into
 * the shared AppState. Membership data is read from and saved to AppSettings. The purchase event,
 * the trial update and the token check each pass their member info to getIsPro, which decides pro
 * status. checkToken calls the server, stores any refreshed credentials and returns a message
 * string. A business error wipes the stored session through clearSet, while HTTP and network
 * errors leave it in place.
 */
package com.example.bujoandroid.feature_bujo.presentation.User.buy

import android.content.Context
import android.util.Log

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.bujoandroid.cloudBase.ApiException
import com.example.bujoandroid.cloudBase.ApiService
import com.example.bujoandroid.cloudBase.MemberInfo
import com.example.bujoandroid.cloudBase.TrialExpireResponse
import com.example.bujoandroid.core.AppState
import com.example.bujoandroid.core.util.AppSettings

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ProBuyViewModel @Inject constructor(
    private val appState: AppState,
) : ViewModel() {

    /**
     * The token starts empty and isForever false until initData or setData loads the stored
     * values.
     */
    private val _state = mutableStateOf(
        ProBuyState(
            token = "",
            isForever = false
        )
    )
    val state: State<ProBuyState> = _state

    /**
     * AppState owns pro status; this class only changes it through updatePro.
     */
    val isPro: StateFlow<Boolean> = appState.isPro
    fun onEvent(event: ProBuyEvent) {
        when (event) {
            is ProBuyEvent.ProBuySuss -> {
                val memberInfo = event.memberInfo
                Log.d("会员操作", memberInfo.toString())
                // The purchased member info is saved first, and getIsPro then derives pro status
                // from it.
                AppSettings.setMemberInfo(context = event.context, memberInfo = memberInfo)
                getIsPro(memberInfo)
            }
        }
    }

    fun setForever(isForever: Boolean) {
        _state.value = state.value.copy(
            isForever = isForever
        )
    }

    fun initData(context: Context) {
        val token = AppSettings.getToken(context)
        _state.value = state.value.copy(
            token = token
        )
        Log.d("会员操作", "initData")
        // Without a non-blank stored token, no server check runs and pro status stays as AppState
        // already holds it.
        if (!token.isNullOrBlank()) {
            //有token，检查token
            Log.d("会员操作", "已登录，检查token")
            // checkToken suspends, so it is launched in viewModelScope, and its returned message
            // is dropped here.
            viewModelScope.launch {
                checkToken(context)
            }
        } else {
            //未登录
            Log.d("会员操作", "未登录")
        }
    }

    /**
     * Reloads the token and isForever from AppSettings without contacting the server or
     * re-evaluating pro status.
     */
    fun setData(context: Context) {
        val token = AppSettings.getToken(context = context)
        val memberInfo = AppSettings.getMemberInfo(context = context)
        val isForever = memberInfo.isForever
        _state.value = state.value.copy(
            token = token,
            isForever = isForever
        )
        Log.d("会员操作", "登录成功后更新数据")
    }

    /**
     * Copies only the trial fields from the response into the stored member info, keeping
     * isForever and memberExpireAt, then saves it and re-evaluates pro status.
     */
    fun setMemberInfo(data: TrialExpireResponse, context: Context) {
        val memberInfo = AppSettings.getMemberInfo(context)
        val newMemberInfo = MemberInfo(
            isForever = memberInfo.isForever,
            memberExpireAt = memberInfo.memberExpireAt,
            trialExpireAt = data.trialExpireAt,
            trialExtendCount = data.trialExtendCount,
        )
        AppSettings.setMemberInfo(context, newMemberInfo)
        getIsPro(newMemberInfo)
        Log.d("会员操作", "会员体验操作成功后更新数据")
    }

    /**
     * The result is the success text or the exception's message; if that message is null, it is
     * the error kind's name. Exception types not caught here propagate to the caller.
     */
    suspend fun checkToken(context: Context): String {
        var message = ""
        val token = AppSettings.getToken(context)
        try {
            Log.d("会员操作checkToken开始", "checkToken")
            val result = ApiService.checkToken(token, context)
            Log.d("会员操作checkToken成功", result.toString())
            // This shadows the stored token read above with the token from the response.
            val token = result.token
            val tokenExpired = result.tokenExpired
            val uid = result.uid
            val memberInfo = result.memberInfo
            // The member info is saved whatever value tokenExpired has.
            AppSettings.setMemberInfo(context, memberInfo = memberInfo)
            // Credentials are replaced only when tokenExpired is non-zero and the new token is
            // non-blank. With tokenExpired 0, the old token stays stored but the member info still
            // applies.
            if (tokenExpired != 0.toLong()) {
                if (!token.isNullOrBlank()) {
                    AppSettings.setToken(context, token = token)
                    AppSettings.setTokenExpired(context, tokenExpired = tokenExpired)
                    AppSettings.setUid(context, uid = uid)
                    _state.value = state.value.copy(
                        token = token
                    )
                }
            }
            getIsPro(memberInfo)
            message = "恢复成功"
        } catch (e: ApiException.BusinessError) {
            Log.d("会员操作checkToken失败", "BusinessError")
            message = e.message ?: "BusinessError"
            // Only a business error clears the session; HTTP and network errors keep the token and
            // pro state unchanged.
            clearSet(context)
        } catch (e: ApiException.HttpError) {
            Log.d("会员操作checkToken失败", "HttpError")
            message = e.message ?: "HttpError"
        } catch (e: ApiException.NetworkError) {
            Log.d("会员操作checkToken失败", "NetworkError")
            message = e.message ?: "NetworkError"
        }

        return message
    }

    /**
     * Resets pro status, the screen state, and the stored token, expiry and member info to empty
     * defaults.
     */
    private fun clearSet(context: Context) {
        appState.updatePro(false)
        _state.value = state.value.copy(
            token = "",
            isForever = false
        )
        AppSettings.setToken(context, token = "")
        AppSettings.setTokenExpired(context, tokenExpired = 0)
        AppSettings.setMemberInfo(context, MemberInfo())
    }

    /**
     * Forever members are always pro. Otherwise, pro holds only while System.currentTimeMillis()
     * is below trialExpireAt. For example, an expiry 1000 ms ahead gives true, and an expiry equal
     * to now gives false.
     */
    fun getIsPro(memberInfo: MemberInfo): Boolean {
        //如果永久会员==false，看过期时间是否在当前时间之后
        if (memberInfo.isForever) {
            appState.updatePro(true)
            // Only this branch updates isForever in state; the other branches leave it unchanged.
            _state.value = state.value.copy(
                isForever = true
            )
            return true
        } else {
            val trialExpireAt = memberInfo.trialExpireAt

            // A null trialExpireAt counts as not pro.
            if (trialExpireAt != null) {
                //过期时间存在
                //看过期时间是否在当前时间之后
                val currentTime = System.currentTimeMillis()

                return if (currentTime < trialExpireAt) {
                    appState.updatePro(true)
                    true//在当前时间之后
                } else {
                    appState.updatePro(false)
                    false //在当前时间之前
                }
            } else {
                appState.updatePro(false)
                return false
            }
        }
    }
}
