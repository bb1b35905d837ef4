/*
 * Builds the rows of a tag's dropdown menu, one row per entry in actionListIds, taking the icon
 * and description at the same index, so both lists must be at least as long as actionListIds.
 * Clicking a row hides the menu through expandedDelegate and waits 200 ms in the given scope. It
 * then passes the row index and all the sheet and dialog states to tagActionViewOnClick, which
 * picks the action from that index.
 */
package com.example.bujoandroid.feature_bujo.presentation.tag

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
 * 菜单内容
 *
 */
class TagActionViewMenuContent(
    private val actionListIds: List<Int>,
    private val actionIconList: List<ImageVector>,
    private val actionDescList: List<String>,
    private val scope: CoroutineScope,
    private val expandedDelegate: MutableState<Boolean>,
    private val isEdit: MutableState<Boolean>,
    private val addViewTitle: MutableIntState,
    private val showBottomSheet: MutableState<Boolean>,
    private val isPro: Boolean,
    private val showProBuySheet: MutableState<Boolean>,
    private val showEmojiSheet: MutableState<Boolean>,
    private val onMove: (direction: String, tagId: String) -> Unit,
    private val item: TagTreeNode,
    private val showMoveToSheet: MutableState<Boolean>,
    private val showConfirmDialogDelegate: MutableState<Boolean>,
) {
    @Composable
    fun ColumnScope.Content() {
        // The position i, not the resource id, decides the action, the red colour for row 6 and
        // where dividers go, so reordering actionListIds changes all three.
        actionListIds.forEachIndexed { i, id ->
            DropdownMenuItem(text = {
                MyDropdownMenuItem(
                    actionIconList[i],
                    hideIcon = false,
                    contentDescription = actionDescList[i],
                    text = stringResource(id),
                    isCheck = false,
                    color = if (i == 6) MaterialTheme.colorScheme.BujoRed else MaterialTheme.colorScheme.FontMainColor
                )
            }, onClick = {
                scope.launch {
                    // The menu is hidden before the handler runs, and the 200 ms pause means any
                    // sheet or dialog the handler opens appears after the menu is dismissed.
                    expandedDelegate.value = false
                    delay(200L)
                    tagActionViewOnClick(
                        isEdit,
                        addViewTitle,
                        showBottomSheet,
                        isPro,
                        showProBuySheet,
                        showEmojiSheet,
                        onMove,
                        item,
                        showMoveToSheet,
                        showConfirmDialogDelegate,
                        i
                    )
                }
            })
            // A divider follows rows 2 and 5, which splits the menu into groups of indices 0 to 2,
            // 3 to 5, and 6 onward.
            if (i == 2 || i == 5) {
                DropdownMenuLine()
            }
        }
    }
}
