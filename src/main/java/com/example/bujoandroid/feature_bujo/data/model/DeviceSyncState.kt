/*
 * Immutable record pairing a device ID with its last sync and last log timestamps.
 */
package com.example.bujoandroid.feature_bujo.data.model

data class DeviceSyncState(
    val device_id: String,
    val last_sync_time: Long,
    val last_log_time: Long
)
