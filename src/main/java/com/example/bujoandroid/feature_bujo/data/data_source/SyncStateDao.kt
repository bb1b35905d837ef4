package com.example.bujoandroid.feature_bujo.data.data_source

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.bujoandroid.feature_bujo.data.model.SyncState

@Dao
interface SyncStateDao {
    /**
     * Keyed by device_id. Returns null when no state is stored for that device, and insert
     * replaces any row with the same key.
     */
    @Query("SELECT * FROM sync_state WHERE device_id = :deviceId")
    suspend fun get(deviceId: String): SyncState?

    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    suspend fun insert(state: SyncState)

    @Query("DELETE FROM sync_state")
    suspend fun deleteAll()
}
