/*
 * Pairs a device identifier with a flag marking whether it is current.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.backupRestore

data class BackupRestoreDevice(
    val deviceId: String,
    val isCurrent: Boolean,
)
