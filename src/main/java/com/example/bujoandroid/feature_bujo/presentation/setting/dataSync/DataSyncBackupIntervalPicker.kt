/*
 * Shows a backup interval picker preset to the interval in the sync state. Picking a value starts
 * one coroutine that hides the bottom sheet, clears the flag that shows it, then saves the new
 * interval through the view model.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync

import android.content.Context

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.components.BackupIntervalDialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun DataSyncBackupIntervalPicker(
    stateSync: DataSyncState,
    scope: CoroutineScope,
    sheetState: SheetState,
    viewModelDataSync: DataSyncViewModel,
    context: Context,
    showBackupIntervalSheet: MutableState<Boolean>
) {
    val backupInterval    = stateSync.backupInterval
    BackupIntervalDialog(
        selectedInterval = backupInterval,
        onSelect = remember<(Long) -> Unit>(scope, sheetState, viewModelDataSync, context) {
            { interval ->
                scope.launch {
                    // hide() suspends until the sheet animation ends, so the flag is cleared and
                    // the interval saved only once the sheet is gone.
                    sheetState.hide()
                    showBackupIntervalSheet.value = false
                    viewModelDataSync.setAutoBackUpInter(interval, context)
                }
            }
        }
    )

}
