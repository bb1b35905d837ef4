/*
 * Shows an emoji picker for one tag node and reports the chosen emoji together with that node's
 * tag id. The picker hands its title-button action out through a shared state. A selection raises
 * the shared close flag, and a launched coroutine lowers it again after 30 ms.
 */
package com.example.bujoandroid.feature_bujo.presentation.tag

import android.content.Context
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

@Composable
fun ColumnScope.EmojiPickerContent(
  isPro: Boolean,
  chooseEmojiViewAction: MutableState<NavTitleBtnAction?>,
  onCloseEmojiAction: MutableState<Boolean>,
  scope: CoroutineScope,
  onSelectedEmoji: (tagId: String, emoji: String) -> Unit,
  item: TagTreeNode
) {
  val ctx: Context = LocalContext.current
  EmojiPicker(
    onProvideAction = remember { { action: NavTitleBtnAction -> chooseEmojiViewAction.value = action } },
    context = ctx,
    isPro = isPro,
    emojiJsonResId = R.raw.emoji
  ) {selectedEmoji ->
      onCloseEmojiAction.value = true
      // launch returns at once, so onSelectedEmoji below runs while the close flag is still true.
      scope.launch {
          resetCloseEmojiAction(onCloseEmojiAction)
      }
      onSelectedEmoji(item.tag.id, selectedEmoji)
  }
}
