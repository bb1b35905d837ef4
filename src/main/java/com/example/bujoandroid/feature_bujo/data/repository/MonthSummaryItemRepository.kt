/*
 * Stores month summary items in the Room database, and for local edits also writes a ChangeLog row
 * in the same transaction for sync to replay. The FromSync methods write without logging. Local
 * upserts log the whole item as JSON. Range deletes read the matching items first, then delete
 * them and log one "delete" entry per item. Every log entry carries deviceId and tableName.
 */
package com.example.bujoandroid.feature_bujo.data.repository

import android.app.Application
import androidx.room.withTransaction
import com.example.bujoandroid.cloudBase.ApiClient
import com.example.bujoandroid.feature_bujo.data.data_source.BujoDatabase
import com.example.bujoandroid.feature_bujo.data.data_source.ChangeLogDao
import com.example.bujoandroid.feature_bujo.data.data_source.MonthSummaryItemDao
import com.example.bujoandroid.feature_bujo.data.model.ChangeLog
import com.example.bujoandroid.feature_bujo.data.model.Month_summary_item
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.backupUtils.WebDAVBackupManager
import jakarta.inject.Inject
import java.util.UUID

class MonthSummaryItemRepository @Inject constructor(
    private val db: BujoDatabase,
    private val changeLogDao: ChangeLogDao,
    private val monthSummaryItemDao: MonthSummaryItemDao,
    context: Application
){

    /**
     * Read once when the repository is built and reused for every ChangeLog it writes.
     */
    val deviceId = WebDAVBackupManager.getDeviceId(context)
    val tableName = "Month_summary_item"


    suspend fun upsertMonthSummaryItem(monthSummaryItem: Month_summary_item){
        // The item write and its log commit together, so a failed log insert also rolls back the
        // item.
        db.withTransaction {
            //插入对应数据
            monthSummaryItemDao.upsertMonthSummaryItem(monthSummaryItem)
            //构建同步用的changeLog
            val changeLog = ChangeLog(
                id = UUID.randomUUID().toString(),
                device_id = deviceId,
                action = "upsert",
                table_name = tableName,
                data_id  =  monthSummaryItem.id,
                data_json = ApiClient.gson.toJson(monthSummaryItem),
                create_time = System.currentTimeMillis()

            )
            changeLogDao.upsertLog(changeLog)
        }
    }

    /**
     * Applies an item received from sync directly, with no ChangeLog and no transaction.
     */
    suspend fun upsertMonthSummaryItemFromSync(monthSummaryItem: Month_summary_item){
        monthSummaryItemDao.upsertMonthSummaryItem(monthSummaryItem)
    }


    /*
    删除对应范围内的item，返回删除的数量
     */

    suspend fun deleteItemsByBelongTime(startTime: Long?, endTime: Long?, typeId: String): Int{
        var deletedCount = 0
        // The ids are read before the delete because afterwards the rows are gone and cannot be
        // logged.
        db.withTransaction {
            // 获取要删除的项目列表，后续写入changLog
            val itemsToDelete = monthSummaryItemDao.getListByBelongTime(startTime, endTime, typeId)

            // 按时间范围和类型删除
            monthSummaryItemDao.deleteItemsByBelongTime(startTime, endTime, typeId)

            // 为每个被删除的项目记录 ChangeLog
            val deleteTime = System.currentTimeMillis()
            // All delete logs from one call share the same create_time, and data_json stays null
            // because no row remains.
            val changeLogs = itemsToDelete.map { item ->
                ChangeLog(
                    id = UUID.randomUUID().toString(),
                    device_id = deviceId,
                    action = "delete",
                    table_name = tableName,
                    data_id = item.id,
                    data_json = null,
                    create_time = deleteTime
                )
            }
            changeLogDao.upsertAllLog(changeLogs)
            // The result is the number of fetched items. Three matches give three delete logs and
            // return 3. No matches pass an empty list to upsertAllLog and return 0.
            deletedCount = itemsToDelete.size

        }
        return deletedCount
    }

    /*
    通过单条记录的id删除数据 用于同步服务器的远端更改
    此处不写changelog
     */
    suspend fun deleteItemsByIdFromSync(id: String){
        // Removes one row by id and writes no log, matching upsertMonthSummaryItemFromSync.
        monthSummaryItemDao.deleteById(id)
    }



}
