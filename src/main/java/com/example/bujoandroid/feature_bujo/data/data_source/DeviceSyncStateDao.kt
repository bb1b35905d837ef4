/*
 * Room access to per-device sync rows keyed by device_id: lookup, replace-insert or upsert of
 * whole rows, and updates of the last log and last sync times. The two UPDATE queries change
 * nothing when no row exists for the device, so a row has to be written before they have any
 * effect.
 */
package com.example.bujoandroid.feature_bujo.data.data_source

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Upsert
import com.example.bujoandroid.feature_bujo.data.model.DeviceSyncState

@Dao
interface DeviceSyncStateDao {
    @Query("SELECT * FROM device_sync_state WHERE device_id = :deviceId")
    suspend fun get(deviceId: String): DeviceSyncState?

    @Query("SELECT * FROM device_sync_state")
    suspend fun getAll(): List<DeviceSyncState>

    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    suspend fun insert(state: DeviceSyncState)

    @Upsert()
    suspend fun upsertDeviceSync(state: DeviceSyncState)

    @Query("UPDATE device_sync_state SET last_log_time = :time WHERE device_id = :deviceId")
    suspend fun updateLastLogTime(deviceId: String, time: Long)

    @Query("UPDATE device_sync_state SET last_sync_time = :time WHERE device_id = :deviceId")
    suspend fun updateLastSyncTime(deviceId: String, time: Long)

    @Query("DELETE FROM device_sync_state")
    suspend fun deleteAll()
}
