/*
 * Wraps EmojiSheetView so that choosing an emoji reports it and closes the sheet, keeping
 * showSheet in step with whether the sheet is still visible.
 */
package com.example.bujoandroid.feature_bujo.presentation.emoji

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EmojiPickerSheetContent(
    private val sheetState: SheetState,
    private val scope: CoroutineScope,
    private val onEmojiSelected: (String) -> Unit,
    private val showSheet: MutableState<Boolean>
) {
    @Composable
    fun Content() {
        EmojiSheetView(
            sheetState = sheetState,
            onEmojiSelected = remember(scope, sheetState, onEmojiSelected) {
                { emoji: String ->
                    scope.launch {
                        hideSheet(sheetState)
                    }.invokeOnCompletion {
                        // Runs when the hide job ends, even if it was cancelled, so showSheet
                        // stays true if the sheet is still up.
                        if (!sheetState.isVisible) showSheet.value = false
                    }
                    // Called right away, before the hide finishes, because launch does not wait
                    // for the coroutine.
                    onEmojiSelected(emoji)
                }
            }
        )
    }
}
