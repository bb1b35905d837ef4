/*
 * Backs the data-sync settings screen with one Compose state that the screen reads. On InitData it
 * loads the saved cloud and automatic backup/sync settings, turns the automatic options off for
 * non-pro users in both storage and state, and then publishes everything at once. The toggle
 * methods change only the screen state. The interval setter saves first and then updates state.
 * restoreBackup needs an enabled WebDAV account before it restores, and reports the outcome
 * through a callback.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync

import android.content.Context
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.bujoandroid.core.AppState
import com.example.bujoandroid.core.util.AppSettings
import com.example.bujoandroid.feature_bujo.data.data_source.ChangeLogDao
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.backupUtils.AutoBackupStorage
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.backupUtils.WebDAVBackupManager
import com.example.bujoandroid.sync.webdav.storage.WebDavAccountStorage
import javax.inject.Inject
import kotlinx.coroutines.launch

class DataSyncViewModel @Inject constructor(
    appState: AppState,
    private val changeLogDao: ChangeLogDao
): ViewModel() {
    /**
     * isPro.value is read anew on each InitData, so a change in pro status takes effect the next
     * time the screen initialises.
     */
    val isPro = appState.isPro

    private val _state = mutableStateOf(DataSyncState())
    val state: State<DataSyncState> = _state

    fun onEvent(event: DataSyncEvent){
        when(event){
            is DataSyncEvent.InitData -> {
                // The reads run in a coroutine, so state updates only after onEvent returns; until
                // then the screen shows the DataSyncState defaults.
                viewModelScope.launch {
                    val cloudType = AppSettings.getCloudType(event.context)
                    val cloudTypeName = AppSettings.getCloudTypeName(event.context)
                    var autoBackUp = AppSettings.getAutoBackUp(event.context)
                    var autoDataSync = AppSettings.getAutoDataSync(event.context)
                    var autoDataSyncButton = AppSettings.getAutoDataSyncButton(event.context)
                    var autoDataSyncRedDotButton = AppSettings.getAutoDataSyncRedDotButton(event.context)
                    val interval = AutoBackupStorage.getBackupInterval(event.context)

                    // Non-pro users can't keep automatic backup / sync options enabled
                    if (!isPro.value){
                        // Each option is cleared both in AppSettings and in the local copy, so
                        // saved and displayed values agree; for example, a non-pro user whose
                        // autoBackUp was saved as true ends with false in both.
                        if (autoBackUp){
                            AppSettings.setAutoBackUp(event.context,false)
                            autoBackUp=false
                        }
                        if (autoDataSync){
                            AppSettings.setAutoDataSync(event.context,false)
                            autoDataSync = false
                        }
                        if (autoDataSyncButton){
                            AppSettings.setAutoDataSyncButton(event.context,false)
                            autoDataSyncButton = false
                        }
                        if (autoDataSyncRedDotButton){
                            AppSettings.setAutoDataSyncRedDotButton(event.context,false)
                            autoDataSyncRedDotButton = false
                        }
                    }
                    // A single copy sets every field together, so the UI never shows a mix of old
                    // and new settings; backupIntervalName is derived from the same interval it
                    // stores.
                    _state.value = state.value.copy(
                        cloudType = cloudType,
                        cloudTypeName = cloudTypeName,
                        openAutoBackUp = autoBackUp,
                        backupInterval = interval,
                        backupIntervalName = AutoBackupStorage.getDays(interval,event.context),
                        openAutoDataSnyc = autoDataSync,
                        openAutoDataSnycButton = autoDataSyncButton,
                        openAutoDataSnyRedDotcButton = autoDataSyncRedDotButton
                    )
                }
            }
        }
    }

    /**
     * Being suspend, this must be called from a coroutine the caller supplies; it removes every
     * change-log row through the DAO.
     */
    suspend fun clearLog(){
        changeLogDao.deleteAll()
    }

    /**
     * These toggle handlers change only in-memory state and write nothing to AppSettings, so a
     * later InitData reloads whatever is saved.
     */
    fun onToggleChange(boolean: Boolean){
        _state.value = state.value.copy(
            openAutoBackUp = boolean
        )
    }

    fun onToggleChangeDataSync(boolean: Boolean){
        _state.value = state.value.copy(
            openAutoDataSnyc = boolean
        )
    }

    fun onToggleChangeDataSyncButton(boolean: Boolean){
        _state.value = state.value.copy(
            openAutoDataSnycButton = boolean
        )
    }

    fun onToggleChangeDataSyncRedDotButton(boolean: Boolean){
        _state.value = state.value.copy(
            openAutoDataSnyRedDotcButton = boolean
        )
    }

    /**
     * The interval is saved before the state is updated, so if saving throws, the displayed
     * interval stays unchanged.
     */
    fun setAutoBackUpInter(interval: Long,context: Context) {
        viewModelScope.launch {
            AutoBackupStorage.setBackupInterval(context,interval)
            _state.value = state.value.copy(
                backupInterval = interval,
                backupIntervalName = AutoBackupStorage.getDays(interval,context),
            )
        }
    }


    fun restoreBackup(
        context: Context,
        deviceId: String,
        fileName: String,
        onResult: (Boolean) -> Unit,
    ) {
        viewModelScope.launch {
            // Without an enabled account, onResult(false) is called and no restore is attempted;
            // otherwise the restore's own result is passed on unchanged.
            val currentCloudAccount = WebDavAccountStorage.getEnabledAccount(context)
            if (currentCloudAccount == null) {
                onResult(false)
                return@launch
            }

            val ok = WebDAVBackupManager.restore(context, deviceId, fileName)
            onResult(ok)
        }
    }

}
