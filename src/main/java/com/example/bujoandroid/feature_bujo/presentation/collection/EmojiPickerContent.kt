/*
 * Shows the emoji picker for one collection node. Title-button actions go into
 * chooseEmojiViewAction. A picked emoji raises the close flag, schedules that flag's reset on
 * scope, then reports the node's collection id with the emoji through onSelectedEmoji.
 */
package com.example.bujoandroid.feature_bujo.presentation.collection

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.example.bujoandroid.R
import com.example.bujoandroid.core.util.NavTitleBtnAction
import com.example.bujoandroid.feature_bujo.presentation.emoji.EmojiPicker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EmojiPickerContent(
    private val isPro: Boolean,
    private val chooseEmojiViewAction: MutableState<NavTitleBtnAction?>,
    private val onCloseEmojiAction: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val onSelectedEmoji: (String, String) -> Unit,
    private val item: CollectionTreeNode
) {
    @Composable
    fun ColumnScope.Content() {
        val context = LocalContext.current
        // Remembering the lambda keeps one instance across recompositions of this content.
        EmojiPicker(
            remember { { action: NavTitleBtnAction -> chooseEmojiViewAction.value = action } },
            context,
            isPro,
            R.raw.emoji
        ) { emoji ->
            onCloseEmojiAction.value = true
            // Resetting on a coroutine turns the close flag into a short pulse, so a later
            // selection can raise it again.
            scope.launch { resetEmojiCloseAfterDelay(onCloseEmojiAction) }
            onSelectedEmoji(item.coll.id, emoji)
        }
    }
}
