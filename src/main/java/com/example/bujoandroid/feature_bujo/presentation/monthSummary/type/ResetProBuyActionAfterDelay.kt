/*
 * Suspends 30 ms, then sets the Boolean state held in the reference to false.
 */
package com.example.bujoandroid.feature_bujo.presentation.monthSummary.type

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

internal suspend fun resetProBuyActionAfterDelay(
    onCloseProBuyAction: Ref.ObjectRef<MutableState<Boolean>>
) {
    delay(30)
    // The element is read after the delay, so whichever state the reference holds at that point is
    // the one cleared.
    onCloseProBuyAction.element.value = false
}
