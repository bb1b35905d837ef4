package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.dataSyncUtils.model

/**
 * 同步日志文件结构，包含设备 ID 及其日志。
 */
data class SyncFile(
    val deviceId: String,
    val logs: List<SyncLog>
)
