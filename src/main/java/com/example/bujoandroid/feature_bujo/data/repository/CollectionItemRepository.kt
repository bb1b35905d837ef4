/*
 * Keeps collection items and a change log in step. Each user-facing write runs its DAO change and
 * a ChangeLog insert inside one Room transaction, so both are saved or neither is. Each log entry
 * records the device id, the action ("upsert", "delete" or "update"), the table name, the item id
 * and a JSON payload. The *FromSync methods make the same DAO changes with no transaction and no
 * log entry. editFatherIdById reparents an item and, when needed, first moves the new parent so
 * the tree does not loop.
 */
package com.example.bujoandroid.feature_bujo.data.repository

import android.app.Application
import androidx.room.withTransaction
import com.example.bujoandroid.cloudBase.ApiClient
import com.example.bujoandroid.feature_bujo.data.data_source.BujoDatabase
import com.example.bujoandroid.feature_bujo.data.data_source.ChangeLogDao
import com.example.bujoandroid.feature_bujo.data.data_source.CollectionItemDao
import com.example.bujoandroid.feature_bujo.data.model.ChangeLog
import com.example.bujoandroid.feature_bujo.data.model.Collection_item
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.backupUtils.WebDAVBackupManager
import jakarta.inject.Inject
import java.util.UUID

/**
 * 集合项目仓库
 *
 * 提供集合项目相关的数据操作，包括插入、更新和删除集合项目，并记录变更日志。
 */
