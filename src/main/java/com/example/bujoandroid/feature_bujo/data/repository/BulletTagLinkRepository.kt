/*
 * Stores bullet-tag link rows in Room and, for local edits, writes matching ChangeLog rows in the
 * same transaction, so a link change and its log entry commit or fail together. insertAll, the two
 * delete methods and updateIconAndName each write to the link table and the log table inside
 * db.withTransaction. The FromSync methods call the DAO directly and write no log. Every log row
 * carries this device's id and the fixed table name.
 */
package com.example.bujoandroid.feature_bujo.data.repository

import android.app.Application
import androidx.room.withTransaction
import com.example.bujoandroid.cloudBase.ApiClient
import com.example.bujoandroid.feature_bujo.data.data_source.BujoDatabase
import com.example.bujoandroid.feature_bujo.data.data_source.BulletTagLinkDao
import com.example.bujoandroid.feature_bujo.data.data_source.ChangeLogDao
import com.example.bujoandroid.feature_bujo.data.model.Bullet_tag_link
import com.example.bujoandroid.feature_bujo.data.model.ChangeLog
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.backupUtils.WebDAVBackupManager
import jakarta.inject.Inject
import java.util.UUID

class BulletTagLinkRepository  @Inject constructor(
    private val db: BujoDatabase,
    private val bulletTagLinkDao: BulletTagLinkDao,
    private val changeLogDao: ChangeLogDao,
    context: Application,
){
    /**
     * Read once when the repository is built and stamped on every log row it writes.
     */
    val deviceId = WebDAVBackupManager.getDeviceId(context)
    val tableName = "Bullet_tag_link"

    suspend fun insertAll(items: List<Bullet_tag_link>){
        db.withTransaction {
            bulletTagLinkDao.insertAll(items)
            // One timestamp serves the whole batch: inserting 3 links gives 3 logs with equal
            // create_time but distinct random ids.
            val timestamp = System.currentTimeMillis()
            // data_json holds the full serialized row, so the log entry alone is enough to rebuild
            // the link.
            val logs = items.map {
                ChangeLog(
                    id = UUID.randomUUID().toString(),
                    device_id = deviceId,
                    action = "upsert",
                    table_name = tableName,
                    data_id = it.id,
                    data_json = ApiClient.gson.toJson(it),
                    create_time = timestamp
                )
            }
            changeLogDao.upsertAllLog(logs)
        }
    }

    /**
     * Unlike insertAll, this writes the row without adding a ChangeLog entry.
     */
    suspend fun upsertBulletTagLinkFromSync(item: Bullet_tag_link) = bulletTagLinkDao.upsertBulletTagLink(item)

    suspend fun deleteByBulletId(bulletId: String): Int{
        var count = 0
        db.withTransaction {
            // The links are read before the delete, because afterwards their ids could no longer
            // be found; each one becomes a delete log with null data_json.
            val links = bulletTagLinkDao.getListByBulletId(bulletId)
            bulletTagLinkDao.deleteByBulletId(bulletId)

            val timestamp = System.currentTimeMillis()
            val logs = links.map { link ->
                ChangeLog(
                    id = UUID.randomUUID().toString(),
                    device_id = deviceId,
                    action = "delete",
                    table_name = tableName,
                    data_id = link.id,
                    data_json = null,
                    create_time = timestamp
                )
            }
            changeLogDao.upsertAllLog(logs)
            // The count is the number of rows read before deleting: 2 matching links return 2, and
            // none gives an empty log list and 0.
            count = links.size
        }
        return count
    }

    suspend fun deleteByIdFromSync(id: String) {
        bulletTagLinkDao.deleteById(id)
    }

    suspend fun updateIconAndName(tag_id: String, tag_icon: String, tag_name: String){
        db.withTransaction {
            bulletTagLinkDao.updateIconAndName(tag_id, tag_icon, tag_name)
            // data_id is the tag id rather than a link id, so this single log entry stands for the
            // update to every link row carrying that tag.
            val content = RepositoryUtils.logUpdate("tag_icon" to tag_icon, "tag_name" to tag_name)
            val log = ChangeLog(
                id = UUID.randomUUID().toString(),
                device_id = deviceId,
                action = "update",
                table_name = tableName,
                data_id = tag_id,
                data_json = content,
                create_time = System.currentTimeMillis()
            )
            changeLogDao.upsertLog(log)
        }
    }

    suspend fun updateIconAndNameFromSync(tag_id: String, tag_icon: String, tag_name: String) = bulletTagLinkDao.updateIconAndName(tag_id, tag_icon, tag_name)

    /**
     * Follows the same steps as deleteByBulletId, but selects the links by tag id.
     */
    suspend fun deleteByTagId(tagId: String): Int{
        var count = 0
        db.withTransaction {
            val links = bulletTagLinkDao.getListByTagId(tagId)
            bulletTagLinkDao.deleteByTagId(tagId)

            val timestamp = System.currentTimeMillis()
            val logs = links.map { link ->
                ChangeLog(
                    id = UUID.randomUUID().toString(),
                    device_id = deviceId,
                    action = "delete",
                    table_name = tableName,
                    data_id = link.id,
                    data_json = null,
                    create_time = timestamp
                )
            }
            changeLogDao.upsertAllLog(logs)
            count = links.size
        }
        return count
    }

}
