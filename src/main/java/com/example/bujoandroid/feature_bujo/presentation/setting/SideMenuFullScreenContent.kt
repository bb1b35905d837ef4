/*
 * Wraps AddTagView so it can be called inside a column, with the keyboard shown and the tag list
 * hidden. The action that AddTagView provides is stored in addTagViewAction for the owner to run
 * later. On dismiss, onTagsCloseAction is set to true, and a reset is launched on the given scope.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.example.bujoandroid.core.util.NavTitleBtnAction
import com.example.bujoandroid.feature_bujo.presentation.tag.AddTagView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Tag editor body for the full-screen side menu: adds a root tag, then pulses the close flag.
 */
class SideMenuFullScreenContent(
    private val addTagViewAction: MutableState<NavTitleBtnAction?>,
    private val onTagsCloseAction: MutableState<Boolean>,
    private val scope: CoroutineScope
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        AddTagView(
            onProvideAction = {
                addTagViewAction.value = it
            },
            showKeyBoard = true,
            showTagList = false,
            isSelect = false,
            isAllwaysOpen = false,
            onDismiss = {
                // Briefly raise the close flag, then reset it
                onTagsCloseAction.value = true
                scope.launch {
                    // The reset runs in a coroutine, so onDismiss returns at once. Observers see
                    // true for about 30 ms, and a second dismiss within that time launches another
                    // reset.
                    delay(30)
                    onTagsCloseAction.value = false
                }
            },
            onSelectedItems = {
            }
        )
    }
}
