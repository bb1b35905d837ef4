/*
 * Restores the app database from a caller-chosen Uri through BujoBackupManager, showing isLoading
 * meanwhile, toasting the result and restarting the app when the restore succeeds.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.backupUtils.BujoBackupManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ImportRestoreAction(
    private val context: Context,
    private val uri: Uri,
    private val isLoading: MutableState<Boolean>,
    private val successToast: String,
    private val failToast: String
) {
    suspend fun run() {
        isLoading.value = true
        // run returns without waiting for the Main coroutine below, so the toast and any restart
        // happen after the caller resumes.
        val success = BujoBackupManager.restoreDatabase(context, uri)
        // Report the result on the main thread
        CoroutineScope(Dispatchers.Main).launch {
            isLoading.value = false
            Toast.makeText(
                context,
                if (success) successToast else failToast,
                Toast.LENGTH_SHORT
            ).show()

            // A restored database only takes effect after a restart
            if (success) {
                // The restart comes after the toast in the same coroutine and is skipped when
                // success is false, so the app keeps running.
                Utils.restartApp(context)
            }
        }
    }
}
