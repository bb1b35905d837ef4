/*
 * Lists WebDAV backups under "bujo/backup/": listDevices yields names from that folder, and
 * listBackups takes one of them as deviceId and yields the zip files in its "sql/" subfolder;
 * errors reach errorBack.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.backupRestore

import unnamed.WebDavManager

class BackupRestoreWebDavHelper(
    private val manager: WebDavManager
) {
    suspend fun listDevices(errorBack : (String)->Unit = {}): List<String> {
        return manager.list("bujo/backup/", errorBack)
            .map { it.removeSuffix("/") }
            .filter { name ->
                name != "backup"
            }
            .filter {
                // Also drops root-level zip names such as "a.zip".
                !it.endsWith(".zip")
            }
    }

    suspend fun listBackups(deviceId: String, errorBack : (String)->Unit = {}): List<String> {
        return manager.list("bujo/backup/$deviceId/sql/", errorBack)
            .filter { it.endsWith(".zip") }
    }

}
