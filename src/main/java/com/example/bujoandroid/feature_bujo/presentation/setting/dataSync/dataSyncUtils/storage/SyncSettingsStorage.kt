/*
 * Keeps one minute count in the private sync_settings preferences: saveInterval stores it with an
 * asynchronous apply, and getInterval reads it back.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.dataSyncUtils.storage

import android.content.Context

/**
 * 保存数据同步的配置，例如自动同步间隔。
 */
object SyncSettingsStorage {
    private const val PREF = "sync_settings"
    private const val KEY_INTERVAL = "sync_interval"

    /**
     * Any Int is stored as given, including zero or negative values.
     */
    fun saveInterval(context: Context, minutes: Int) {
        context.getSharedPreferences(PREF, Context.MODE_PRIVATE)
            .edit().putInt(KEY_INTERVAL, minutes).apply()
    }

    fun getInterval(context: Context): Int {
        return context.getSharedPreferences(PREF, Context.MODE_PRIVATE)
            .getInt(KEY_INTERVAL, 10) // 默认 10 分钟
    }
}
