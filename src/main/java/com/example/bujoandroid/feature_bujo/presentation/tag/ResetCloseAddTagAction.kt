package com.example.bujoandroid.feature_bujo.presentation.tag

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Lowers the close flag of the edit or Pro sheet again shortly after it was raised, like the
// emoji and move-to pulses.
suspend fun resetCloseAddTagAction(onCloseAction: MutableState<Boolean>) {
    delay(30L)
    onCloseAction.value = false
}
