/*
 * Raises the loading flag while the view model checks the token, then opens the dialog with the
 * returned message, whether success or error text.
 */
package com.example.bujoandroid.feature_bujo.presentation.User.buy

import android.content.Context

import androidx.compose.runtime.MutableState

suspend fun checkTokenAndShowError(
    viewModel: ProBuyViewModel,
    context: Context,
    backMemberLoading: MutableState<Boolean>,
    showErrorDialog: MutableState<Pair<Boolean, String>>
) {
    backMemberLoading.value = true
    val result = viewModel.checkToken(context)
    backMemberLoading.value = false
    showErrorDialog.value = true to result
}
