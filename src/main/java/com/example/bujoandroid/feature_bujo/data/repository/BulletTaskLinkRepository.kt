/*
 * Keeps the Bullet_task_link table in step with a change log used for syncing. Each local write
 * runs in one Room transaction that changes rows through BulletTaskLinkDao and then records
 * ChangeLog entries. Each entry carries this device's id, the table name, the row id and an action
 * of upsert, update or delete. Because the row change and its log entry share the transaction,
 * they commit or roll back together. Methods ending in FromSync call the DAO alone and write no
 * log entry.
 */
package com.example.bujoandroid.feature_bujo.data.repository

import android.app.Application
import androidx.room.withTransaction
import com.example.bujoandroid.cloudBase.ApiClient
import com.example.bujoandroid.feature_bujo.data.data_source.BujoDatabase
import com.example.bujoandroid.feature_bujo.data.data_source.BulletTaskLinkDao
import com.example.bujoandroid.feature_bujo.data.data_source.ChangeLogDao
import com.example.bujoandroid.feature_bujo.data.model.Bullet_task_link
import com.example.bujoandroid.feature_bujo.data.model.ChangeLog
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.backupUtils.WebDAVBackupManager
import jakarta.inject.Inject
import java.util.UUID

class BulletTaskLinkRepository @Inject constructor(
    private val db: BujoDatabase,
    private val bulletTaskLinkDao: BulletTaskLinkDao,
    private val changeLogDao: ChangeLogDao,
    context: Application
) {
    /**
     * Read once when the repository is built, then stamped on every log entry it writes to mark
     * which device made the change.
     */
    val deviceId = WebDAVBackupManager.getDeviceId(context)
    val tableName = "Bullet_task_link"

    /**
     * Logs the whole row as Gson JSON, so the entry holds the full record rather than only the
     * fields that changed.
     */
    suspend fun upsertBulletTaskLink(bulletTaskLink: Bullet_task_link) = db.withTransaction {
        bulletTaskLinkDao.upsertBulletTaskLink(bulletTaskLink)

        val log = ChangeLog(
            id = UUID.randomUUID().toString(),
            device_id = deviceId,
            action = "upsert",
            table_name = tableName,
            data_id = bulletTaskLink.id,
            data_json = ApiClient.gson.toJson(bulletTaskLink),
            create_time = System.currentTimeMillis()
        )
        changeLogDao.upsertLog(log)
    }

    /**
     * Writes only the table and adds no ChangeLog entry, so a change applied from sync is not
     * logged as a new local change.
     */
    suspend fun upsertBulletTaskLinkFromSync(bulletTaskLink: Bullet_task_link) =
        bulletTaskLinkDao.upsertBulletTaskLink(bulletTaskLink)

    suspend fun insertAll(items: List<Bullet_task_link>) = db.withTransaction {
        bulletTaskLinkDao.insertAll(items)

        // The timestamp is taken once before mapping, so every entry in the batch shares the same
        // create_time.
        val now = System.currentTimeMillis()
        val logs = items.map { item->
            ChangeLog(
                id = UUID.randomUUID().toString(),
                device_id = deviceId,
                action = "upsert",
                table_name = tableName,
                data_id = item.id,
                data_json = ApiClient.gson.toJson(item),
                create_time = now
            )
        }
        changeLogDao.upsertAllLog(logs)
    }

    suspend fun updateQuit(id: String, isQuit: Int)=db.withTransaction {
        bulletTaskLinkDao.updateQuit(id, isQuit)

        // Unlike the upsert paths, this update entry carries only the changed field pair instead
        // of the full row.
        val snapshot = RepositoryUtils.logUpdate(
            "isQuit" to isQuit
        )

        val log = ChangeLog(
            id = UUID.randomUUID().toString(),
            device_id = deviceId,
            action = "update",
            table_name = tableName,
            data_id = id,
            data_json = snapshot,
            create_time = System.currentTimeMillis()
        )
        changeLogDao.upsertLog(log)
    }

    suspend fun updateQuitFromSync(id: String, isQuit: Int)=
        bulletTaskLinkDao.updateQuit(id, isQuit)

    /**
     * isFinish and finishTime go into one update entry, matching the single DAO call that sets
     * both.
     */
    suspend fun updateIsFinish(isFinish: Short, finishTime: Long, id: String)=db.withTransaction {
        bulletTaskLinkDao.updateIsFinish(isFinish, finishTime, id)

        val snapshot = RepositoryUtils.logUpdate(
            "isFinish" to isFinish,
            "finishTime" to finishTime
        )

        val log = ChangeLog(
            id = UUID.randomUUID().toString(),
            device_id = deviceId,
            action = "update",
            table_name = tableName,
            data_id = id,
            data_json = snapshot,
            create_time = System.currentTimeMillis()
        )
        changeLogDao.upsertLog(log)
    }

    suspend fun updateIsFinishFromSync(isFinish: Short, finishTime: Long, id: String)=
        bulletTaskLinkDao.updateIsFinish(isFinish, finishTime, id)

    suspend fun deleteById(id: String)=db.withTransaction {
        bulletTaskLinkDao.deleteById(id)

        // A delete entry has null data_json, and only data_id names the removed row.
        val log = ChangeLog(
            id = UUID.randomUUID().toString(),
            device_id = deviceId,
            action = "delete",
            table_name = tableName,
            data_id = id,
            data_json = null,
            create_time = System.currentTimeMillis()
        )
        changeLogDao.upsertLog(log)
    }

    suspend fun deleteByIdFromSync(id: String)=bulletTaskLinkDao.deleteById(id)

    suspend fun deleteByBulletId(bulletId: String): Int = db.withTransaction {
        // Rows are read before the delete because their ids are needed for one delete entry each,
        // and the ids would be gone afterwards.
        val beforeDelete = bulletTaskLinkDao.getListByBulletIdNoFlow(bulletId)

        bulletTaskLinkDao.deleteByBulletId(bulletId)

        val now = System.currentTimeMillis()

        changeLogDao.upsertAllLog(
            beforeDelete.map {
                ChangeLog(
                    id = UUID.randomUUID().toString(),
                    device_id = deviceId,
                    action = "delete",
                    table_name = tableName,
                    data_id = it.id,
                    data_json = null,
                    create_time = now
                )
            }
        )
        // Returns the count of rows read inside the transaction. A bullet with three links yields
        // 3 and three delete entries, and one with none yields 0.
        beforeDelete.size
    }

    suspend fun updateAll(items: List<Bullet_task_link>)=db.withTransaction {
        bulletTaskLinkDao.updateAll(items)

        val now = System.currentTimeMillis()
        // Although this method updates rows, each entry uses the action upsert and the full row
        // JSON, the same as insertAll.
        val logs = items.map {
            ChangeLog(
                id = UUID.randomUUID().toString(),
                device_id = deviceId,
                action = "upsert",
                table_name = tableName,
                data_id = it.id,
                data_json = ApiClient.gson.toJson(it),
                create_time = now
            )
        }
        changeLogDao.upsertAllLog(logs)
    }
}
