/*
 * Pulls other devices' change logs from a WebDAV folder tree, replays them into the local
 * repositories in time order, then pushes this device's own logs back up. The one public entry
 * point, sync, gates a run on a minute interval and a Mutex, builds the remote directories, and
 * asks checkNeedSync which device folders hold newer uploads. It gathers those devices' filtered
 * logs through downloadLogs. Replay runs in chunks of 20, and saveProgress records each device's
 * last applied log time after every chunk, so a failed run resumes where it stopped.
 * uploadLocalLogs runs only after every chunk succeeds.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.dataSyncUtils.manager

import android.content.Context
import android.util.Log
import com.example.bujoandroid.core.util.AppSettings
import com.example.bujoandroid.feature_bujo.data.data_source.ChangeLogDao
import com.example.bujoandroid.feature_bujo.data.data_source.DeviceSyncStateDao
import com.example.bujoandroid.feature_bujo.data.model.DeviceSyncState
import com.example.bujoandroid.feature_bujo.data.repository.AllRepository
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.backupUtils.WebDAVBackupManager
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.dataSyncUtils.model.SyncFile
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.dataSyncUtils.model.SyncLog
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.dataSyncUtils.model.SyncStateFile
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.dataSyncUtils.storage.DataSyncStorage
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.dataSyncUtils.storage.SyncSettingsStorage
import com.example.bujoandroid.sync.webdav.core.WebDavService
import com.google.gson.Gson
import java.io.IOException
import kotlinx.coroutines.sync.Mutex
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import unnamed.WebDavManager

/**
 * 本地存储：
 * 1、changeLog：操作记录，用于实现按时间执行changelog更新本地数据库。
 * 2、DeviceSyncState：远端设备同步时间记录。用于判断远端新数据是否已经写入本地，已经写入的不用重复写入本地
 * 3、datastore：
 *  - DataSyncStorage：记录最后一次同步时间，用于判断距离下次同步需要间隔时间。
 *  - SyncSettingsStorage：同步间隔时间（分钟）
 *  - syncThisDevice：是否同步本机设备的远端数据。
 *
 * 远端存储：
 *  1、每台设备data目录
 *    - sync.json：上次上传时间，用于别的设备判断是否需要执行本次
 *    - changelog.json：操作记录，用于想要获取远端数据合并到本地
 *
 * 更新流程：
 *  1、检查距离上次同步时间是否超过设定值，否则跳过同步（DataSyncStorage、syncSetting）
 *  2、初始化目录，创建远端目录结构（initServerDirs）
 *  3、获取devices列表，反映出远端成员（DEVICES）
 *  4、遍历设备列表：排除本机，和lastsynctime与sync.json比对，只下载需要同步到本地的设备（checkNeedSync）
 *  5、下载这个device的data目录下的changelog.json（downloadLogs）
 *  6、根据last_log_time过滤并且去重得到远端数据执行所需要的changelog，储存到一个总的集合当中
 *  7、执行总的changelog，并分段按设备存储进度到数据库（ChangeLogExecutor）
 *      - DeviceSyncState（设备id、last_sync_time、last_log_time），按设备id存储，作为上次更新本地数据库日志
 *  8、上传本机日志（uploadLocalLogs）
 */

object DataSyncManager {

    //-------------常量
    private const val NAME = "bujo/"
    /**
     * Remote paths are built by plain string joining, so each directory constant ends in a slash;
     * a device's files live under ROOT + DEVICES + deviceId + "/" + DATA.
     */
    private const val ROOT = NAME + "sync/"
    private const val DATA = "data/"
    private const val DEVICES = "devices/"
    private const val SYNC = "sync.json"
    private const val CHANGELOG = "changelog.json"
    private val gson = Gson()
    /**
     * Shared by all calls on this object; tryLock below makes an overlapping sync return false at
     * once instead of waiting.
     */
    private val syncLock = Mutex()

