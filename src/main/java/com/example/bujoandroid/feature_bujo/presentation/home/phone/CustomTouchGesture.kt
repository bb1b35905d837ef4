/*
 * Reports a first press, even an already consumed one, then passes every later event's changes to
 * onMove until no pointer is pressed, then calls onUp once and returns.
 */
package com.example.bujoandroid.feature_bujo.presentation.home.phone

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange

suspend fun AwaitPointerEventScope.customTouchGesture(
    pass: PointerEventPass,
    onDown: (PointerInputChange) -> Unit,
    onMove: (List<PointerInputChange>) -> Unit,
    onUp: () -> Unit,
) {
    val first = awaitFirstDown(requireUnconsumed = false, pass = pass)
    onDown(first)
    while (true) {
        val event = awaitPointerEvent(pass = pass)
        onMove(event.changes)
        // Checked after onMove, so the release event also reaches onMove.
        if (event.changes.all { !it.pressed }) {
            onUp()
            break
        }
    }
}
