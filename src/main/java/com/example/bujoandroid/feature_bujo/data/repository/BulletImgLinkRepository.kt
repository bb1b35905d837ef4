/*
 * Keeps the Bullet_img_link table and a change log in step. Each local upsert or delete runs in
 * one Room transaction that writes the table and adds a ChangeLog entry, stamped with this
 * device's id and the table name. Upserts store the entity as JSON from ApiClient.gson, and
 * deletes store a null body. The FromSync methods write only the table, so changes applied from
 * sync add no new log entries.
 */
package com.example.bujoandroid.feature_bujo.data.repository

import android.app.Application
import androidx.room.withTransaction
import com.example.bujoandroid.cloudBase.ApiClient
import com.example.bujoandroid.feature_bujo.data.data_source.BujoDatabase
import com.example.bujoandroid.feature_bujo.data.data_source.BulletImgLinkDao
import com.example.bujoandroid.feature_bujo.data.data_source.ChangeLogDao
import com.example.bujoandroid.feature_bujo.data.model.Bullet_img_link
import com.example.bujoandroid.feature_bujo.data.model.ChangeLog
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.backupUtils.WebDAVBackupManager
import jakarta.inject.Inject
import java.util.UUID

class BulletImgLinkRepository @Inject constructor(
    private val db: BujoDatabase, // 注入数据库实例，用于执行事务
    private val bulletImgLinkDao: BulletImgLinkDao,
    private val changeLogDao: ChangeLogDao,
    context: Application
) {
    /**
     * Read once at construction and written to every log entry this repository creates, marking
     * which device made the change.
     */
    val deviceId : String = WebDAVBackupManager.getDeviceId(context)

    val tableName : String = "Bullet_img_link"
    
    // 插入或更新一条数据，并记录变更
    suspend fun upsertBulletImgLink(bulletImgLink: Bullet_img_link) {
        // The table write and the log insert share this transaction, so a failure in either rolls
        // back both.
        db.withTransaction { // 开启事务
            // 1. 执行对业务表的操作
            bulletImgLinkDao.upsertBulletImgLink(bulletImgLink)

            // 2. 在同一个事务中，创建并记录变更日志
            val logEntry = ChangeLog(
                id = UUID.randomUUID().toString(),
                device_id = deviceId,
                action = "upsert",
                table_name = tableName,
                data_id = bulletImgLink.id, // 使用该记录的ID
                data_json = ApiClient.gson.toJson(bulletImgLink), // 序列化实体为JSON
                create_time = System.currentTimeMillis()
            )
            changeLogDao.upsertLog(logEntry)
        }
    }

    /**
     * Writes no log entry, so a row received from sync is not recorded again as a local change.
     */
    suspend fun upsertBulletImgLinkFromSync(bulletImgLink: Bullet_img_link) {
        // 只执行对业务表的操作
        bulletImgLinkDao.upsertBulletImgLink(bulletImgLink)
    }
    

    suspend fun deleteByBulletId(bulletId: String): Int { // 返回删除的行数
        // Set inside the transaction block and returned once the block has finished.
        var count = 0
        db.withTransaction {
            //找到所有要删除的项
            val item = bulletImgLinkDao.getListByBulletId(bulletId)
            // 执行删除
            bulletImgLinkDao.deleteByBulletId(bulletId)
            // 为每个被删除的ID创建日志条目
            val timestamp = System.currentTimeMillis()
            // Builds one delete entry per row read before the delete, all sharing one timestamp.
            // Three matching links give three entries and a result of 3, and no matches give an
            // empty list and 0.
            val logEntries = item.map { bulletImgLink ->
                ChangeLog(
                    id = UUID.randomUUID().toString(),
                    device_id = deviceId,
                    action = "delete",
                    table_name = tableName,
                    data_id = bulletImgLink.id,
                    data_json = null, // 删除操作不需要 data
                    create_time = timestamp
                )
            }
            // 一次性将所有删除日志插入数据库
            changeLogDao.upsertAllLog(logEntries)
            count = item.size
        }
        return count
    }

    suspend fun deleteBulletImgLinkFromSync(id: String) {
        // 只执行对业务表的操作
        bulletImgLinkDao.deleteById(id)
    }
    // 通过ID删除一条数据，并记录变更
    suspend fun deleteById(id: String) {
        db.withTransaction {
            bulletImgLinkDao.deleteById(id)
            // The id is logged as given, and the result of the DAO delete is not checked.
            val logEntry = ChangeLog(
                id = UUID.randomUUID().toString(),
                device_id = deviceId,
                action = "delete",
                table_name = tableName,
                data_id = id,
                data_json = null,
                create_time = System.currentTimeMillis()
            )
            changeLogDao.upsertLog(logEntry)
        }
    }
}
