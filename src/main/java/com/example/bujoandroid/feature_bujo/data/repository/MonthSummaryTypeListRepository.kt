/*
 * Keeps Month_summary_type_list rows in the local database and records each local change in a
 * change log. The upsert, batch update and delete methods run the DAO write and the ChangeLog
 * insert inside one Room transaction, so the row change and its log entry commit or roll back
 * together. Each log entry carries a fresh UUID, this device's id, the table name, the row id, a
 * Gson JSON snapshot (null for deletes) and a millisecond timestamp. The FromSync variants write
 * only the row and add no log entry.
 */
package com.example.bujoandroid.feature_bujo.data.repository

import android.app.Application
import androidx.room.withTransaction
import com.example.bujoandroid.cloudBase.ApiClient
import com.example.bujoandroid.feature_bujo.data.data_source.BujoDatabase
import com.example.bujoandroid.feature_bujo.data.data_source.ChangeLogDao
import com.example.bujoandroid.feature_bujo.data.data_source.MonthSummaryTypeListDao
import com.example.bujoandroid.feature_bujo.data.model.ChangeLog
import com.example.bujoandroid.feature_bujo.data.model.Month_summary_type_list
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.backupUtils.WebDAVBackupManager
import jakarta.inject.Inject
import java.util.UUID

class MonthSummaryTypeListRepository @Inject constructor(
    private val db: BujoDatabase,
    private val changeLogDao: ChangeLogDao,
    private val monthSummaryTypeListDao: MonthSummaryTypeListDao,
    context: Application
) {
    /**
     * Read once at construction and stamped on every log entry this repository writes.
     */
    val deviceId = WebDAVBackupManager.getDeviceId(context)
    /**
     * Stored in each log entry so that data_id can be tied to this table.
     */
    val tableName = "Month_summary_type_list"
    suspend fun upsertMonthSummaryTypeList(monthSummaryTypeList: Month_summary_type_list) {
        db.withTransaction {
            monthSummaryTypeListDao.upsertMonthSummaryTypeList(monthSummaryTypeList)
            changeLogDao.upsertLog(
                ChangeLog(
                    id = UUID.randomUUID().toString(),
                    device_id = deviceId,
                    action = "upsert",
                    table_name = tableName,
                    data_id = monthSummaryTypeList.id,
                    data_json = ApiClient.gson.toJson(monthSummaryTypeList),
                    create_time = System.currentTimeMillis()
                )
            )
        }
    }

    /**
     * Applies a row without logging it, so writing data that arrives from sync does not add a new
     * change-log entry.
     */
    suspend fun upsertMonthSummaryTypeListFromSync(monthSummaryTypeList: Month_summary_type_list) {
        monthSummaryTypeListDao.upsertMonthSummaryTypeList(monthSummaryTypeList)
    }

    suspend fun updateAll(items: List<Month_summary_type_list>) {
        db.withTransaction {
            monthSummaryTypeListDao.updateAll(items)
            // All entries in the batch share one timestamp; three items yield three entries with
            // equal create_time but distinct UUIDs.
            val now = System.currentTimeMillis()
            changeLogDao.upsertAllLog(
                items.map
                {
                    ChangeLog(
                        id = UUID.randomUUID().toString(),
                        device_id = deviceId,
                        action = "upsert",
                        table_name = tableName,
                        data_id = it.id,
                        data_json = ApiClient.gson.toJson(it),
                        create_time = now
                    )}
            )
        }
    }

    suspend fun deleteById(id: String) {
        db.withTransaction {
            // The delete entry is written whatever the DAO removed, since the DAO's result is not
            // checked; data_json is null because only the id is logged.
            monthSummaryTypeListDao.deleteById(id)
            changeLogDao.upsertLog(
                ChangeLog(
                    id = UUID.randomUUID().toString(),
                    device_id = deviceId,
                    action = "delete",
                    table_name = tableName,
                    data_id = id,
                    data_json = null,
                    create_time = System.currentTimeMillis()
                )
            )
        }
    }
    /**
     * Deletes without a log entry, in the same way as the upsert sync variant.
     */
    suspend fun deleteByIdFromSync(id: String) {
        monthSummaryTypeListDao.deleteById(id)
    }
}
