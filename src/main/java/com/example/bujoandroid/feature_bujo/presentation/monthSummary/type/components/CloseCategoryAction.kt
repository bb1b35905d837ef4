/*
 * Waits 30 ms, then sets the referenced Boolean state to false, so the flag flips only after a
 * brief pause.
 */
package com.example.bujoandroid.feature_bujo.presentation.monthSummary.type.components

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

suspend fun closeCategoryActionAfterDelay(
    onCloseCategoryAction: Ref.ObjectRef<MutableState<Boolean>>
){
    // delay is cancellable, so if the calling scope is cancelled first, the reset below never
    // runs.
    delay(30)
    onCloseCategoryAction.element.value = false
}
