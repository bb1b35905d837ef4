/*
 * Records, on a WebDAV store, which image file names each device has, as one JSON slice per device
 * per year plus one shared index mapping device IDs to their years. appendImages merges names into
 * the current year's slice and calls updateIndex only when that slice had to be created.
 * loadDeviceImages reads the years through loadDeviceYears and then each listed slice. Every write
 * downloads the whole file, changes it in memory and uploads it whole.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.imageSyncUtils

import android.util.Log
import com.google.gson.Gson
import java.util.Calendar
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import unnamed.WebDavManager

object ImageListManager {

    private val gson = Gson()

    /**
     * Slices live at ROOT + DEVICES + deviceId + "/" + IMGLIST + year + ".json", so for device "a"
     * they sit under bujo/sync/devices/a/imglist/; the index is ROOT + INDEX.
     */
    private const val ROOT = "bujo/sync/"
    private const val DEVICES = "devices/"
    private const val IMGLIST = "imglist/"
    private const val INDEX = "index_sync_image.json"

    // 往指定设备的当前年份文件中追加图片文件名
    suspend fun appendImages(manager: WebDavManager, deviceId: String, imageNames: List<String>) {
        val year = Calendar.getInstance()
            .get(Calendar.YEAR)
        val slicePath = "$ROOT$DEVICES$deviceId/$IMGLIST$year.json"
        val remote = manager.downloadFile(slicePath)
        // A null download is treated as no slice for this year, so an empty one is built and the
        // year is added to the index after the upload.
        val isNewYear = remote == null
        val reading = remote
        val slice = if (reading != null) {
            gson.fromJson(reading.toString(charset = Charsets.UTF_8), ImageSlice::class.java)
        } else  {
            ImageSlice(mutableListOf(), year)
        }
        for (name in imageNames) {
            // The contains check keeps each name once, so sending the same names twice leaves the
            // slice unchanged; the slice is still uploaded when nothing was added.
            if (!slice.images.contains(name)) slice.images.add(name)
        }
        val json = gson.toJson(slice)
        val requestBody = json.toRequestBody("application/json".toMediaType())
        manager.uploadFile(slicePath, requestBody)
        if (isNewYear) { // 新增年份文件时更新index
            updateIndex(manager, deviceId, year)
        }
    }

    // 并非期数更新的话不执行，也就是没有新增年份文件，就不更新index
    private suspend fun updateIndex(manager: WebDavManager, deviceId: String, year: Int) {
        val remote = manager.downloadFile(ROOT + INDEX)
        val index = if (remote != null) {
            gson.fromJson(remote.toString(Charsets.UTF_8), ImageIndex::class.java)
        } else {
            ImageIndex()
        }
        // getOrPut creates the device's year list on first use, and the year is added only once.
        val years = index.devices.getOrPut(deviceId) { mutableListOf() }
        if (!years.contains(year)) {
            years.add(year)
        }
        val json = gson.toJson(index)
        val requestBody = json.toRequestBody("application/json".toMediaType())
        manager.uploadFile(ROOT + INDEX, requestBody)
    }


    // 读取指定设备的图片索引信息
    suspend fun loadDeviceImages(manager: WebDavManager, deviceId: String): Set<String> {
        Log.d("ImageSync", "读取{$deviceId}设备图片index.json")
        val result = mutableSetOf<String>()
        val years = loadDeviceYears(manager, deviceId)
        for (year in years) {
            val path = "$ROOT$DEVICES$deviceId/$IMGLIST$year.json"
            // A listed year whose slice download returns null is skipped; the set drops names
            // repeated across years.
            val remote = manager.downloadFile(path) ?: continue
            val slice = gson.fromJson(
                remote.toString(charset = Charsets.UTF_8),
                ImageSlice::class.java)
            result.addAll(slice.images)
        }
        return result
    }

    private suspend fun loadDeviceYears(manager: WebDavManager, deviceId: String): List<Int> {
        val remote = manager.downloadFile(ROOT + INDEX) ?: return emptyList()
        val index = gson.fromJson(
            remote.toString(charset = Charsets.UTF_8),
            ImageIndex::class.java)
        return index.devices[deviceId] ?: emptyList()
    }

}
