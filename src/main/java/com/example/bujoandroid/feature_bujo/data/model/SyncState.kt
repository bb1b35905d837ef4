/*
 * Holds one device's id with the times of its last upload and last sync.
 */
package com.example.bujoandroid.feature_bujo.data.model

data class SyncState(
    val device_id: String,
    val last_upload_time: Long,
    val last_sync_time: Long
)
