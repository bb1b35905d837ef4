/*
 * Draws one sub-list row inside a lazy list. It looks up the item by index, wraps it in a
 * ReorderableItem so the reorderable list state can track it while dragging, and hands the drawing
 * to SubListViewReorderableItem. Apart from items and the reorderable state, every constructor
 * argument is passed on unchanged, so the row shares sort mode, pro status, action lists and
 * dialog state with its caller. A per-row priority flag is created here and passed down.
 */
package com.example.bujoandroid.feature_bujo.presentation.sub

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.navigation.NavHostController

import com.example.bujoandroid.feature_bujo.data.model.Bullet_task_link

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState

class SubListItemContent(
    private val items: List<Bullet_task_link>,
    private val reorderableLazyListState: ReorderableLazyListState,
    private val isSort: MutableState<Boolean>,
    private val viewModel: SubListViewModel,
    private val navController: NavHostController,
    private val showAddSubItemInputView: MutableState<Boolean>,
    private val showProBuySheet: Ref.ObjectRef<MutableState<Boolean>>,
    private val isPro: State<Boolean>,
    private val coroutineScope: CoroutineScope,
    private val actionIconList: Ref.ObjectRef<List<ImageVector>>,
    private val deleteActionIconList: Ref.ObjectRef<List<ImageVector>>,
    private val actionDescList: Ref.ObjectRef<List<String>>,
    private val deleteActionDescList: Ref.ObjectRef<List<String>>,
    private val actionItemId: MutableState<String>,
    private val showConfirmDialog: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // Throws IndexOutOfBoundsException if index falls outside items, so the caller must index
        // this same list.
        val item = items[index]
        // This flag starts false for each row and survives recomposition, but it is reset once the
        // row leaves composition.
        var isPriority = remember { mutableStateOf(false) }
        // The row is keyed by item.id so the reorderable state can follow it across moves, and
        // isDragging is passed on together with the item scope.
        itemScope.ReorderableItem(
            reorderableLazyListState,
            key  = item.id
        ) { isDragging ->
            SubListViewReorderableItem(
                isSort,
                viewModel,
                item,
                navController,
                showAddSubItemInputView,
                showProBuySheet,
                isPro,
                isPriority,
                coroutineScope,
                actionIconList,
                deleteActionIconList,
                actionDescList,
                deleteActionDescList,
                actionItemId,
                showConfirmDialog,
            )(this, isDragging)
        }
    }
}
