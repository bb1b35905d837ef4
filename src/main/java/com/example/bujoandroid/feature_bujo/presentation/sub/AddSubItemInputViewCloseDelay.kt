package com.example.bujoandroid.feature_bujo.presentation.sub

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

// Clears the parent close flag after a short delay
class AddSubItemInputViewCloseDelay(
    private val onFatherCloseAction: Ref.ObjectRef<MutableState<Boolean>>,
) {
    suspend operator fun invoke() {
        // The flag resets only after a 30 ms pause; if the caller is cancelled during the delay,
        // it stays set.
        delay(30)
        onFatherCloseAction.element.value = false
    }
}
