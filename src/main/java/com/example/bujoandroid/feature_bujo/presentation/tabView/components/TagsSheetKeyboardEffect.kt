/*
 * Reopens the software keyboard after the tags sheet has been hidden, reading both the visibility
 * flag and the controller through Refs.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TagsSheetKeyboardEffect(
    private val showTagsBottomSheet: Ref.ObjectRef<MutableState<Boolean>>,
    private val scope: CoroutineScope,
    private val keyboardController: Ref.ObjectRef<SoftwareKeyboardController?>
) {
    suspend operator fun invoke() {
        // Bring the keyboard back once the tags sheet is hidden.
        if (!showTagsBottomSheet.element.value) {
            // The show call is launched on the scope after 50 ms, so invoke returns at once; a
            // null controller makes it do nothing.
            scope.launch {
                delay(50)
                keyboardController.element?.show()
            }
        }
    }
}
