package com.example.bujoandroid.feature_bujo.presentation.tag

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Lowers the close flag again shortly after it was raised.
suspend fun resetCloseEmojiAction(onCloseEmojiAction: MutableState<Boolean>) {
    // The flag stays true for 30 ms, so it acts as a short pulse; anything reading it must look
    // within that window.
    delay(30L)
    onCloseEmojiAction.value = false
}
