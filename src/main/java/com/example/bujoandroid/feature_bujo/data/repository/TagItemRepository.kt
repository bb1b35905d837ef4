/*
 * Wraps every write to tag items in the local Room database and, for user edits, records a
 * matching ChangeLog row. Each plain method runs the DAO write and the log insert inside one
 * db.withTransaction, so both rows land together or neither does. Each FromSync twin performs the
 * same DAO write alone, with no log row and no transaction of its own. Log rows carry a fresh
 * UUID, this device's id, the table name, the affected row id and a payload: the whole item as
 * JSON for upserts, one field-value pair for updates, null for deletes.
 */
package com.example.bujoandroid.feature_bujo.data.repository

import android.app.Application
import androidx.room.withTransaction
import com.example.bujoandroid.cloudBase.ApiClient
import com.example.bujoandroid.feature_bujo.data.data_source.BujoDatabase
import com.example.bujoandroid.feature_bujo.data.data_source.ChangeLogDao
import com.example.bujoandroid.feature_bujo.data.data_source.TagItemDao
import com.example.bujoandroid.feature_bujo.data.model.ChangeLog
import com.example.bujoandroid.feature_bujo.data.model.Tag_item
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.backupUtils.WebDAVBackupManager
import jakarta.inject.Inject
import java.util.UUID

