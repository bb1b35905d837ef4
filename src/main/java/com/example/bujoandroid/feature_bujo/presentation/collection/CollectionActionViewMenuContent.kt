/*
 * Builds the rows of a collection's action dropdown menu and sends each tap to
 * collectionActionViewOnClick. Each row reads three parallel lists at the same position: a label
 * string resource id, an icon and a content description. The shared MutableState flags pass
 * straight through to the click handler, which picks the action from the row index, so the order
 * of actionListIds decides what each row does.
 */
package com.example.bujoandroid.feature_bujo.presentation.collection

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource

import com.example.bujoandroid.core.components.DropdownMenuLine
import com.example.bujoandroid.core.components.menu.MyDropdownMenuItem
import com.example.bujoandroid.ui.theme.BujoRed
import com.example.bujoandroid.ui.theme.FontMainColor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Holds the menu's inputs. actionIconList and actionDescList must each have at least as many
 * entries as actionListIds, because all three are read at the same index.
 */
class CollectionActionViewMenuContent(
    val actionListIds: List<Int>,
    val actionIconList: List<ImageVector>,
    val actionDescList: List<String>,
    val scope: CoroutineScope,
    val expanded: MutableState<Boolean>,
    val isEdit: MutableState<Boolean>,
    val addViewTitle: MutableIntState,
    val showBottomSheet: MutableState<Boolean>,
    val isPro: Boolean,
    val showProBuySheet: MutableState<Boolean>,
    val showEmojiSheet: MutableState<Boolean>,
    val onMove: (String, String) -> Unit,
    val item: CollectionTreeNode,
    val showMoveToSheet: MutableState<Boolean>,
    val showConfirmDialog: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) = with(columnScope) {
        // index is the row position and sets colour, separators and dispatch, while i is the
        // label's string resource id.
        actionListIds.forEachIndexed { index, i ->
            DropdownMenuItem(
                text = {
                    MyDropdownMenuItem(
                        imageVector = actionIconList[index],
                        contentDescription = actionDescList[index],
                        text = stringResource(i),
                        isCheck = false,
                        color = if(index == 6) MaterialTheme.colorScheme.BujoRed else MaterialTheme.colorScheme.FontMainColor
                    )
                },
                onClick = {
                    // Close the menu first, then run the chosen action after a short delay
                    scope.launch {
                        expanded.value = false
                        // If scope is cancelled during this 200 ms wait, the menu stays closed but
                        // the action never runs.
                        delay(200)
                        // The handler gets the row index, not the label id, so changing the list
                        // order changes which action a row triggers.
                        collectionActionViewOnClick(
                            isEdit = isEdit,
                            addViewTitle = addViewTitle,
                            showBottomSheet = showBottomSheet,
                            isPro = isPro,
                            showProBuySheet = showProBuySheet,
                            showEmojiSheet = showEmojiSheet,
                            onMove = onMove,
                            item = item,
                            showMoveToSheet = showMoveToSheet,
                            showConfirmDialog = showConfirmDialog,
                            index = index
                        )
                    }
                }

            )

            // Separators follow the third and sixth rows, so seven rows form groups of three,
            // three and one; the seventh row (index 6) is also the one drawn in red.
            if (index == 2 || index == 5) DropdownMenuLine()
        }
    }
}
