/*
 * Fetches the trial membership expiry from the server and hands the response to the view model
 * through setMemberInfo. The single suspend method load must run in a coroutine. While the request
 * is in flight it raises a progress flag owned by the caller. On an exception it shows the error
 * text in the dialog state and clears both loading flags.
 */
package com.example.bujoandroid.feature_bujo.presentation.User.buy

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import com.example.bujoandroid.cloudBase.ApiService
import com.example.bujoandroid.core.util.AppSettings

class TrialMemberLoader(
    private val context: Context,
    private val viewModel: ProBuyViewModel,
    private val getTrialExpireLoading: MutableState<Boolean>,
    private val showErrorDialog: MutableState<Pair<Boolean, String>>,
    private val loading: MutableState<Boolean>,
) {
    suspend fun load() {
        try {
            // Raised before the request and cleared on both the success path and the failure path.
            getTrialExpireLoading.value = true
            val response = ApiService.getTrialExpire(
                AppSettings.getToken(context),
                context
            )
            Log.d("会员操作，体验会员", response.toString())
            viewModel.setMemberInfo(response,context)
            getTrialExpireLoading.value = false
        } catch (e: Exception) {
            // e.message may be null, and toString() then turns it into the text "null".
            showErrorDialog.value = (Pair(true, e.message.toString()))
            loading.value = false
            getTrialExpireLoading.value = false
        }
    }
}
