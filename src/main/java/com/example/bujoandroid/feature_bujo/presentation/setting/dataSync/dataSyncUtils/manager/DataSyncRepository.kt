/*
 * Injectable entry point that passes its injected change-log DAO, device-sync-state DAO and
 * AllRepository to DataSyncManager.sync, so callers supply only a Context and the force flag.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.dataSyncUtils.manager

import android.content.Context
import com.example.bujoandroid.feature_bujo.data.data_source.ChangeLogDao
import com.example.bujoandroid.feature_bujo.data.data_source.DeviceSyncStateDao
import com.example.bujoandroid.feature_bujo.data.repository.AllRepository
import jakarta.inject.Inject

class DataSyncRepository @Inject constructor(
    private val changeLogDao: ChangeLogDao,
    private val deviceSyncDao: DeviceSyncStateDao,
    private val allRepository: AllRepository,
) {
    suspend fun sync(context: Context, force: Boolean = false) {
        DataSyncManager.sync(
            context, changeLogDao, deviceSyncDao, allRepository, force
        )
    }
}
