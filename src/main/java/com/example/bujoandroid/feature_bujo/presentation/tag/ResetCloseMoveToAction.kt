package com.example.bujoandroid.feature_bujo.presentation.tag

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Lowers the close flag again shortly after it was raised.
suspend fun resetCloseMoveToAction(onCloseMoveToAction: MutableState<Boolean>) {
    delay(30L)
    onCloseMoveToAction.value = false
}
