package com.example.bujoandroid.feature_bujo.presentation.collection

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Clears the close flag again shortly after it was raised.
suspend fun resetEmojiCloseAfterDelay(
    onCloseEmojiAction: MutableState<Boolean>
) {
    // 30 ms pulse; clearing lets the next true register as a change.
    delay(30)
    onCloseEmojiAction.value = false
}
