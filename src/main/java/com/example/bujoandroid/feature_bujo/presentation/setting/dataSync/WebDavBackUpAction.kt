/*
 * Runs a WebDAV backup through WebDAVBackupManager while a loading overlay is shown, then
 * refreshes the last-backup label from AutoBackupStorage. Unlike the export and import actions,
 * every step runs in the caller's coroutine context, so run returns only after the overlay is
 * hidden.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.example.bujoandroid.core.util.TimeHelper
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.backupUtils.AutoBackupStorage
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.backupUtils.WebDAVBackupManager

class WebDavBackUpAction(
    private val loadingText: MutableState<String>,
    private val backingUpText: String,
    private val context: Context,
    private val successToast: String,
    private val failToast: String,
    private val showWebDAVBackUpLoading: MutableState<Boolean>,
    private val backUpLastTime: MutableState<String>
) {
    /**
     * Shows the loading overlay with backingUpText, runs the WebDAV backup, toasts the result, then
     * refreshes the last-backup label before hiding the overlay.
     */
    suspend fun run() {
        // The text is set before the overlay flag, so the overlay never appears with an earlier
        // message.
        loadingText.value = backingUpText
        showWebDAVBackUpLoading.value = true
        val result = WebDAVBackupManager.backup(context)
        Toast.makeText(
            context,
            if (result) successToast else failToast,
            Toast.LENGTH_SHORT
        ).show()

        // The time is read back on both outcomes, so the label shows whatever AutoBackupStorage
        // holds after the attempt, formatted by TimeHelper.
        val time = AutoBackupStorage.getLastBackupTime(context)
        backUpLastTime.value = TimeHelper.getEnglishYMDByDate(time, context)
        showWebDAVBackUpLoading.value = false
    }
}
