package com.example.bujoandroid.feature_bujo.presentation.setting

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.example.bujoandroid.core.util.NavTitleBtnAction
import com.example.bujoandroid.feature_bujo.presentation.tag.AddTagView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Tag editor body for the full-screen side menu. The close flag sits in a Ref, so whichever state
 * it holds when tags change is the one updated.
 */
class SideMenuFullScreenContent(
    private val addTagViewAction: MutableState<NavTitleBtnAction>,
    private val onTagsCloseAction: Ref.ObjectRef<MutableState<Boolean>>,
    private val scope: CoroutineScope
): @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(p1: ColumnScope) {
        AddTagView(
            navTitleBtnAction = {
                addTagViewAction.value = it
            },
            showSetTagList = true,
            showTagTitle = false,
            isSelectMode = false,
            showSelectedTags = false,
            onTagsChanged = {
                // Briefly raise the close flag, then reset it
                onTagsCloseAction.element.value = true
                scope.launch {
                    // The flag stays true for about 30 ms, making the close signal a short pulse
                    // rather than a latched state.
                    delay(30)
                    onTagsCloseAction.element.value = false
                }
            },
            onSelectedTagsChanged = {
            }
        )
    }
}
