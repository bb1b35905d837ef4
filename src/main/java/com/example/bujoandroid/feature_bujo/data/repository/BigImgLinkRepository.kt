/*
 * Writes Big_img_link rows through BigImgLinkDao and, for local edits, records a matching
 * ChangeLog row in the same Room transaction so a later sync can replay the change. Each log entry
 * carries this device's id, the table name and the row id, plus the row as Gson JSON for upserts
 * or null data for deletes. The FromSync variants write only the row and add no log entry.
 */
package com.example.bujoandroid.feature_bujo.data.repository

import android.app.Application
import androidx.room.withTransaction
import com.example.bujoandroid.cloudBase.ApiClient
import com.example.bujoandroid.feature_bujo.data.data_source.BigImgLinkDao
import com.example.bujoandroid.feature_bujo.data.data_source.BujoDatabase
import com.example.bujoandroid.feature_bujo.data.data_source.ChangeLogDao
import com.example.bujoandroid.feature_bujo.data.model.Big_img_link
import com.example.bujoandroid.feature_bujo.data.model.ChangeLog
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.backupUtils.WebDAVBackupManager
import jakarta.inject.Inject
import java.util.UUID

class BigImgLinkRepository @Inject constructor(
    private val db: BujoDatabase,
    private val bigImgLinkDao: BigImgLinkDao,
    private val changeLogDao: ChangeLogDao,
    context: Application
)  {

    /**
     * Read once at construction, and every log entry written by this instance carries this id.
     */
    val deviceId = WebDAVBackupManager.getDeviceId(context)
    /**
     * Stored as table_name in each log entry to show which table the data_id belongs to.
     */
    val tableName = "Big_img_link"


    suspend fun upsertBulletImgLink(bigImgLink: Big_img_link) {
        // The row write and its log entry commit together, so if either fails, neither is kept.
        db.withTransaction {
            bigImgLinkDao.upsertBulletImgLink(bigImgLink)
            val changeLog = ChangeLog(
                id = UUID.randomUUID().toString(),
                device_id = deviceId,
                action = "upsert",
                table_name = tableName,
                data_id = bigImgLink.id,
                data_json = ApiClient.gson.toJson(bigImgLink),
                create_time = System.currentTimeMillis()
            )
            changeLogDao.upsertLog(changeLog)
        }
    }

    // 执行同步时，本地数据库更新，不需要同步时，无需执行此函数
    suspend fun upsertBulletImgLinkFromSync(bigImgLink: Big_img_link) {
        bigImgLinkDao.upsertBulletImgLink(bigImgLink)
    }

    suspend fun deleteByBulletId(bulletId:String): Int {
        return db.withTransaction {
            // Rows are read before deleting, because afterwards their ids could no longer be
            // listed for the log.
            val list = bigImgLinkDao.getListByBulletId(bulletId)
            bigImgLinkDao.deleteByBulletId(bulletId)
            val time = System.currentTimeMillis()
            // Writes one delete entry per removed row, all sharing one timestamp; for example,
            // three matching rows give three entries with the same create_time.
            val changeLogs  = list.map { oneList ->
                 ChangeLog(
                    id = UUID.randomUUID().toString(),
                    device_id = deviceId,
                    action = "delete",
                    table_name = tableName,
                    data_id = oneList.id,
                    data_json = null,
                    create_time = time
                )
            }
            changeLogDao.upsertAllLog(changeLogs)
            // Returns the number of rows read before the delete, so no matching rows gives 0 and
            // an empty log batch.
            list.count()
        }
    }

    suspend fun deleteBulletImgLinkFromSync(id: String) {
        bigImgLinkDao.deleteById(id)
    }

    /**
     * The delete entry is logged for the given id whatever the DAO delete affected, since its
     * result is not checked.
     */
    suspend fun deleteById(id : String){
         db.withTransaction {
            bigImgLinkDao.deleteById(id)
             val changeLog = ChangeLog(
                 id = UUID.randomUUID().toString(),
                 device_id = deviceId,
                 action = "delete",
                 table_name = tableName,
                 data_id = id,
                 data_json = null,
                 create_time = System.currentTimeMillis()
             )
            changeLogDao.upsertLog(changeLog)
        }
    }

}