    //-------------对外
    suspend fun sync(context: Context, changeLogDao: ChangeLogDao, deviceSyncDao: DeviceSyncStateDao, repos: AllRepository, force: Boolean = false): Boolean {
        Log.d("DataSync", "sync() called")
        // 最小间隔时间，如果这个时间内同步过了就不执行
        val interval = SyncSettingsStorage.getInterval(context)
        //判断执行同步操作必要进行前提
        val last = DataSyncStorage.getLastSync(context)
        val now = System.currentTimeMillis()
        // The interval is stored in minutes and the timestamps in milliseconds. For example, an
        // interval of 10 becomes 600000 ms. Passing force skips only this check, not the lock.
        if (!force && now - last < interval * 60_000L){
            Log.d("DataSync", "距离上次同步没超过${interval}分钟，跳过同步")
            return false
        }
        if (!syncLock.tryLock()) {
            Log.d("DataSync", "同步进行中")
            return false
        }
        //获取webdav管理者
        val manager = WebDavService.getManager(context) ?: run {
            Log.d("ImageSync", "获取不到 manager，结束同步")
            syncLock.unlock()
            return false
        }
        try {
            //1、初始化目录
            Log.d("DataSync", "开始同步数据")
            val deviceId = WebDAVBackupManager.getDeviceId(context)
            initServerDirs(manager, deviceId)

            //2、获取设备列表判断是否需要同步数据
            val devices = manager.list(ROOT + DEVICES)
            Log.d("DataSync", "获取到设备列表：{${devices.size}}台")

            val logsMap = mutableMapOf<String, List<SyncLog>>()
            //2.1本机设备判断是否要跳过
            val syncThisDevice = AppSettings.getSyncThisDevice(context)
            Log.d("DataSync", "是否同步本机：{${syncThisDevice}}")
            for (device in devices) {
                //2.2每台设备本地已同步时间判断
                if (syncThisDevice || device != deviceId) {
                    val need = checkNeedSync(manager, device, deviceSyncDao)
                    //2.3需要同步数据执行下载数据
                    if (need) logsMap[device] = downloadLogs(manager, device, deviceSyncDao)
                }
            }
            //执行完本机执行数据同步就重置为false
            AppSettings.setSyncThisDevice(context,false)

            //3、按时间合并排序
            val flat = logsMap.flatMap { (device, list) -> list.map { log -> log to device } }.sortedWith(compareBy<Pair<SyncLog, String>> { it.first.time }.thenBy { it.first.id })
            Log.d("DataSync", "按时间排序合并数据")

            //4、分段执行：每20条写入本地，更新progress，存储进devicesync。
            val chunks = flat.chunked(20)
            val progress = mutableMapOf<String, Long>()
            Log.d("DataSync", "开始分段执行")
            for (chunk in chunks) {
                val result = ChangeLogExecutor.executeLogs(chunk.map { it.first }, repos)
                if (!result.success) {
                    Log.d("DataSync", "分段失败：只更新已经成功的部分")
                    for ((log, deviceId) in chunk) {
                        // The logs are sorted ascending, so the last write per device is its
                        // latest applied time. If a chunk holds times 100, 200 and 300 and
                        // lastSuccessTime is 200, progress stops at 200, and the next run's filter
                        // (time > last_log_time) retries 300.
                        if (log.time <= result.lastSuccessTime) {
                            progress[deviceId] = log.time
                        }
                    }
                    saveProgress(progress, deviceSyncDao)
                    // Returns before uploading local logs and before saving the last-sync time, so
                    // the interval check does not hold back a retry; finally still releases the
                    // lock.
                    return false
                }
                for ((log, deviceId) in chunk) {
                    progress[deviceId] = log.time
                }
                Log.d("DataSync", "分段执行成功，更新数据库")
                saveProgress(progress, deviceSyncDao)
            }
            // Only devices whose logs were applied get a new last_sync_time from the local clock;
            // a device with no logs left after filtering keeps its stored value.
            val doneAt = System.currentTimeMillis()
            for ((id, lastLog) in progress) {
                deviceSyncDao.upsertDeviceSync(DeviceSyncState(id, doneAt, lastLog))
            }

            //5、上传本机日志logs
            uploadLocalLogs(manager, context, device = deviceId, changeLogDao)

            //6、标记同步完成,保存上次更新时间
            DataSyncStorage.saveLastSync(context, System.currentTimeMillis())
            Log.d("DataSync", "同步完成")
            return true
        } catch (e: Exception) {
            // Progress already saved by earlier chunks stays in the database, so a later run skips
            // those logs.
            Log.e("DataSync", "同步失败", e)
            return false
        } finally {
            syncLock.unlock()
        }
    }

    //-------------功能
    //目录初始化,必须输入链接以及devicesId
    private suspend fun initServerDirs(manager: WebDavManager, deviceId: String) {
        Log.d("DataSync", "开始初始化目录")
        val myId = ROOT + DEVICES + deviceId + "/" + DATA
        // Only the device's data folder is checked; if it exists, the parent folders are not
        // created again.
        if (manager.exists(myId)) {
            Log.d("DataSync", "初始化目录完成")
            return
        }
        // Parents are created from the top down, ending with the device's data folder.
        manager.createDirectory(NAME)
        manager.createDirectory(ROOT)
        manager.createDirectory(ROOT + DEVICES)
        manager.createDirectory(ROOT + DEVICES + deviceId + "/")
        manager.createDirectory(myId)
        Log.d("DataSync", "初始化目录完成")
    }

    // 需要判断对方设备是否有需要的更新数据给本地
    private suspend fun checkNeedSync(manager: WebDavManager, device: String, dao: DeviceSyncStateDao): Boolean {
        Log.d("DataSync", "判断设备{$device}是否需要同步数据到本地")
        val remote = ROOT + DEVICES + device + "/" + DATA + SYNC
        // A missing sync.json counts as nothing new from that device.
        val bytes = manager.downloadFile(remote) ?: return false
        val json = bytes.toString(Charsets.UTF_8)
        val remoteSync = gson.fromJson(json, SyncStateFile::class.java)
        val last = dao.get(device)?.last_sync_time ?: 0L
        // For example, a remote upload time of 5000 against a stored 4000 gives true; a device
        // with no stored row compares against 0.
        val r = remoteSync.lastUploadTime > last
        Log.d("DataSync", "设备{$device}需要同步数据到本地：{$r}")
        return r
    }

