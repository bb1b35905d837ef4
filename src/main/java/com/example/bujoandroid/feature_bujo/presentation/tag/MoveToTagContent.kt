/*
 * Shows the move-to view for one tag node. Its callback raises the shared close flag and launches
 * a coroutine that lowers it 30 ms later, so the flag is only a short pulse.
 */
package com.example.bujoandroid.feature_bujo.presentation.tag

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun ColumnScope.MoveToTagContent(
  item: TagTreeNode,
  onCloseMoveToAction: MutableState<Boolean>,
  scope: CoroutineScope
) {
  MoveToTagView( item.tag.id, {
      onCloseMoveToAction.value = true
      scope.launch {
          resetCloseMoveToAction(onCloseMoveToAction)
      }
  })
}
