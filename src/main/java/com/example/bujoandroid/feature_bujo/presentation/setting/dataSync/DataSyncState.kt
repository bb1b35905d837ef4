/*
 * Holds defaults for the cloud type, automatic backup and automatic sync flags, as a data class
 * whose states can be derived with copy().
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync

/**
 * The default backupInterval 86400000 equals 24 × 60 × 60 × 1000, one day if read as milliseconds.
 */
data class DataSyncState(
    val cloudType: String = "WebDAV",
    val cloudTypeName: String = "WebDAV",
    val openAutoBackUp: Boolean = false,
    val backupInterval: Long = 86400000L,
    val backupIntervalName: String = "每天",
    val openAutoDataSnyc: Boolean = false,
    val openAutoDataSnycButton: Boolean = false,
    val openAutoDataSnyRedDotcButton: Boolean = true
)
