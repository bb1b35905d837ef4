/*
 * Holds database size figures in megabytes, all defaulting to 0.0.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.clearCache

data class DbCacheInfo(
    val totalDbSizeMb: Double = 0.0,
    val orphanSizeMb: Double = 0.0,
    val freelistSizeMb: Double = 0.0,
    val vacuumSizeMb: Double = 0.0
)
