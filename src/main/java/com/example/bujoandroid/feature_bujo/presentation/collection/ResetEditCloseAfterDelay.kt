package com.example.bujoandroid.feature_bujo.presentation.collection

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Clears the close flag of the edit or Pro sheet again shortly after it was raised, like the
// emoji and move-to pulses.
suspend fun resetEditCloseAfterDelay(
    onCloseAction: MutableState<Boolean>
) {
    delay(30L)
    onCloseAction.value = false
}
