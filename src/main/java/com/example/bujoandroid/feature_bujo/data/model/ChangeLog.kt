/*
 * Holds one change entry: device id, action, table name, data id, nullable data text and creation
 * time.
 */
package com.example.bujoandroid.feature_bujo.data.model

data class ChangeLog(
    val id: String,
    val device_id: String,
    val action: String,
    val table_name: String,
    val data_id: String,
    val data_json: String?,
    val create_time: Long
)