    // 需要对方设备的上次执行过后的更新数据
    private suspend fun downloadLogs(manager: WebDavManager, device: String, dao: DeviceSyncStateDao): List<SyncLog> {
        Log.d("DataSync", "下载设备{$device}线上changelog")
        val remote = ROOT + DEVICES + device + "/" + DATA + CHANGELOG
        val bytes = manager.downloadFile(remote) ?: return emptyList()
        val json = bytes.toString(Charsets.UTF_8)
        val change = gson.fromJson(json, SyncFile::class.java)
        // 判断远端日志是否比上次执行的新
        val lastLog = dao.get(device)?.last_log_time ?: 0L
        // Filters on last_log_time, the last applied log, not on last_sync_time; distinctBy keeps
        // the first log seen for each id.
        val list = change.logs.filter { it.time > lastLog } .distinctBy { it.id }
        Log.d("DataSync", "根据时间过滤和去重出需要写入本地数据合计{${list.size}}条")
        return list
    }

    //日志集合上传,上传完成后就删除已上传的本地日志
    private suspend fun uploadLocalLogs(
        manager: WebDavManager,
        context: Context,
        device: String,
        dao: ChangeLogDao
    ) {
        Log.d("DataSync", "上传本机日志")
        val remotePath = ROOT + DEVICES + device + "/$DATA$CHANGELOG"
        // A missing remote changelog counts as empty. If it cannot be read, the upload is skipped
        // and the local logs stay for the next run.
        val oldLogs = try {
            val remote = manager.downloadFile(remotePath)
            // downloadFile gives null for a failed request too; only a missing file counts as empty.
            if (remote == null && manager.exists(remotePath)) throw IOException("changelog 读取失败")
            remote
                ?.toString(Charsets.UTF_8)
                ?.let { gson.fromJson(it, SyncFile::class.java) }
                ?.logs
                ?: mutableListOf()
        } catch (e: Exception) {
            Log.e("DataSync", "下载远端 changelog 失败，不上传", e)
            return
        }

        val localLogs = dao.getAllLogs()

        if(localLogs.isEmpty()){
            Log.e("DataSync", "本机没有日志，不上传")
            return
        }

        val localSLogs = localLogs.map { changeLog ->
            SyncLog(
                changeLog.id,
                changeLog.device_id,
                changeLog.action,
                changeLog.table_name,
                changeLog.data_id,
                changeLog.data_json,
                changeLog.create_time
            )
        }
        // oldLogs come first, so when ids clash the remote copy is kept and the local duplicate is
        // dropped; this keeps a re-upload after a failed step from adding duplicates.
        val newLogs = (oldLogs + localSLogs).distinctBy { it.id }.toMutableList()
        //移除掉7天之前的数据
        val sevenDaysAgo = System.currentTimeMillis() - 1000 * 60 * 60 * 24 * 7
        newLogs.removeAll { it.time < sevenDaysAgo }
        if(newLogs.size >1){
            newLogs.sortBy { it.time }
        }
        //组装json上传到远端
        val syncFile = SyncFile(device, newLogs)
        val json = gson.toJson(syncFile)
        // If this upload fails, sync.json and the local logs are left unchanged, so the next run
        // merges and uploads them again.
        val ok = manager.uploadFile(remotePath, json.toRequestBody("application/json".toMediaType()))
        if (!ok) {
            Log.e("DataSync", "上传 changelog 失败")
            return
        }
        // sync.json records the time of this upload.
        val latest = System.currentTimeMillis()
        // Written only after the changelog upload succeeds, so another device that sees this newer
        // time in checkNeedSync also finds the new changelog.
        val sync = SyncStateFile(device, latest)
        val sJson = gson.toJson(sync)
        val pathFile = ROOT + DEVICES + device + "/" + DATA + SYNC
        val syncUploaded = manager.uploadFile(pathFile, sJson.toRequestBody("application/json".toMediaType()))
        if (!syncUploaded) {
            Log.e("DataSync", "上传 sync 失败")
            return
        }
        // Deletes only the ids read before the upload, so logs written locally in the meantime
        // stay for the next run.
        val ids = localLogs.map { it.id }
        dao.deleteLogsByIds(ids)
        Log.d("DataSync", "日志上传完成，删除本地 ${ids.size} 条日志")
    }

    // 将日志执行到本地的最新进度保存（云端同步到本地的时间标记）
    private suspend fun saveProgress(progress: Map<String, Long>, dao: DeviceSyncStateDao) {
        // last_sync_time keeps its saved value; it is set only after every chunk has run.
        for ((deviceId, lastLog) in progress) {
            val old = dao.get(deviceId)
            // A device with no stored row gets 0 as its last_sync_time, so checkNeedSync treats
            // any remote upload from it as new.
            dao.upsertDeviceSync(DeviceSyncState(deviceId, old?.last_sync_time ?: 0L, lastLog))
        }
    }
}
