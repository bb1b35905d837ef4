/*
 * Shows the software keyboard again once the image-select bottom sheet's flag reads false; while
 * the flag is true, the function returns without effect.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun imageSheetKeyboardEffect(
    showImageSelectBottomSheet: () -> MutableState<Boolean>,
    scope: CoroutineScope,
    keyboardController: () -> SoftwareKeyboardController?
) {
    if (!showImageSelectBottomSheet().value) {
        scope.launch {
            // Because the keyboard controller is fetched after this 50 ms delay, a null result at
            // that point skips the show call without any error.
            delay(50)
            keyboardController()?.show()
        }
    }
}
