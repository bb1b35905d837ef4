/*
 * Shows the move-to-collection view for one node's collection id. Its callback raises the shared
 * close flag and launches a coroutine on scope that lowers the flag again after a short delay.
 */
package com.example.bujoandroid.feature_bujo.presentation.collection

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MoveToCollectionContent(
    private val item: CollectionTreeNode,
    private val onCloseMoveToAction: MutableState<Boolean>,
    private val scope: CoroutineScope
) {

    @Composable
    fun ColumnScope.Content() {
        MoveToCollectionView(
            item.coll.id,
            {
                onCloseMoveToAction.value = true
                scope.launch { resetMoveToCloseAfterDelay(onCloseMoveToAction) }
            }
        )
    }
}
