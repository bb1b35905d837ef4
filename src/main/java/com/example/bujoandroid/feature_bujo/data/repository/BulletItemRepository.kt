/*
 * Keeps the Bullet_item table and a change log in step. Each local write runs its DAO change and
 * appends a ChangeLog row inside one Room transaction, so both are written or neither is. Each log
 * row holds a fresh UUID, this device's id, an operation ("upsert", "update" or "delete"), the
 * table name, the item id, a payload and a millisecond timestamp. Upserts log the whole item as
 * Gson JSON, field updates log only the changed fields through RepositoryUtils.logUpdate, and
 * deletes log the item's time_type. Each FromSync twin makes the same DAO call without a
 * transaction or a log row.
 */
package com.example.bujoandroid.feature_bujo.data.repository

import android.app.Application
import androidx.room.withTransaction
import com.example.bujoandroid.cloudBase.ApiClient
import com.example.bujoandroid.feature_bujo.data.data_source.BujoDatabase
import com.example.bujoandroid.feature_bujo.data.data_source.BulletItemDao
import com.example.bujoandroid.feature_bujo.data.data_source.ChangeLogDao
import com.example.bujoandroid.feature_bujo.data.model.Bullet_item
import com.example.bujoandroid.feature_bujo.data.model.ChangeLog
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.backupUtils.WebDAVBackupManager
import jakarta.inject.Inject
import java.util.UUID

