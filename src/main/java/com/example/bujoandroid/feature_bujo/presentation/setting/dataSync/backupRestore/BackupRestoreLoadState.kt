/*
 * Lists the four phases of a load: Idle, Loading, Success, Error.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.backupRestore

enum class BackupRestoreLoadState {
    Idle, Loading, Success, Error
}
