/*
 * Starts switching the default WebDAV account by testing its connection first. It turns on the
 * shared loading flag with a Chinese or English label. It then calls testConnection with the
 * account's URL and credentials and a SetDefaultAccountCallback, which either sets the default or
 * reports the failure.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.webdav.ui

import android.content.Context

import androidx.compose.runtime.MutableState

import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.webdav.model.WebDavAccount
import com.example.bujoandroid.sync.webdav.ui.WebDavViewModel

/** 测试连接动作 */
internal class TestConnectionAction(
    private val isChinese: Boolean,
    private val viewModel: WebDavViewModel,
    private val account: WebDavAccount,
    private val showLoading: MutableState<Boolean>,
    private val showLoadingText: MutableState<String>,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        // The flag is raised before the call because the callbacks further down the chain are what
        // lower it.
        showLoading.value = true
        showLoadingText.value = if (isChinese) "切换中..." else "Switching…"
        viewModel.testConnection(
            account.baseUrl,
            account.username,
            account.password,
            SetDefaultAccountCallback(
                viewModel = viewModel,
                account = account,
                context = context,
                isChinese = isChinese,
                showLoading = showLoading,
            )
        )
    }
}
