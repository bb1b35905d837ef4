/*
 * Draws one category row that can be dragged by its handle, tapped, or long-pressed to open a
 * delete menu. The row's check mark follows chooseTypeId. The expanded flag shared with the menu
 * opens on long press and closes on dismissal or when delete is chosen. Choosing delete removes
 * nothing here: it closes the menu, waits, then stores the row's id in deleteId and raises
 * showConfirmDialog for a dialog elsewhere to act on.
 */
package com.example.bujoandroid.feature_bujo.presentation.monthSummary.type.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.example.bujoandroid.core.components.menu.MyDropdownMenu
import com.example.bujoandroid.feature_bujo.data.model.Month_summary_type_list
import com.example.bujoandroid.feature_bujo.presentation.monthSummary.type.SummaryTypeViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import sh.calvin.reorderable.ReorderableCollectionItemScope

/**
 * Renders one reorderable category row as an object instead of a lambda, so every state it needs
 * is passed in. itemScope is the item scope and isDragging the drag flag, which this row ignores.
 */
class ReorderableCategoryItem(
    private val item: Month_summary_type_list,
    private val viewModel: SummaryTypeViewModel,
    private val boxScope: BoxScope,
    private val chooseTypeId: State<String>,
    private val thisList: MutableState<List<Month_summary_type_list>>,
    private val showCategorySheet: Ref.ObjectRef<MutableState<Boolean>>,
    private val expanded: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val deleteId: MutableState<String>,
    private val showConfirmDialog: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(
        itemScope: ReorderableCollectionItemScope,
        isDragging: Boolean
    ) {
        // Only the row whose id equals chooseTypeId.value shows the check; showSwitch is always
        // off and showReorder always on.
        CategoryEditItem(
                text = item.name,
                showSwitch = false,
                showCheck = item.id == chooseTypeId.value,
                modifier = with(itemScope) {
                    // draggableHandle comes from the reorderable item scope, so dragging starts
                    // only from the handle. The stop callback is remembered with viewModel as its
                    // key and is rebuilt only when the view model changes.
                    Modifier.draggableHandle(onDragStopped = remember(viewModel) {
                        CategoryEditSortEndAction(viewModel, thisList)
                    })
                },
                showReorder = true,
                onClick = CategoryEditItemClickAction(viewModel,item,showCategorySheet),
                onLongClick = remember { CategoryEditExpandedOpen(expanded) }
        )
        // The menu's visibility is read directly from expanded, so the long-press action opens it
        // and the dismiss action closes it. It is centred in boxScope and shifted 40 dp to the
        // right.
        MyDropdownMenu(
            expanded = expanded.value,
            onDismissRequest = remember { CategoryEditExpandedClose(expanded) },
            modifier = with(boxScope) { Modifier.align(Alignment.Center) },
            offset = DpOffset(40.dp,0.dp)
        ) {
            DropdownMenuItem(
                text = { CategoryEditDeleteMenuItem() },
                onClick = {
                    scope.launch {
                        // close the menu first, then ask for confirmation
                        expanded.value = false
                        // The pause runs inside scope, so the click handler returns at once and
                        // the dialog flags change 200 ms after the menu closes.
                        delay(200)
                        // deleteId is set before the dialog flag, so the id is already in place
                        // when the dialog becomes visible.
                        deleteId.value = item.id
                        showConfirmDialog.value = true
                    }
                }
            )
        }
    }
}
