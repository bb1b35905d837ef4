/*
 * Persists image-sync bookkeeping in the private SharedPreferences file "image_sync": the last
 * sync time, the start of a counting window, and separate upload and download counts for that
 * window. Every getter returns 0 for a missing key. Every write goes through apply, so the new
 * value is visible to readers at once while the disk write finishes in the background. resetWindow
 * is the one call that sets the window start and clears both counts together.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.imageSyncUtils

import android.content.Context

object ImageSyncStorage {

    private const val PREF = "image_sync"
    private const val KEY_LAST_SYNC = "last_sync"
    private const val KEY_WINDOW_START = "window_start"
    private const val KEY_UPLOAD_COUNT = "upload_count"
    private const val KEY_DOWNLOAD_COUNT = "download_count"


    fun saveLastSync(context: Context, time: Long) {
        context.getSharedPreferences(PREF, Context.MODE_PRIVATE)
            .edit()
            .putLong(KEY_LAST_SYNC, time)
            .apply()
    }

    fun getLastSync(context: Context): Long {
        return context.getSharedPreferences(PREF, Context.MODE_PRIVATE)
            .getLong(KEY_LAST_SYNC, 0L)
    }

    // 同步窗口管理
    fun getWindowStart(context: Context): Long {
        return context.getSharedPreferences(PREF, Context.MODE_PRIVATE)
            .getLong(KEY_WINDOW_START, 0L)
    }

    fun saveWindowStart(context: Context, time: Long) {
        context.getSharedPreferences(PREF, Context.MODE_PRIVATE)
            .edit()
            .putLong(KEY_WINDOW_START, time)
            .apply()
    }

    // 当前方向计数
    fun getUploadCount(context: Context): Int {
        return context.getSharedPreferences(PREF, Context.MODE_PRIVATE)
            .getInt(KEY_UPLOAD_COUNT, 0)
    }

    fun getDownloadCount(context: Context): Int {
        return context.getSharedPreferences(PREF, Context.MODE_PRIVATE)
            .getInt(KEY_DOWNLOAD_COUNT, 0)
    }

    /**
     * Reads the stored count and writes back the sum, so with 3 stored, addUploadCount(context, 2)
     * leaves 5; a negative count lowers it.
     */
    fun addUploadCount(context: Context, count: Int) {
        val prefs = context.getSharedPreferences(PREF, Context.MODE_PRIVATE)
        val current = getUploadCount(context)
        prefs.edit().putInt(KEY_UPLOAD_COUNT, current + count).apply()
    }

    fun addDownloadCount(context: Context, count: Int) {
        val prefs = context.getSharedPreferences(PREF, Context.MODE_PRIVATE)
        val current = getDownloadCount(context)
        prefs.edit().putInt(KEY_DOWNLOAD_COUNT, current + count).apply()
    }

    /**
     * Writes all three keys in one editor, so readers never see a new window start paired with the
     * old counts.
     */
    fun resetWindow(context: Context, now: Long) {
        context.getSharedPreferences(PREF, Context.MODE_PRIVATE)
            .edit()
            .putLong(KEY_WINDOW_START, now)
            .putInt(KEY_UPLOAD_COUNT, 0)
            .putInt(KEY_DOWNLOAD_COUNT, 0)
            .apply()
    }
}
