/*
 * Wraps the backup restore screen so that picking a backup, given its file name and device id,
 * closes the restore view, shows a loading message and asks the view model to restore it. A toast
 * reports the result, and only a success goes on to mark the device for sync and restart the app.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync

import android.content.Context
import android.util.Log
import android.widget.Toast

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.example.bujoandroid.core.util.AppSettings
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.backupRestore.BackupRestoreScreen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.jvm.internal.Ref

@Composable
fun ColumnScope.DataSyncRestoreFilePicker(
    onCloseRestoreAction: Ref.ObjectRef<MutableState<Boolean>>,
    scope: CoroutineScope,
    loadingText: MutableState<String>,
    restoringText: String,
    viewModelDataSync: DataSyncViewModel,
    context: Context,
    showWebDAVBackUpLoading:  MutableState<Boolean>,
    successToast: String,
    failToast: String
) {
    BackupRestoreScreen {             item: String, deviceId: String ->
        Log.d("fileName",item)
        Log.d("fileName",deviceId)
        // The flag is set here and cleared 30 ms later in the coroutine, a short true pulse on the
        // state object the caller placed in the reference.
        onCloseRestoreAction.element.value = true
        scope.launch {
            delay(30)
            onCloseRestoreAction.element.value = false
            loadingText.value = restoringText
            showWebDAVBackUpLoading.value = true
            viewModelDataSync.restoreBackup(context, deviceId, item) { status ->
                showWebDAVBackUpLoading.value = false
                Toast.makeText(context, if (status) successToast else failToast, Toast.LENGTH_SHORT).show()
                // On failure only the toast remains, since the loading overlay was already hidden.
                if (status) {
                    AppSettings.setSyncThisDevice(
                        context,
                        true
                    )
                    Utils.restartApp(context)
                }
            }
        }
    }
}
