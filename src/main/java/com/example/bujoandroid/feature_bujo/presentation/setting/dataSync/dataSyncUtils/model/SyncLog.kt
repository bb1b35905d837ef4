package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.dataSyncUtils.model

/**
 * 单条同步日志，描述某一次数据变更。
 */
data class SyncLog(
    val id: String,
    val deviceId: String,
    val action: String,
    val table: String,
    val dataId: String,
    val data: String?,
    val time: Long
)
