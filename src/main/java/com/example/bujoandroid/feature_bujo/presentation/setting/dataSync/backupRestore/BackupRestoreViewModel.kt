/*
 * Loads WebDAV backup listings for a restore screen and exposes them as Compose state: first the
 * list of device folders, then the backup files of one chosen device. Each load sets its own load
 * state to Loading, then to Success or Error, with an error message in a matching field. Both
 * loads get a manager from WebDavService and wrap it in BackupRestoreWebDavHelper. If no manager
 * is configured, the load fails before any listing is attempted.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.backupRestore

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.backupUtils.WebDAVBackupManager
import com.example.bujoandroid.sync.webdav.core.WebDavService
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BackupRestoreViewModel @Inject constructor() : ViewModel() {

    /**
     * Both lists have private setters, so only this class's loads and resets replace them.
     */
    var deviceList by mutableStateOf<List<BackupRestoreDevice>>(emptyList())
        private set
    var backupList by mutableStateOf<List<BackupRestoreFile>>(emptyList())
        private set

    /**
     * A non-null value means the backup list of that device is shown.
     */
    var selectedDevice by mutableStateOf<String?>(null)
        private set

    /**
     * Unlike the lists, the states and messages can be set from outside, and emptyAllList does not
     * clear the messages.
     */
    var deviceLoadState by mutableStateOf<BackupRestoreLoadState>(BackupRestoreLoadState.Idle)
    var deviceLoadStateMsg by mutableStateOf("")

    var backupLoadState by mutableStateOf<BackupRestoreLoadState>(BackupRestoreLoadState.Idle)
    var backupLoadStateMsg by mutableStateOf("")

    /**
     * Holds the latest backup load so that a new device choice can cancel the previous one.
     */
    private var backupJob: Job? = null

    /**
     * Only goes back from the backup view; both lists and load states are kept.
     */
    fun backLast() {
        selectedDevice = null
    }

    fun emptyAllList(){
        selectedDevice = null
        deviceLoadState = BackupRestoreLoadState.Idle
        backupLoadState = BackupRestoreLoadState.Idle
        deviceList = emptyList()
        backupList = emptyList()
    }

    fun loadDevices(context: Context) {
        viewModelScope.launch {
            deviceLoadState = BackupRestoreLoadState.Loading
            try {
                val manager = WebDavService.getManager(context)
                if(manager == null){
                    deviceLoadStateMsg = if (Utils.isChineseLocale(context)) "没有配置WebDAV"
                        else "No default WebDAV server is set."
                    deviceLoadState = BackupRestoreLoadState.Error
                    return@launch
                }

                val helper = BackupRestoreWebDavHelper(manager)
                // Used to flag the device entry whose name equals this install's own device id.
                val currentDevId = WebDAVBackupManager.getDeviceId(context)
                // The helper reports "1" on success, otherwise an error message
                val devices = helper.listDevices {
                    if(it=="1"){
                        // Runs in a new coroutine on viewModelScope, not as a child of this load,
                        // so Success is set at least 100 ms later, after this load has moved on.
                        viewModelScope.launch {
                            delay(100)
                            deviceLoadState = BackupRestoreLoadState.Success
                        }
                    } else {
                        deviceLoadStateMsg = it
                        deviceLoadState = BackupRestoreLoadState.Error
                    }
                }.map { name ->
                    BackupRestoreDevice(name, name == currentDevId)
                }
                deviceList = devices
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception from the manager, helper or mapping ends as Error with the
                // exception text as the message.
                deviceLoadStateMsg = e.toString()
                deviceLoadState = BackupRestoreLoadState.Error
            }
        }
    }

    fun loadBackups(context: Context, device: String) {
        // A load for an earlier device cannot overwrite the state for a newer one.
        backupJob?.cancel()
        backupJob = viewModelScope.launch {
            // Clears the list first so the old device's files are not shown during loading.
            backupList = emptyList()
            backupLoadState = BackupRestoreLoadState.Loading
            // The device is set before the manager check, so an Error still leaves it selected.
            selectedDevice = device
            val manager = WebDavService.getManager(context)
            if(manager == null){
                backupLoadStateMsg = if (Utils.isChineseLocale(context)) "没有配置WebDAV"
                    else "No default WebDAV server is set."
                backupLoadState = BackupRestoreLoadState.Error
                return@launch
            }
            val helper = BackupRestoreWebDavHelper(manager)
            // The helper reports "1" on success, otherwise an error message
            val files = helper.listBackups(device){
                if(it=="1"){
                    // This launch is a child of backupJob, so cancelling the job also drops the
                    // pending Success.
                    launch {
                        delay(100)
                        backupLoadState = BackupRestoreLoadState.Success
                    }
                } else {
                    backupLoadStateMsg = it
                    backupLoadState = BackupRestoreLoadState.Error
                }
            }.map { file ->
                BackupRestoreFile(file, BackupRestoreNameParser.parse(file, context))
            }
            backupList = files
        }
    }


}
