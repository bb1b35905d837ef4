/*
 * Writes a backup of the app database to a caller-chosen Uri through BujoBackupManager, raising
 * isLoading while it runs and reporting the outcome with a short toast.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.backupUtils.BujoBackupManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ExportBackUpAction(
    private val context: Context,
    private val uri: Uri,
    private val isLoading: MutableState<Boolean>,
    private val successToast: String,
    private val failToast: String
) {
    suspend fun run() {
        isLoading.value = true
        // The backup call runs on the caller's dispatcher. Only the loading reset and the toast
        // move to Main, in a new scope that run does not wait for.
        val success = BujoBackupManager.backupDatabase(context, uri)
        // Report the result on the main thread
        CoroutineScope(Dispatchers.Main).launch {
            isLoading.value = false
            Toast.makeText(
                context,
                if (success) successToast else failToast,
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