class CollectionItemRepository @Inject constructor(
    private val db: BujoDatabase,
    private val changeLogDao: ChangeLogDao,
    private val collectionItemDao: CollectionItemDao,
    context: Application
) {
    /**
     * Read once when the repository is built, so every ChangeLog this instance writes carries the
     * same device id.
     */
    val deviceId = WebDAVBackupManager.getDeviceId(context)
    /**
     * Written as table_name in every log entry this repository creates.
     */
    val tableName = "Collection_item"

    /** 插入或更新集合项目的明细信息，并记录操作日志。 */
    suspend fun upsertCollectionItem(collectionItem: Collection_item) {
        // The item upsert and its log insert commit or roll back together; if either call throws,
        // neither change stays.
        db.withTransaction {
            collectionItemDao.upsertCollectionItem(collectionItem)

            // The upsert log stores the whole item serialized by gson, a full snapshot of the row
            // as written rather than only the changed fields.
            val changeLog = ChangeLog(
                id = UUID.randomUUID().toString(),
                device_id = deviceId,
                action = "upsert",
                table_name = tableName,
                data_id = collectionItem.id,
                data_json = ApiClient.gson.toJson(collectionItem), // 将Collection_item对象序列化为JSON字符串
                create_time = System.currentTimeMillis(),
            )
            changeLogDao.upsertLog(changeLog)
        }
    }

    /** 用于接收服务器的更新 */
    suspend fun upsertCollectionItemFromSync(collectionItem: Collection_item) {
        // Writes straight through the DAO with no transaction and no ChangeLog, so changes applied
        // here add nothing to the log.
        collectionItemDao.upsertCollectionItem(collectionItem)
    }

    /**
     * 根据 ID 删除集合项目，并记录操作日志。
     */
    suspend fun deleteById(id: String) {
        // Wrapping the delete and its log in one transaction means a failed delete leaves no
        // "delete" entry behind.
        db.withTransaction {
            collectionItemDao.deleteById(id)
            // A delete log has null data_json; data_id alone identifies the removed item.
            val changeLog = ChangeLog(
                id = UUID.randomUUID().toString(),
                device_id = deviceId,
                action = "delete",
                table_name = tableName,
                data_id = id,
                data_json = null,
                create_time = System.currentTimeMillis(),
            )
            changeLogDao.upsertLog(changeLog)
        }
    }

    /**
     * 用于接收服务器的更新
     * 根据 ID 删除集合项目，不记录操作日志。
     */
    suspend fun deleteByIdFromSync(id: String) {
        // Removes the row only and writes no log entry, the same pattern as the other *FromSync
        // methods.
        collectionItemDao.deleteById(id)
    }

    /**
     * 根据 ID 更新集合项目的“是否打开”状态，并记录操作日志。
     */
    suspend fun updateIsOpen(id: String, isOpen: Short) {
        db.withTransaction {
            collectionItemDao.updateIsOpen(id, isOpen)

            // Update logs carry only the changed field, built by RepositoryUtils.logUpdate from
            // the key "isOpen" and its value, not a full item snapshot.
            val data = RepositoryUtils.logUpdate(
                "isOpen" to isOpen,
            )

            val changeLog = ChangeLog(
                id = UUID.randomUUID().toString(),
                device_id = deviceId,
                action = "update",
                table_name = tableName,
                data_id = id,
                data_json = data,
                create_time = System.currentTimeMillis(),
            )
            changeLogDao.upsertLog(changeLog)
        }
    }

    /**
     * Sync counterpart of updateIsOpen: the same DAO update, with no transaction and no log.
     */
    suspend fun updateIsOpenFromSync(id: String, isOpen: Short) {
        collectionItemDao.updateIsOpen(id, isOpen)
    }

    /** 根据 ID 更新集合项目的图标，并记录操作日志。 */
    suspend fun updateIcon(id: String, icon: String) {
        db.withTransaction {
            collectionItemDao.updateIcon(id, icon)

            // The payload holds only the "icon" pair, keyed as written here.
            val data = RepositoryUtils.logUpdate(
                "icon" to icon,
            )

            val changeLog = ChangeLog(
                id = UUID.randomUUID().toString(),
                device_id = deviceId,
                action = "update",
                table_name = tableName,
                data_id = id,
                data_json = data,
                create_time = System.currentTimeMillis(),
            )
            changeLogDao.upsertLog(changeLog)
        }
    }

    /**
     * Sync counterpart of updateIcon: writes the icon and logs nothing.
     */
    suspend fun updateIconFromSync(id: String, icon: String) {
        collectionItemDao.updateIcon(id, icon)
    }

    /** 根据 ID 更新集合项目的名称，并记录操作日志。 */
    suspend fun updateName(id: String, name: String) {
        db.withTransaction {
            collectionItemDao.updateName(id, name)

            // As with icon and isOpen, only the "name" pair is logged under action "update".
            val data = RepositoryUtils.logUpdate(
                "name" to name,
            )

            val changeLog = ChangeLog(
                id = UUID.randomUUID().toString(),
                device_id = deviceId,
                action = "update",
                table_name = tableName,
                data_id = id,
                data_json = data,
                create_time = System.currentTimeMillis(),
            )
            changeLogDao.upsertLog(changeLog)
        }
    }

    /**
     * Sync counterpart of updateName, with no log entry.
     */
    suspend fun updateNameFromSync(id: String, name: String) {
        collectionItemDao.updateName(id, name)
    }

    /** 根据 ID 更新集合项目的排序，并记录操作日志。 */
    suspend fun updateOrder(id: String, order: Short) {
        db.withTransaction {
            collectionItemDao.updateOrder(id, order)

            // Logged under the key "order", together with the Short value passed in.
            val data = RepositoryUtils.logUpdate(
                "order" to order,
            )

            val changeLog = ChangeLog(
                id = UUID.randomUUID().toString(),
                device_id = deviceId,
                action = "update",
                table_name = tableName,
                data_id = id,
                data_json = data,
                create_time = System.currentTimeMillis(),
            )
            changeLogDao.upsertLog(changeLog)
        }
    }

    /**
     * Sync counterpart of updateOrder, with no log entry.
     */
    suspend fun updateOrderFromSync(id: String, order: Short) {
        collectionItemDao.updateOrder(id, order)
    }

    /**
     * 编辑指定集合项目的 father_id，并根据具体逻辑处理相关循环依赖及日志记录。
     *
     * 操作流程：
     * 1. 根据 id 查找被编辑的集合项目（itemA）。若未找到则直接返回。
     * 2. 如果传入的 fatherId 为空或null，则解除 itemA 的父级关系，直接更新并记录日志。
     * 3. 若 fatherId 非空，则根据 fatherId 查找指定父级项目（itemB）。若找不到，则直接返回，不作任何修改。
     * 4. 保存当前 itemA 的 father_id，作为 itemB 在循环依赖情况下的 father_id。
     * 5. 通过 isDescendant(itemB, itemA) 检查是否存在循环依赖，若是，则将 itemB 的 father_id 设置为 itemA 原来的 father_id（若原本为 null，则设为空字符串）。
     * 6. 对于 itemB，记录对应的数据库操作日志。
     * 7. 将 itemA 的 father_id 更新为新的 fatherId，并记录相应日志。
     *
     * @param id 被编辑的集合项目ID。
     * @param fatherId 新的父级集合项目ID，传入null或空字符串表示解除父级关系。
     */
    suspend fun editFatherIdById(id: String, fatherId: String?) {
        // All reads and writes share one transaction, so the possible move of itemB, the move of
        // itemA and both of their log entries commit together.
        db.withTransaction {
            // 1. 查找被编辑的集合项目（itemA）。
            val itemA = collectionItemDao.getItemById(id) ?: return@withTransaction

            // 2. 如果传入的 fatherId 为空或null，则解除 itemA 的父级关系并更新日志。
            if (fatherId.isNullOrEmpty()) {
                // Detaching stores an empty string as the parent, not null.
                itemA.father_id = ""
                upsertCollectionItemInternal(itemA)
                // return@withTransaction only leaves the lambda; the transaction still commits the
                // write above it.
                return@withTransaction
            }

            // 3. 查找指定的父级项目（itemB）。若未找到，或是 itemA 自身，则直接返回（不作任何修改）。
            if (fatherId == id) return@withTransaction
            val itemB = collectionItemDao.getItemById(fatherId) ?: return@withTransaction

            // 4. 保存 itemA 原有的 father_id（作为 itemB 在循环依赖情况下的父级）。
            val oldFatherId = itemA.father_id

            // 5. 检查是否存在循环依赖：若存在，
            //    则将 itemB 挂到 itemA 原来的父级下，避免形成环。
            if (collectionItemDao.isDescendant(itemB, itemA)) {
                // 如果原来的 father_id 为 null，则将 itemB 设为空字符串，否则使用 oldFatherId。
                itemB.father_id = oldFatherId ?: ""
                // Example: P is A's parent and B sits under A. Moving A under B would close a
                // loop, so B is first saved with father_id P, then A gets father_id B, giving P →
                // B → A. If A had a null parent, B is saved with "" instead.
                upsertCollectionItemInternal(itemB)
            }

            // 6. 最后更新 itemA 的 father_id 为新的父级 ID，并记录日志。
            itemA.father_id = fatherId
            // Each item changed in this method is logged as a full "upsert" snapshot rather than a
            // field-level "update".
            upsertCollectionItemInternal(itemA)
        }
    }

    /**
     * 私有辅助函数：插入或更新集合项目，并记录相应的操作日志。
     */
    private suspend fun upsertCollectionItemInternal(collectionItem: Collection_item) {
        // Opens no transaction of its own. Its only callers are inside editFatherIdById's
        // withTransaction, which makes this write and its log entry atomic.
        collectionItemDao.upsertCollectionItem(collectionItem)

        val changeLog = ChangeLog(
            id = UUID.randomUUID().toString(),
            device_id = deviceId,
            action = "upsert",
            table_name = tableName,
            data_id = collectionItem.id,
            data_json = ApiClient.gson.toJson(collectionItem), // 将Collection_item对象序列化为JSON字符串
            create_time = System.currentTimeMillis(),
        )
        changeLogDao.upsertLog(changeLog)
    }



}
