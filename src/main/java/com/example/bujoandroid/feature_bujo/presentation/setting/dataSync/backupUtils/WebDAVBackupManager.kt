/*
 * Backs up the local database to a WebDAV server as timestamped zip files, lists and restores
 * them, and prunes old ones. Remote files live under bujo/backup/<deviceId>/sql/, so each device
 * keeps its own folder. backup zips the database in the cache directory, uploads it, keeps the
 * newest five zips and records the time, while a shared mutex turns away overlapping runs.
 * autoBackupIfNeeded calls backup only when its checks pass.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.backupUtils

import android.content.Context
import android.os.Build
import android.util.Log
import com.example.bujoandroid.core.util.AndroidIdProvider
import com.example.bujoandroid.core.util.AppSettings
import com.example.bujoandroid.sync.webdav.core.WebDavService
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.sync.Mutex
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import unnamed.WebDavManager

object WebDAVBackupManager {
    private const val MAX_BACKUP = 5
    /**
     * Only tryLock is used, so a second caller returns false at once instead of waiting.
     */
    private val syncLock = Mutex()
    private const val NAME = "bujo/"
    private const val ROOT = "${NAME}backup/"
    private const val SQL = "sql/"


    /**
     * The result names the per-device folder under ROOT, and restore and listBackups take a device
     * id in this form to build the same path.
     */
    fun getDeviceId(context:Context):String{
        Log.d("ANDROID_ID","ANDROID_ID1")
        val androidId = AndroidIdProvider.getAndroidId(context)
        return Build.MANUFACTURER+"_"+Build.MODEL +"_" + androidId
    }
    private fun getSqlDir(context:Context):String{
        return "$ROOT${getDeviceId(context)}/$SQL"
    }

    /**
     * The year-first, zero-padded timestamp makes names sort by time as plain strings, which
     * clearOldBackups and listBackups rely on.
     */
    private fun generateName(): String {
        val time = SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US).format(Date())
        return "bujo_backup_$time.zip"
    }

    suspend fun backup(context: Context): Boolean {
        // 如果已经在备份了，就拒绝本次
        if (!syncLock.tryLock()) {
            Log.d("WebDAVBackUp","上一次备份尚未结束，放弃本次备份")
            return false
        }
        Log.d("WebDAVBackUp","start backup")
        // The lock is already held here, so this early exit must release it itself; the finally
        // below only covers the try block.
        val manager = WebDavService.getManager(context)?: run {
            Log.d("WebDAVBackUp","获取不到manager，结束备份")
            syncLock.unlock()
            return false
        }
        //连接成功后
        val name = generateName()
        val zipFile = File(context.cacheDir, name)
        try {

            val deviceId = getDeviceId(context)
            val sqlDir = getSqlDir(context)
            //创建文件夹
            if (!manager.exists(sqlDir)) {

                manager.createDirectory(NAME)
                manager.createDirectory(ROOT)
                manager.createDirectory("${ROOT}${deviceId}/")
                manager.createDirectory(sqlDir)
            }
            // A false result ends the backup, and the finally still unlocks and deletes the cache
            // file.
            val result = DatabaseZipBackupManager.backup(context, zipFile)
            Log.d("WebDAVBackUp","zip result: $result")
            if(!result){
                return false
            }
            val body = zipFile.asRequestBody("application/zip".toMediaType())

            // 4. 上传
            val upload = manager.uploadFile("$sqlDir$name", body)
            Log.d("WebDAVBackUp","upload result: $upload")

            if(!upload){
                return false
            }
            // 5. 清理旧备份
            clearOldBackups(manager, sqlDir)
            AutoBackupStorage.saveBackupTime(context,System.currentTimeMillis())


        } catch (e: Exception) {
            Log.d("WebDAVBackUp",e.toString())
            e.printStackTrace()
            return false

        } finally {
            syncLock.unlock()
            zipFile.delete()

        }
        return true
    }

    // 恢复备份
    suspend fun restore(
        context: Context,
        deviceId: String,
        fileName: String
    ): Boolean {
        val manager = WebDavService.getManager(context)?: return false
        // A null file means fileName resolved outside the cache directory, and the restore stops
        // before any download.
        val tempFile = localTempFile(context, fileName) ?: return false
        return try {
            val remotePath = "$ROOT$deviceId/$SQL$fileName"
            val bytes = manager.downloadFile(remotePath) ?: return false
            tempFile.writeBytes(bytes)
            DatabaseZipBackupManager.restore(context, tempFile)
        } catch (e: Exception) {
            e.printStackTrace()
            false

        } finally {
            // Runs on every path through the try, including the early return when the download
            // gives null.
            tempFile.delete()
        }
    }
    private fun localTempFile(context: Context, fileName: String): File? {
        return try {
            val base = context.cacheDir.canonicalFile
            // Canonical paths resolve '..' segments, so a name such as ../x.zip points outside
            // base and yields null.
            val file = File(base, fileName).canonicalFile
            if (file.path.startsWith(base.path + File.separator)) file else null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
    suspend fun listDevices(context: Context): List<String> {
        val manager = WebDavService.getManager(context)?: return emptyList()
        return manager.list(ROOT)
    }
    suspend fun listBackups(context: Context, deviceId: String): List<String> {
        val manager = WebDavService.getManager(context)?: return emptyList()
        val sqlDir = "$ROOT$deviceId/$SQL"
        // Newest first, since the timestamped names sort by time.
        return manager.list(sqlDir)
            .filter { it.endsWith(".zip") }
            .sortedDescending()
    }
    // 自动保留最近 MAX_BACKUP 个备份
    private suspend fun clearOldBackups(
        manager: WebDavManager,
        dir: String
    ) {
        val files = manager.list(dir)
            .filter { it.endsWith(".zip") }
            .sorted()
        // Example: seven zips give delCount 2, so the two names sorting first, the oldest, are
        // deleted and five remain.
        if (files.size <= MAX_BACKUP) return
        val delCount = files.size - MAX_BACKUP
        val delete = files.take(delCount)
        for (name in delete) {
            manager.deleteFile("$dir$name")
        }

    }

    // 自动备份
    suspend fun autoBackupIfNeeded(context: Context,isPro:Boolean):Boolean{
        Log.d("WebDAVBackUp", "开始执行自动备份")
        if (!isPro) {
            Log.d("WebDAVBackUp", "不是会员，不自动备份")
            return false
        }
        val autoBackup = AppSettings.getAutoBackUp(context)
        if (!autoBackup) {
            Log.d("WebDAVBackUp", "没有开启备份，不自动备份")
            return false
        }
        val lastBackupTime = AutoBackupStorage.getLastBackupTime(context)
        val interval = AutoBackupStorage.getBackupInterval(context)
        // An interval of zero is treated as automatic backup being switched off.
        if(interval ==0L){
            Log.d("WebDAVBackUp", "没开启备份，不自动备份")
            return false
        }
        val now = System.currentTimeMillis()
        // Example: with an interval of 3600000 ms and 3000000 ms since the last backup, this
        // returns false.
        if(now-lastBackupTime<interval){
            Log.d("WebDAVBackUp", "未到备份时间，不自动备份")
            return false
        }
        val result = backup(context)
        Log.d("WebDAVBackUp", "执行自动备份，结果：$result")
        return result
    }

}
