package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.imageSyncUtils

// 存储索引结构：记录每台设备的图片 ID
data class ImageIndex(
    val devices: MutableMap<String, MutableList<Int>> = mutableMapOf()
)