class TagItemRepository @Inject constructor(
    private val db: BujoDatabase,
    private val changeLogDao: ChangeLogDao,
    private val tagItemDao: TagItemDao,
    context: Application
) {
    /**
     * Read once when the repository is built; every log row this instance writes carries it.
     */
    val deviceId = WebDAVBackupManager.getDeviceId(context)
    val tableName = "Tag_item"

    /**
     * If the log insert throws, the tag upsert rolls back with it.
     */
    suspend fun upsertTagItem(tagItem: Tag_item) { db.withTransaction {
        tagItemDao.upsertTagItem(tagItem)
        val log_item = ChangeLog(
            id = UUID.randomUUID().toString(),
            device_id = deviceId,
            action = "upsert",
            table_name = tableName,
            data_id = tagItem.id,
            data_json = ApiClient.gson.toJson(tagItem),
            create_time = System.currentTimeMillis()
        )
        changeLogDao.upsertLog(log_item)
    }    }

    /**
     * Writes the row without creating any ChangeLog entry.
     */
    suspend fun upsertTagItemFromSync(tagItem: Tag_item){
        tagItemDao.upsertTagItem(tagItem)
    }

    suspend fun deleteById(id: String){ db.withTransaction {
        tagItemDao.deleteById(id)
        // A delete has no row content left to serialize, so data_json stays null.
        val log_item = ChangeLog(
            id = UUID.randomUUID().toString(),
            device_id = deviceId,
            action = "delete",
            table_name = tableName,
            data_id = id,
            data_json = null,
            create_time = System.currentTimeMillis()
        )
        changeLogDao.upsertLog(log_item)
    }    }

    suspend fun deleteByIdFromSync(id: String){
        tagItemDao.deleteById(id)
    }

    suspend fun updateIsOpen(id: String, isOpen: Short){ db.withTransaction {
        tagItemDao.updateIsOpen(id, isOpen)
        // data_json holds only the changed field, built by RepositoryUtils.logUpdate from a
        // name-value pair such as "isOpen" to isOpen, not the whole item.
        val log_item = ChangeLog(
            UUID.randomUUID().toString(),
            device_id = deviceId,
            action = "update",
            table_name = tableName,
            data_id = id,
            data_json = RepositoryUtils.logUpdate("isOpen" to isOpen),
            create_time = System.currentTimeMillis()
        )
        changeLogDao.upsertLog(log_item)
    }    }

    suspend fun updateIsOpenFromSync(id: String, isOpen: Short){
        tagItemDao.updateIsOpen(id, isOpen)
    }

    suspend fun updateIcon(id: String, icon: String){ db.withTransaction {
        tagItemDao.updateIcon(id, icon)
        val log_item = ChangeLog(
            UUID.randomUUID().toString(),
            device_id = deviceId,
            action = "update",
            table_name = tableName,
            data_id = id,
            data_json = RepositoryUtils.logUpdate("icon" to icon),
            create_time = System.currentTimeMillis()
        )
        changeLogDao.upsertLog(log_item)
    }    }

    suspend fun updateIconFromSync(id: String, icon: String){
        tagItemDao.updateIcon(id, icon)
    }

    suspend fun updateName(id: String, name: String){ db.withTransaction {
        tagItemDao.updateName(id, name)
        val log_item = ChangeLog(
            UUID.randomUUID().toString(),
            device_id = deviceId,
            action = "update",
            table_name = tableName,
            data_id = id,
            data_json = RepositoryUtils.logUpdate("name" to name),
            create_time = System.currentTimeMillis()
        )
        changeLogDao.upsertLog(log_item)
    }   }

    suspend fun updateNameFromSync(id: String, name: String){
        tagItemDao.updateName(id, name)
    }

    suspend fun updateOrder(id: String, order: Short){ db.withTransaction {
        tagItemDao.updateOrder(id, order)
        val log_item = ChangeLog(
            UUID.randomUUID().toString(),
            device_id = deviceId,
            action = "update",
            table_name = tableName,
            data_id = id,
            data_json = RepositoryUtils.logUpdate("order" to order),
            create_time = System.currentTimeMillis()
        )
        changeLogDao.upsertLog(log_item)
    }    }

    suspend fun updateOrderFromSync(id: String, order: Short){
        tagItemDao.updateOrder(id, order)
    }

    /**
     * Makes fatherId the parent of id, all in one transaction. Returns without any change when id,
     * or a non-empty fatherId, matches no row, or when fatherId is id itself.
     */
    suspend fun editFatherIdById(id: String, fatherId: String?) = db.withTransaction {
        // Loaded inside the transaction so the checks below and the writes see the same state.
        val tagItem = tagItemDao.getTagItemById(id) ?: return@withTransaction
        // Detaching stores an empty string rather than null, and the change is still logged.
        if (fatherId.isNullOrEmpty()) {
            // 非嵌套，直接赋予空值
            tagItem.father_id = ""
            upsertTagItemInternal(tagItem)
            return@withTransaction
        }
        if (fatherId == id) return@withTransaction
        val fatherItem = tagItemDao.getTagItemById(fatherId) ?: return@withTransaction
        val oldFatherId = tagItem.father_id
        // 在嵌套时，确保父项不是子项的后代
        if (tagItemDao.isDescendant(fatherItem, tagItem)) {
            // Reparenting tagItem under one of its own descendants would form a cycle, so that
            // descendant is first lifted to tagItem's old parent, with null mapped to "". Example:
            // A holds B, B holds C; moving B under C sets C's father to A, then B's to C, giving
            // A, C, B.
            fatherItem.father_id = oldFatherId ?: ""
            upsertTagItemInternal(fatherItem)
        }
        tagItem.father_id = fatherId
        upsertTagItemInternal(tagItem)
    }

    /**
     * Same write and log as upsertTagItem but without opening a transaction, so it joins the
     * caller's; editFatherIdById calls it for each row it rewrites, logging each one separately.
     */
    private suspend fun upsertTagItemInternal(tagItem: Tag_item) {
        tagItemDao.upsertTagItem(tagItem)
        val log_item = ChangeLog(
            id = UUID.randomUUID().toString(),
            device_id = deviceId,
            action = "upsert",
            table_name = tableName,
            data_id = tagItem.id,
            data_json = ApiClient.gson.toJson(tagItem),
            create_time = System.currentTimeMillis()
        )
        changeLogDao.upsertLog(log_item)
    }
}
