/*
 * Draws one row of the sub-item list as a callable object. The constructor captures the state the
 * screen shares with the row, and invoke draws the row inside a reorderable list item. The row has
 * a drag handle that saves the new order when dragging stops. A long press opens the sub-item
 * input or the purchase sheet, depending on isPro. A dropdown menu lists the entries from
 * getActionList. A menu click closes the menu, waits, then passes the entry's index to
 * onMyDropdownMenuClick.
 */
package com.example.bujoandroid.feature_bujo.presentation.sub

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.example.bujoandroid.core.components.menu.MyDropdownMenu
import com.example.bujoandroid.feature_bujo.data.model.Bullet_task_link

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import sh.calvin.reorderable.ReorderableCollectionItemScope

/**
 * Most parameters are state holders shared with the screen, so writing their value here recomposes
 * every reader elsewhere.
 */
internal class SubListViewReorderableItem(
    private val isSort: MutableState<Boolean>,
    private val viewModel: SubListViewModel,
    private val item: Bullet_task_link,
    private val navController: NavHostController,
    private val showAddSubItemInputView: MutableState<Boolean>,
    private val showProBuySheet: Ref.ObjectRef<MutableState<Boolean>>,
    private val isPro: State<Boolean>,
    private val expanded: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val actionIconList: Ref.ObjectRef<List<ImageVector>>,
    private val deleteActionIconList: Ref.ObjectRef<List<ImageVector>>,
    private val actionDescList: Ref.ObjectRef<List<String>>,
    private val deleteActionDescList: Ref.ObjectRef<List<String>>,
    private val actionItemId: MutableState<String>,
    private val showConfirmDialog: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(
        itemScope: ReorderableCollectionItemScope,
        isDragging: Boolean
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            AddSubItemView(
                item = item,
                isReorderable = isSort.value,
                navController = navController,
                modifier = with(itemScope) {
                    // remember keyed on viewModel keeps the same callback across recompositions,
                    // and saveSortedList runs when a drag stops.
                    Modifier.draggableHandle(
                        onDragStopped = remember(viewModel) { { viewModel.saveSortedList() } }
                    )
                },
                onLongClick = {
                    if (isPro.value) {
                        // The parent is recorded before the input view is shown, so the view opens
                        // with this item already set.
                        viewModel.setParentItem(item)
                        showAddSubItemInputView.value = true
                    } else {
                        // The holder's element is the shared MutableState, so setting its value
                        // opens the sheet wherever that state is observed.
                        showProBuySheet.element.value = true
                    }
                },
                onClick = remember(viewModel, item) { { viewModel.onItemClick(item) } }
            )
            // The menu is centred on the row and shifted 40 dp right. It shows only while expanded
            // is true, and dismissing it just clears that flag.
            MyDropdownMenu(
                expanded = expanded.value,
                offset = DpOffset(40.dp, 0.dp),
                modifier = Modifier.align(Alignment.Center),
                onDismissRequest = remember { { expanded.value = false } }
            ) {
                // Each action is used as an index into both actionIconList and actionDescList.
                // Both lists must cover every value getActionList returns, or these lookups throw
                // IndexOutOfBoundsException.
                getActionList(item).forEachIndexed { index, action ->
                    DropdownMenuItem(
                        text = {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Icon(imageVector = actionIconList.element[action], contentDescription = null)
                                Text(text = actionDescList.element[action])
                            }
                        },
                        onClick = remember(scope, viewModel, item, index) {
                            {
                                // The coroutine runs in the screen's scope, so the delay continues
                                // after the menu leaves the composition once expanded turns false.
                                scope.launch {
                                    expanded.value = false
                                    // Let the menu close before running the action
                                    delay(200L)
                                    // Receives the entry's position in the menu rather than the
                                    // action value, so the first entry passes 0.
                                    onMyDropdownMenuClick(viewModel, actionItemId, showConfirmDialog, item, index)
                                }
                            }
                        }
                    )
                }
            }
        }
    }
}
