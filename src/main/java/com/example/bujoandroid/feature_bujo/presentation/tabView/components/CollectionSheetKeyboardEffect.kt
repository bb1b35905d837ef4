/*
 * Shows the software keyboard again once the collection bottom sheet's flag reads false; while it
 * reads true, the function does nothing.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun collectionSheetKeyboardEffect(
    showCollectionBottomSheet: () -> MutableState<Boolean>,
    scope: CoroutineScope,
    keyboardController: () -> SoftwareKeyboardController?
) {
    if (!showCollectionBottomSheet().value) {
        scope.launch {
            // The controller lambda is only called after this 50 ms wait, so it yields the
            // controller as it is then; if that is null, no show call is made.
            delay(50)
            keyboardController()?.show()
        }
    }
}
