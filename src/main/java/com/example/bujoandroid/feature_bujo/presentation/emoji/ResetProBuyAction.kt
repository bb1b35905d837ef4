package com.example.bujoandroid.feature_bujo.presentation.emoji

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun resetProBuyAction(
    onCloseProBuyAction: MutableState<Boolean>,
) {
    // Waits 30 ms before clearing the flag.
    delay(30)
    onCloseProBuyAction.value = false
}
