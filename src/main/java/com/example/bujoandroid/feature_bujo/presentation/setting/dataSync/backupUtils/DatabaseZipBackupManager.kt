package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.backupUtils

import android.content.Context
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The WebDAV backup's zip, as a local file: the same layout as the local export
 * (BujoBackupManager), so a zip from either restores through either.
 */
object DatabaseZipBackupManager {

    /**
     * Writes the database and images into zipFile. False on any failure.
     */
    suspend fun backup(context: Context, zipFile: File): Boolean = withContext(Dispatchers.IO) {
        try {
            zipFile.outputStream().use { output ->
                BujoBackupManager.writeBackupZip(context, output)
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Replaces the database and images with what zipFile holds. False on any failure.
     */
    suspend fun restore(context: Context, zipFile: File): Boolean = withContext(Dispatchers.IO) {
        try {
            zipFile.inputStream().use { input ->
                BujoBackupManager.readBackupZip(context, input)
            }
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
