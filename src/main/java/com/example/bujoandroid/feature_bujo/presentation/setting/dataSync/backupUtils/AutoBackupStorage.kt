/*
 * Keeps auto-backup settings in a preferences DataStore named "webdav_backup_config". It stores
 * the last backup time and the backup interval in milliseconds as Long values, each read once with
 * first() and written with edit. getDays turns an interval into a Chinese or English label.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.backupUtils

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.example.bujoandroid.core.util.Utils
import kotlinx.coroutines.flow.first

object AutoBackupStorage {

    internal val KEY_LAST_BACKUP_TIME = longPreferencesKey("last_backup_time")
    internal val KEY_BACKUP_INTERVAL = longPreferencesKey("backup_interval")

    private val Context.backupStore by preferencesDataStore("webdav_backup_config")

    /**
     * Returns 0L when no backup time has been saved.
     */
    suspend fun getLastBackupTime(context : Context): Long =
        context.backupStore.data.first()[KEY_LAST_BACKUP_TIME] ?: 0L

    suspend fun saveBackupTime(context : Context , time: Long) {
        context.backupStore.edit { it[KEY_LAST_BACKUP_TIME] = time }
    }

    /**
     * Defaults to 86400000 ms, which is one day, when no interval has been set.
     */
    suspend fun getBackupInterval(context : Context): Long =
        context.backupStore.data.first()[KEY_BACKUP_INTERVAL] ?: 86400000L

    suspend fun setBackupInterval(context: Context, interval: Long) {
        context.backupStore.edit { it[KEY_BACKUP_INTERVAL] = interval }
    }

    // interval is in milliseconds; label is built from whole days
    fun getDays (interval : Long , context: Context): String{
        // Integer division drops partial days: 172800000 gives 2, and anything under one day gives
        // 0.
        val day = interval/86400000
        val isChinese = Utils.isChineseLocale(context)
        if(day==1L){
            if (isChinese)
                return "每天"
            else
                return "Every Day"
        }
        else return if(isChinese) "每"+"${day}"+"天"
            else "Every "+"${day}"+" Days"
    }
}
