package com.example.bujoandroid.feature_bujo.data.data_source

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.example.bujoandroid.feature_bujo.data.model.ChangeLog
import kotlinx.coroutines.flow.Flow

@Dao
interface ChangeLogDao {
    @Query("SELECT * FROM change_log")
    suspend fun getAllLogs(): List<ChangeLog>

    @Upsert
    suspend fun upsertLog(log: ChangeLog)
    @Upsert
    suspend fun upsertAllLog(logs: List<ChangeLog>)

    /**
     * An empty ids list deletes nothing.
     */
    @Query("DELETE FROM change_log WHERE id IN (:ids)")
    suspend fun deleteLogsByIds(ids: List<String>)

    /**
     * Newest entry by create_time, or null when the table is empty.
     */
    @Query("SELECT * FROM change_log ORDER BY create_time DESC LIMIT 1")
    suspend fun getLatest(): ChangeLog?

    @Query("DELETE FROM change_log WHERE create_time < :time")
    suspend fun deleteLogsBefore(time: Long): Int

    /**
     * Removes other devices' entries but keeps any whose create_time is 0. Rows with a NULL
     * device_id are also kept.
     */
    @Query("DELETE FROM change_log WHERE device_id != :deviceId AND create_time != 0")
    suspend fun deleteExceptDevice(deviceId: String): Int

    @Query("SELECT COUNT(*) FROM change_log")
    suspend fun getLogCount(): Int

    @Query("DELETE FROM change_log")
    suspend fun deleteAll()

    /**
     * Emits again after every change to change_log. The value is true once any row exists.
     */
    @Query("SELECT COUNT(*) > 0 FROM change_log")
    fun observeHasData(): Flow<Boolean>

    @Query("SELECT COUNT(*) FROM change_log")
    fun observeItemCount(): Flow<Int>
}
