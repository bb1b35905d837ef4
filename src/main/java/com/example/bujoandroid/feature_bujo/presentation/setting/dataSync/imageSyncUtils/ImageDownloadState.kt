package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.imageSyncUtils

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

// 图片下载状态，用于触发界面刷新
object ImageDownloadState {
    // 图片重新加载的触发计数，Composable 根据该值刷新
    var reloadTrigger: MutableState<Int> = mutableStateOf(0)
}