class BulletItemRepository @Inject constructor(
    private val db: BujoDatabase,
    private val bulletItemDao: BulletItemDao,
    private val changeLogDao: ChangeLogDao,
    context: Application
) {
    /**
     * Read once at construction and stamped on every log row this instance writes, so each entry
     * records which device made the change.
     */
    val deviceId = WebDAVBackupManager.getDeviceId(context)
    /**
     * Fixed literal written into each log row, so renaming the entity class does not change what
     * the log records.
     */
    val tableName = "Bullet_item"

    suspend fun upsertBulletItem(bulletItem: Bullet_item) {
        // The row write and the log insert share one transaction, so if the log insert throws, the
        // upsert is rolled back as well.
        db.withTransaction {
            bulletItemDao.upsertBulletItem(bulletItem)
            // The payload is the full item serialized with ApiClient.gson, so the log keeps a
            // snapshot of the item as it was at this call.
            changeLogDao.upsertLog(
                ChangeLog(
                    UUID.randomUUID().toString(),
                    deviceId,
                    "upsert",
                    tableName,
                    bulletItem.id,
                    ApiClient.gson.toJson(bulletItem),
                    System.currentTimeMillis()
                )
            )
        }
    }

    // The *FromSync variants apply changes received from sync without writing a change log.
    suspend fun upsertBulletItemFromSync(bulletItem: Bullet_item) {
        // A single DAO call with no surrounding transaction, since there is no log row to keep in
        // step with it.
        bulletItemDao.upsertBulletItem(bulletItem)
    }

    /**
     * A null migraBulletId is stored as "" (not migrated). The same value goes to both the row
     * update and the log payload.
     */
    suspend fun updateMigraBulletIdById(id: String, migraBulletId: String?) {
        db.withTransaction {
            bulletItemDao.updateMigraBulletIdById(id, migraBulletId ?: "")
            changeLogDao.upsertLog(
                ChangeLog(
                    UUID.randomUUID().toString(),
                    deviceId,
                    "update",
                    tableName,
                    id,
                    RepositoryUtils.logUpdate("migra_bullet_id" to (migraBulletId ?: "")),
                    System.currentTimeMillis()
                )
            )
        }
    }

    suspend fun updateMigraBulletIdByIdFromSync(id: String, migraBulletId: String?) {
        bulletItemDao.updateMigraBulletIdById(id, migraBulletId ?: "")
    }

    suspend fun deleteBulletItem(bulletItem: Bullet_item) {
        db.withTransaction {
            // The item id goes in the log's id column. The payload is time_type as plain text, not
            // JSON, unlike the payloads of upsert entries.
            bulletItemDao.deleteBulletItem(bulletItem)
            changeLogDao.upsertLog(
                ChangeLog(
                    UUID.randomUUID().toString(),
                    deviceId,
                    "delete",
                    tableName,
                    bulletItem.id,
                    bulletItem.time_type.toString(),
                    System.currentTimeMillis()
                )
            )
        }
    }

    suspend fun deleteBulletItemFromSync(id: String) {
        // Works from the id alone, so the sync side does not need the full item to apply a delete.
        bulletItemDao.deleteById(id)
    }

    suspend fun updateIsFinish(isFinish: Boolean, finishTime: Long, id: String) {
        db.withTransaction {
            // Both fields change in one DAO call, and the log records them together in a single
            // payload, so they cannot drift apart.
            bulletItemDao.updateIsFinish(isFinish, finishTime, id)
            changeLogDao.upsertLog(
                ChangeLog(
                    UUID.randomUUID().toString(),
                    deviceId,
                    "update",
                    tableName,
                    id,
                    RepositoryUtils.logUpdate("isFinish" to isFinish, "finishTime" to finishTime),
                    System.currentTimeMillis()
                )
            )
        }
    }

    suspend fun updateIsFinishFromSync(isFinish: Boolean, finishTime: Long, id: String) {
        bulletItemDao.updateIsFinish(isFinish, finishTime, id)
    }

    suspend fun updateOrder(id: String, order: Short) {
        db.withTransaction {
            // The Short value is stored and logged as given, with no range check here.
            bulletItemDao.updateOrder(id, order)
            changeLogDao.upsertLog(
                ChangeLog(
                    UUID.randomUUID().toString(),
                    deviceId,
                    "update",
                    tableName,
                    id,
                    RepositoryUtils.logUpdate("order" to order),
                    System.currentTimeMillis()
                )
            )
        }
    }

    suspend fun updateOrderFromSync(id: String, order: Short) {
        bulletItemDao.updateOrder(id, order)
    }

    suspend fun updateAll(items: List<Bullet_item>) {
        db.withTransaction {
            bulletItemDao.updateAll(items)
            // The time is taken once, so every row in the batch gets the same timestamp. For
            // example, three items give three log rows with distinct UUIDs but identical times.
            val crtTime = System.currentTimeMillis()
            // Each item gets one entry marked "upsert" with its full JSON, even though the DAO
            // call is updateAll. An empty list maps to an empty log list.
            changeLogDao.upsertAllLog(
                items.map {
                    ChangeLog(
                        UUID.randomUUID().toString(),
                        deviceId,
                        "upsert",
                        tableName,
                        it.id,
                        ApiClient.gson.toJson(it),
                        crtTime
                    )
                }
            )
        }
    }

    suspend fun updateQuit(id: String, isQuit: Int) {
        db.withTransaction {
            // isQuit is passed through as an Int unchanged, and the log records that same value.
            bulletItemDao.updateQuit(id, isQuit)
            changeLogDao.upsertLog(
                ChangeLog(
                    UUID.randomUUID().toString(),
                    deviceId,
                    "update",
                    tableName,
                    id,
                    RepositoryUtils.logUpdate("isQuit" to isQuit),
                    System.currentTimeMillis()
                )
            )
        }
    }

    suspend fun updateQuitFromSync(id: String, isQuit: Int) {
        bulletItemDao.updateQuit(id, isQuit)
    }

    suspend fun updateIsTopNew(id: String, isTopNew: Int) {
        db.withTransaction {
            // Same pattern as updateQuit: one field update plus one log row in the same
            // transaction.
            bulletItemDao.updateIsTopNew(id, isTopNew)
            changeLogDao.upsertLog(
                ChangeLog(
                    UUID.randomUUID().toString(),
                    deviceId,
                    "update",
                    tableName,
                    id,
                    RepositoryUtils.logUpdate("isTopNew" to isTopNew),
                    System.currentTimeMillis()
                )
            )
        }
    }

    suspend fun updateIsTopNewFromSync(id: String, isTopNew: Int) {
        // Applies the incoming value without logging, so it is not recorded as a new local change.
        bulletItemDao.updateIsTopNew(id, isTopNew)
    }

}
