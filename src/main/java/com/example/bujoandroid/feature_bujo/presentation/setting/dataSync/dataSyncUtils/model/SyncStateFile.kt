package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.dataSyncUtils.model

/**
 * 每个设备记录的同步状态。
 */
data class SyncStateFile(
    val deviceId: String,
    val lastUploadTime: Long
)
