/*
 * Pairs a backup file's stored name with the text shown for it.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.backupRestore

data class BackupRestoreFile(
    val name: String,
    val displayName: String,
)
