package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.imageSyncUtils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.example.bujoandroid.core.util.ImageStorageManager
import com.example.bujoandroid.di.DbFactory
import java.io.File
import java.io.FileOutputStream
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// 图片下载状态，用于触发界面刷新
object ImageDownloadState {
    // 图片重新加载的触发计数，Composable 根据该值刷新
    var reloadTrigger: MutableState<Int> = mutableStateOf(0)

    // 缩略图边长（像素），90dp 的格子在高密度屏上约 270px
    private const val THUMB_SIZE = 270

    // 正在准备的图片 id，避免每次重组重复启动
    private val pending: MutableSet<String> = Collections.synchronizedSet(mutableSetOf())
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun getBulletImageThumbnails(): Int = THUMB_SIZE

    /**
     * Fills cacheFile with the image of link imgId: the local small file when it exists, else the
     * big image linked to it (img_link_id), which image sync downloads into the big folder, else
     * that big image fetched from the WebDAV server. Runs once per id at a time; on success
     * reloadTrigger is bumped so the rows read the cache again.
     */
    fun downloadImage(context: Context, cacheFile: File, imgId: String, isThumb: Boolean, smallPath: String? = null) {
        if (!pending.add(imgId)) return
        val appContext = context.applicationContext
        scope.launch {
            try {
                val source = findSource(appContext, imgId, smallPath)
                val bitmap = source?.let { decode(it, if (isThumb) THUMB_SIZE else 0) }
                if (bitmap != null) {
                    val tmp = File(cacheFile.parentFile, cacheFile.name + ".tmp")
                    FileOutputStream(tmp).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                    tmp.renameTo(cacheFile)
                    withContext(Dispatchers.Main) { reloadTrigger.value++ }
                } else {
                    Log.d("ImageDownload", "no local source for $imgId")
                }
            } catch (e: Exception) {
                Log.d("ImageDownload", "failed $imgId: $e")
            } finally {
                pending.remove(imgId)
            }
        }
    }

    private suspend fun findSource(context: Context, imgId: String, smallPath: String?): File? {
        if (!smallPath.isNullOrBlank() && File(smallPath).exists()) return File(smallPath)
        val bigImages = DbFactory.get(context).bigImgLinkDao().getImagesByLinkIdSuspend(imgId)
        for (big in bigImages) {
            val path = big.img_path ?: continue
            if (File(path).exists()) return File(path)
            // Synced images land in this device's big folder under the same file name.
            val synced = File(ImageStorageManager.getBigDir(context), path.substringAfterLast('/'))
            if (synced.exists()) return synced
        }
        // Not on this device yet (image sync fetches a limited number per window): fetch it from
        // the WebDAV server now.
        for (big in bigImages) {
            val path = big.img_path ?: continue
            ImageSyncManager.fetchBigImage(context, path.substringAfterLast('/'))?.let { return it }
        }
        return null
    }

    // Decodes with a sample size so the shorter side stays at least maxSide (0 keeps full size).
    private fun decode(file: File, maxSide: Int): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.absolutePath, bounds)
        var sample = 1
        if (maxSide > 0) {
            while (bounds.outWidth / (sample * 2) >= maxSide && bounds.outHeight / (sample * 2) >= maxSide) {
                sample *= 2
            }
        }
        return BitmapFactory.decodeFile(file.absolutePath, BitmapFactory.Options().apply { inSampleSize = sample })
    }
}
