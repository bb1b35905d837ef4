package com.example.bujoandroid.feature_bujo.presentation.emoji

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

suspend fun resetProBuyAction(
    onCloseProBuyAction: Ref.ObjectRef<MutableState<Boolean>>,
) {
    // Waits 30 ms before clearing the flag held in the ref.
    delay(30)
    onCloseProBuyAction.element.value = false
}
