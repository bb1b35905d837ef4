/*
 * Handles the (ok, message) result of the connection test, since TestConnectionAction hands it to
 * the view model's testConnection. When ok is true, it asks the view model to make this account
 * the default and passes along a SwitchSuccessAction. Otherwise it clears the shared loading flag
 * and shows the given message in a short toast.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.webdav.ui

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.MutableState

import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.webdav.model.WebDavAccount
import com.example.bujoandroid.sync.webdav.ui.WebDavViewModel

/** 设置默认账户回调 */
internal class SetDefaultAccountCallback(
    private val viewModel: WebDavViewModel,
    private val account: WebDavAccount,
    private val context: Context,
    private val isChinese: Boolean,
    private val showLoading: MutableState<Boolean>,
) : (Boolean, String) -> Unit {
    override fun invoke(ok: Boolean, message: String) {
        if (ok) {
            // The loading flag stays on in this branch, and only the SwitchSuccessAction passed
            // here clears it.
            viewModel.setDefaultAccount(
                account.id,
                context,
                SwitchSuccessAction(
                    context = context,
                    isChinese = isChinese,
                    showLoading = showLoading,
                )
            )
        } else {
            showLoading.value = false
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }
}
