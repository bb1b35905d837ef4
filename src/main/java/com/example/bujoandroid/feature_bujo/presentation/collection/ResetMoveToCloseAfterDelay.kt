package com.example.bujoandroid.feature_bujo.presentation.collection

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Clears the close flag again shortly after it was raised.
suspend fun resetMoveToCloseAfterDelay(
    onCloseMoveToAction: MutableState<Boolean>
) {
    // Pause in milliseconds so the raised flag is seen before clearing.
    delay(30L)
    onCloseMoveToAction.value = false
}
