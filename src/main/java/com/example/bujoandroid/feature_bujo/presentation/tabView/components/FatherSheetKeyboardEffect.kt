/*
 * Shows the software keyboard again once the father bottom sheet's flag reads false; while the
 * flag is true, no coroutine is launched.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun fatherSheetKeyboardEffect(
    showFatherBottomSheet: () -> MutableState<Boolean>,
    scope: CoroutineScope,
    keyboardController: () -> SoftwareKeyboardController?
) {
    if (!showFatherBottomSheet().value) {
        scope.launch {
            // The show request runs 50 ms later on the given scope rather than at once; a null
            // controller at that moment means nothing is shown.
            delay(50)
            keyboardController()?.show()
        }
    }
}
