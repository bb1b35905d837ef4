/*
 * Suspends 50 ms, then asks the controller to show the soft keyboard.
 */
package com.example.bujoandroid.feature_bujo.presentation.monthSummary.type

import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.delay

internal suspend fun showKeyboardAfterDelay(
    keyboardController: SoftwareKeyboardController?
) {
    delay(50)
    // With a null controller, nothing happens after the wait.
    keyboardController?.show()
}
