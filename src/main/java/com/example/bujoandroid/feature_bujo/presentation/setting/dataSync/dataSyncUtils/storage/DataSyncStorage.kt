/*
 * Keeps one timestamp in the private data_sync preferences: saveLastSync writes it with apply,
 * which commits to disk asynchronously, and getLastSync reads it back.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.dataSyncUtils.storage

import android.content.Context

/**
 * 用于记录和读取最近一次同步时间的简单键值存储。
 */
object DataSyncStorage {
    private const val PREF = "data_sync"
    private const val KEY_LAST_SYNC = "last_sync"

    fun saveLastSync(context: Context, time: Long) {
        context.getSharedPreferences(PREF, Context.MODE_PRIVATE)
            .edit().putLong(KEY_LAST_SYNC, time).apply()
    }

    fun getLastSync(context: Context): Long {
        // This returns 0 when nothing has been saved yet.
        return context.getSharedPreferences(PREF, Context.MODE_PRIVATE)
            .getLong(KEY_LAST_SYNC, 0L)
    }
}
