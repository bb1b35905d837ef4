/*
 * Ends an account switch by clearing the shared loading flag and showing a short toast that
 * confirms the switch, in Chinese or English depending on isChinese.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.webdav.ui

import android.content.Context
import android.widget.Toast

import androidx.compose.runtime.MutableState

/** 切换成功回调 */
internal class SwitchSuccessAction(
    private val context: Context,
    private val isChinese: Boolean,
    private val showLoading: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showLoading.value = false
        Toast.makeText(context, if (isChinese) "切换成功" else "Switch successful", Toast.LENGTH_SHORT).show()
    }
}
