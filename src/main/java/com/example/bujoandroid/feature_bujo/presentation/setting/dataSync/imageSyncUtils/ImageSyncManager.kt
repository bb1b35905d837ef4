/*
 * Keeps big images in step between this device and a WebDAV server. sync first checks the sync
 * interval, then takes a mutex and makes sure the server folders exist. It merges the image names
 * listed for each device into one set and compares that set with the local big-image links to
 * build download and upload queues, capped by per-window counters. It then downloads each queued
 * file, writing a thumbnail for it, and uploads the others, adding the ones that succeed to this
 * device's list. Counters, the window start and the last sync time are read and written through
 * ImageSyncStorage, and a reload trigger tells the UI when downloads happened. fetchBigImage
 * reuses the same download path for a single file.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.imageSyncUtils

import android.content.Context
import android.util.Log
import com.example.bujoandroid.core.util.AppSettings
import com.example.bujoandroid.core.util.ImageStorageManager
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.feature_bujo.data.data_source.BigImgLinkDao
import com.example.bujoandroid.feature_bujo.data.data_source.BulletImgLinkDao
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.backupUtils.WebDAVBackupManager
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.dataSyncUtils.storage.SyncSettingsStorage
import com.example.bujoandroid.sync.webdav.core.WebDavService
import kotlinx.coroutines.sync.Mutex
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import unnamed.WebDavManager
import java.io.File

object ImageSyncManager {
    /**
     * Every path segment ends in '/', so plain concatenation builds remote paths; for example ROOT
     * + IMAGES_BIG gives "bujo/sync/images/big/".
     */
    private const val NAME = "bujo/"
    private const val ROOT = "bujo/sync/"
    private const val DEVICES = "devices/"
    private const val IMAGES = "images/"
    private const val IMAGES_BIG = "images/big/"
    private const val IMAGES_SMALL = "images/small/"
    private const val IMGLIST = "imglist/"

    // 互斥锁，保证同时只有一个同步在进行
    private val syncLock = Mutex()

    /**
     * Returns true only when a full pass finishes. It returns false when the pass is skipped for
     * the interval, another sync holds the lock, there is no manager, the server lists no devices,
     * or an exception is thrown.
     */
    suspend fun sync(
        context: Context,
        bigImgLinkDao: BigImgLinkDao,
        bulletImgLinkDao: BulletImgLinkDao,
        force: Boolean = false
    ): Boolean {
        // 读取同步间隔与上次同步时间
        val syncInterval = SyncSettingsStorage.getInterval(context)
        val lastSync = ImageSyncStorage.getLastSync(context)
        val now = System.currentTimeMillis()
        // 未到同步时间，且不是关键同步，放弃
        if (!force) {
            // The interval is in minutes, so 10 becomes 600000 ms. This check runs before the
            // lock, so a skipped call never holds it.
            if (now - lastSync < syncInterval * 60_000L) {
                Log.d("ImageSync", "距离上次同步没超过${syncInterval}分钟，跳过同步")
                return false // 这个放外面因为不在同步状态也不在加锁状态
            }
        }
        // 上一次没同步完，放弃
        if (!syncLock.tryLock()) {
            Log.d("ImageSync", "上一次同步尚未结束，放弃本次同步")
            return false
        }
        //步骤1.尝试获取manager
        val manager = WebDavService.getManager(context)
        // The lock has to be released by hand here because the try/finally that releases it starts
        // only below.
        if (manager == null) { // 走到这一步就说明已经初始化失败了
            Log.d("ImageSync", "获取不到 manager，结束同步")
            syncLock.unlock()
            return false
        }
        try {
            Log.d("ImageSync", "开始同步图片")
            // 步骤2.化手机路径，远程路径，本机标识
            val deviceId = WebDAVBackupManager.getDeviceId(context)
            initServerDirs(manager, deviceId)
            // 步骤3.获取远程图片列表
            val remoteImages = loadAllRemoteImages(manager)  // set
            // This return is inside the try, so finally still releases the lock; lastSync is not
            // saved, so the next call tries again.
            if (remoteImages == null) {
                Log.d("ImageSync", "获取不到服务器设备，同步结束")
                return false
            }
            // 步骤4.删除孤儿图片
            // 先删除孤儿图片，再对比列表决定上传与下载
            val bigDir = ImageStorageManager.getBigDir(context)
            // Orphan links are removed before the local list is read, so a deleted link is never
            // queued for transfer.
            val bigOrphanNumber = bigImgLinkDao.deleteOrphanBigImgLinks()
            val smallOrphanNumber = bulletImgLinkDao.deleteOrphanBigImgLinks()
            Log.d("ImageSync","删除本地大图孤儿图片{${bigOrphanNumber}}")
            Log.d("ImageSync","删除本地小图孤儿图片{${smallOrphanNumber}}")
            // 步骤5.获取本地大图列表
            val locals = bigImgLinkDao.getAllImg()
            Log.d("ImageSync","获取到本地大图{${locals.size}}")
            // 本地缺文件则下载，本地有文件但远程没有则上传
            val downloadList = mutableListOf<String>()
            val uploadList = mutableListOf<String>()
            for (img in locals) {
                // Links with a null path are skipped. Only the name after the last '/' is
                // compared, because server names and files in bigDir are flat; for example
                // "a/b/x_big.jpg" becomes "x_big.jpg".
                val path = img.img_path ?: continue
                val fileName = path.substringAfterLast('/')
                val file = File(bigDir, fileName)
                // A file missing locally is only queued for download and never uploaded in the
                // same pass. It is queued only when the server lists it.
                if (!file.exists() && remoteImages.contains(fileName)) {
                    downloadList.add(fileName)
                }
                // A file present locally that no device lists on the server is queued for upload.
                if (file.exists() && !remoteImages.contains(fileName)) {
                    uploadList.add(fileName)
                }
            }
            Log.d("ImageSync","需要上传大图{${uploadList.size}}")
            Log.d("ImageSync","需要下载大图{${downloadList.size}}")
            // 步骤6.检查窗口
            val permittedImageNumber = AppSettings.getSyncImageNumber(context)
            // 关键点1:检查刷新窗口
            if ((now - ImageSyncStorage.getWindowStart(context)) > 1800000L) { // 半小时
                Log.d("ImageSync","同步窗口重置")
                ImageSyncStorage.resetWindow(context, now)
            }
            // 关键点2:检查跟新窗口值
            val uploadCount = ImageSyncStorage.getUploadCount(context)
            val downloadCount = ImageSyncStorage.getDownloadCount(context)
            // For example, with 20 permitted and 15 used, 5 are left; with 25 used, the result of
            // -5 is raised to 0, so take(0) below yields an empty list.
            val uploadLeft = (permittedImageNumber - uploadCount).coerceAtLeast(0)
            val downloadLeft = (permittedImageNumber - downloadCount).coerceAtLeast(0)
            // 关键点3:确定本次曲上传/下载列表
            val uploadingList = uploadList.take(uploadLeft)
            val downloadingList = downloadList.take(downloadLeft)
            Log.d("ImageSync","窗口剩余 上传:${uploadLeft} 下载:${downloadLeft}")
            Log.d("ImageSync","本次同步 上传:${uploadingList.size} 下载:${downloadingList.size}")
            // 步骤7.批量下载上传
            downloadBigImages(context,manager,downloadingList,bigDir, IMAGES_BIG)
            // Downloads run before uploads. Both use the shared images/big/ folder rather than a
            // per-device one.
            uploadImages(manager,deviceId,uploadingList,bigDir, IMAGES_BIG)
            // 步骤8.更新窗口
            ImageSyncStorage.addUploadCount(context, uploadingList.size)
            ImageSyncStorage.addDownloadCount(context, downloadingList.size)
            ImageSyncStorage.saveLastSync(context,System.currentTimeMillis())
            // 步骤9.通知界面刷新
            if (downloadingList.isNotEmpty()) {
                Log.d("ImageSync", "下载图片完成，更新本地界面")
                // Bumping the value changes the observed state, so anything watching reloadTrigger
                // can reload images.
                ImageDownloadState.reloadTrigger.value++
            }
            Log.d("ImageSync", "同步图片结束")
            return true
        } catch (e: Exception) {
            Log.d("ImageSync", "同步图片失败：{${e}}")
            e.printStackTrace()
            return false
        } finally {
            syncLock.unlock() // 放开锁
        }
    }

    /**
     * Fetches one big image that is only on the server into this device's big folder, with its
     * thumbnail, as a sync download does. The local file, or null when there is no server or the
     * server lacks it.
     */
    suspend fun fetchBigImage(context: Context, fileName: String): File? {
        val manager = WebDavService.getManager(context) ?: return null
        val bigDir = ImageStorageManager.getBigDir(context)
        downloadBigImages(context, manager, listOf(fileName), bigDir, IMAGES_BIG)
        // The file is returned whenever it exists after the call, including a file that was
        // already present before it.
        return File(bigDir, fileName).takeIf { it.exists() }
    }

    /**
     * The deepest device path decides whether the whole device chain is created, each level from
     * the outermost in; the results of createDirectory are not checked.
     */
    private suspend fun initServerDirs(
        manager: WebDavManager,
        deviceId: String
    ) {
        Log.d("ImageSync", "开始初始化目录")
        val deviceDir = "${ROOT}${DEVICES}${deviceId}/$IMGLIST"
        val imgBigDir = "${ROOT}${IMAGES_BIG}"

        if (!manager.exists(deviceDir)) {
            manager.createDirectory(NAME)
            manager.createDirectory(ROOT)
            manager.createDirectory("${ROOT}${DEVICES}")
            manager.createDirectory("${ROOT}${DEVICES}${deviceId}/")
            manager.createDirectory(deviceDir)
        }
        // images/ and images/big/ are created only when the big folder is missing; otherwise the
        // method logs and returns early.
        if (!manager.exists(imgBigDir)) {
            manager.createDirectory("${ROOT}${IMAGES}")
            manager.createDirectory("${ROOT}${IMAGES_BIG}")
        } else {
            Log.d("ImageSync", "初始化目录成功")
            return
        }
        Log.d("ImageSync", "初始化目录成功")
    }

    /**
     * Returns the union of image names across all device folders. It returns null when the devices
     * folder lists nothing.
     */
    private suspend fun loadAllRemoteImages(
        manager: WebDavManager
    ): Set<String>? {
        Log.d("ImageSync", "开始获取服务器图片记录")
        val devicesDir = "${ROOT}${DEVICES}"
        val devices = manager.list(devicesDir)
        Log.d("ImageSync", "获取到" + devices.size + "个设备")
        if (devices.size == 0) { // 没有设备，默认这个服务是全新的
            return null
        }
        // 合并所有设备的图片清单
        val remoteUnionSet = mutableSetOf<String>()
        for (device in devices) {
            remoteUnionSet.addAll(
                ImageListManager.loadDeviceImages(manager, device)
            )
        }
        Log.d("ImageSync", "获取到服务器图片共{${remoteUnionSet.size}}")
        return remoteUnionSet
    }

    private suspend fun downloadImages(
        manager: WebDavManager,
        images: List<String>,
        bigDir: File,
        imagePath: String
    ) { // 这个是下载对应具体目录的图片
        for (img in images) {
            val remotePath = ROOT + imagePath + img
            val bytes = manager.downloadFile(remotePath)
            if (bytes != null) {
                val file = File(bigDir, img)
                file.writeBytes(bytes)
            }
        }
    }

    /**
     * For example, IMAGES_BIG and "x_big.jpg" give the remote path
     * "bujo/sync/images/big/x_big.jpg". When downloadFile returns null, the image is skipped
     * without writing anything.
     */
    private suspend fun downloadBigImages(
        context: Context,
        manager: WebDavManager,
        images: List<String>,
        bigDir: File,
        imagePath: String
    ) {
        for (img in images) {
            val remotePath = ROOT + imagePath + img
            val bytes = manager.downloadFile(remotePath)
            if (bytes != null) {
                val localFile = File(bigDir, img)
                localFile.writeBytes(bytes)
                val bitmap = Utils.byteArrayToBitmap(bytes)
                val small: ByteArray = Utils.compressImagewh100(bitmap)
                // The thumbnail name swaps "_big" for "_small"; a name without "_big" keeps the
                // same name for the thumbnail.
                val smallFileName = img.replace("_big", "_small")
                ImageStorageManager.saveSmallImage(context,small,smallFileName,smallFileName)
            }
        }
    }

    /**
     * Each file is sent as an octet-stream body. Only successful uploads are gathered and appended
     * to this device's list in a single call.
     */
    private suspend fun uploadImages(
        manager: WebDavManager,
        deviceId: String,
        uploadingList: List<String>,
        bigDir: File,
        imagePath: String
    ){
        val uploaded = mutableListOf<String>()
        for (imgName in uploadingList) {
            val file = File(bigDir, imgName)
            val body = file.asRequestBody("application/octet-stream".toMediaType())
            val remotePath = ROOT + imagePath + imgName
            val result = manager.uploadFile(remotePath, body)
            if (result) {
                // 上传成功 保存
                uploaded.add(imgName)
            }
        }
        // When nothing uploaded, the device list on the server is left untouched.
        if (uploaded.isEmpty()) return
        ImageListManager.appendImages(manager, deviceId, uploaded)
    }
}
