/*
 * Draws one collection node as a row with an icon, a name, optional action controls and an expand
 * toggle. When the node is open, or forceOpen is set, it then draws its children by calling
 * itself, next to an indented vertical guide line. Open state is not kept here: the toggle only
 * reports a flipped is_open value through onOpenClick, and the tree redraws when the caller passes
 * an updated node. Every callback is handed down unchanged, so events from any depth reach the
 * same handlers. Reordering swaps entries in the sibling SortItem list that the parent call
 * builds.
 */
package com.example.bujoandroid.feature_bujo.presentation.collection

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.example.bujoandroid.core.util.ConstantsBase
import com.example.bujoandroid.feature_bujo.presentation.tabView.components.SelectItem
import com.example.bujoandroid.feature_bujo.presentation.tabView.components.SortItem
import com.example.bujoandroid.ui.theme.FontMainColor
import com.example.bujoandroid.ui.theme.IconColor
import com.example.bujoandroid.ui.theme.LineColor

import java.util.Collections

/**
 * sortList holds this node and its siblings; a move is applied to a copy and returned through
 * onMove. depth sets the start padding at 16 dp per level, so depth 2 gives 32 dp.
 */
@Composable
fun CollectionTreeNodeComposable(
    sortList: List<SortItem>,
    node: CollectionTreeNode,
    depth: Int,
    isActionMode: Boolean,
    hideActions: Boolean = false,
    forceOpen: Boolean = false,
    initSelectList : List<SelectItem> = emptyList(),
    onOpenClick: (String, Short) -> Unit,
    onSubItemClose: () -> Unit,
    onMove: (List<SortItem>) -> Unit,
    onSelectedEmoji: (String, String) -> Unit,
    onDeleteItem: (String) -> Unit,
    onSelectItems: (List<SelectItem>) -> Unit = {},
    onFlagChange: (Boolean) -> Unit = {},
) {
    // Holds the SelectItem for this node when initSelectList has one; otherwise it stays empty.
    var selectList by remember { mutableStateOf(listOf<SelectItem>()) }
    // Keyed on initSelectList, so the lookup runs again for each new list. If no entry matches
    // node.coll.id, the earlier value is kept rather than cleared.
    LaunchedEffect(initSelectList) {
        initSelectList.find { it.id == node.coll.id }?.let {
            selectList = listOf(it)
        }
    }
    // 記憶 Interaction Source
    val interactionSource = remember { MutableInteractionSource() }
    // The whole row is clickable with no ripple, since indication is null.
    Row (
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = (16 * depth).dp)
            .padding(vertical = 3.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
            ) {
                // A tap reports this node alone as a one-element list, built from its id, name and
                // icon.
                onSelectItems(
                    listOf(SelectItem(id = node.coll.id, name = node.coll.name, icon = node.coll.icon))
                )
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // アイコン部
        if (node.coll.icon == "≡") {
            // Used when the icon string is "≡": the shared collection vector from ConstantsBase is
            // drawn in place of a text glyph.
            Icon(
                imageVector = ConstantsBase.collectionImageVector,
                contentDescription = "集子",
                modifier = Modifier
                    .size(18.dp)
                    .width(18.dp),
                tint = MaterialTheme.colorScheme.FontMainColor,
            )
        }else{
            // Any other icon string is drawn as centered monospace text. It uses the same 18 dp
            // width as the vector, so the names line up.
            Text(
                text = node.coll.icon,
                modifier = Modifier.width(18.dp),
                color = MaterialTheme.colorScheme.FontMainColor,
                fontSize = 18.sp,
                fontFamily = FontFamily.Monospace,
                lineHeight = 18.sp,
                textAlign = TextAlign.Center
            )
        }
        Spacer(modifier = Modifier.width(10.dp))
        // 名前部
        Text(
            text = node.coll.name,
            color = MaterialTheme.colorScheme.FontMainColor,
            fontSize = (15.5).sp,
            fontFamily = FontFamily.Monospace,
            lineHeight = (15.5).sp,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
        )
        // スペーサ
        Spacer(modifier = Modifier.weight(1f))
        // アクションボタン部
        if(!hideActions) {
            // The move lambda copies sortList, finds the entry whose id matches, and swaps it with
            // a neighbour.
            CollectionActionView(
                item = node,
                addColBot = isActionMode,
                onSubItemClose = onSubItemClose,
                onMove = {type, id ->
                    val sortList = sortList
                        .toMutableList()
                    val findIndex = sortList.indexOfFirst { it.id == id }
                    if (findIndex != -1) {
                        // "up" swaps with the previous entry unless the node is already first. For
                        // example, moving c up in [a, b, c] gives [a, c, b]. Only positions
                        // change; each SortItem keeps its order value.
                        if (type == "up" ){
                            if (findIndex != 0){
                                Collections.swap(sortList, findIndex, findIndex-1)
                                onMove(sortList)
                            }
                        }else if (type == "down" ){
                            // "down" swaps with the next entry unless the node is already last. An
                            // edge move, an unknown id or any other type string produces no onMove
                            // call.
                            if (findIndex != sortList.size-1){
                                Collections.swap(sortList, findIndex, findIndex+1)
                                onMove(sortList)
                            }
                        }
                    }
                },
                onSelectedEmoji = onSelectedEmoji,
                onDeleteItem = onDeleteItem,
                addShowDot = onFlagChange,
            )
        }
        // 子があれば、開閉アイコンを表示。
        if (node.children.isNotEmpty()) {
            // The expanded arrow shows when the stored is_open is 1 or forceOpen is true; any
            // other value shows the right arrow.
            val icon = if (node.coll.is_open == (1).toShort() || forceOpen) {
                Icons.Default.ExpandMore
            }else{
                Icons.AutoMirrored.Filled.KeyboardArrowRight
            }
            val currentIconTint = MaterialTheme.colorScheme.IconColor // 現在の値を取得
            // 記憶 Interaction Source
            val interactionSource = remember { MutableInteractionSource() }

            // The toggle has its own clickable, so a tap on it is handled here and not as a row
            // selection.
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier
                    .clip(RoundedCornerShape(7.dp))
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                    ){
                        // Sends the flipped value: 1 becomes 0, and any other value becomes 1.
                        // forceOpen is not checked here, so with forceOpen set the children stay
                        // shown even after a close is reported.
                        onOpenClick(node.coll.id, if (node.coll.is_open == (1).toShort()) (0).toShort() else (1).toShort())
                    }
                    .padding(end = 5.5.dp)
                    .padding(start = 8.dp)
                    .height(28.dp)
                    .size(24.dp),
                tint = currentIconTint,
            )
        }
    }
    // 子要素の表示
    if (node.coll.is_open == (1).toShort() || forceOpen) {
        // Children are drawn only when the node is expanded and has at least one child.
        if (node.children.isNotEmpty()) {
            // The height is IntrinsicSize.Max so that the divider in the guide box stretches to
            // the full height of the child column.
            Box(
                modifier = Modifier
                    .height(IntrinsicSize.Max)
                ,
                contentAlignment = Alignment.CenterStart,
            ) {
                // This box is indented like the parent row, so the guide line sits under the
                // parent's icon.
                Box(
                    modifier = Modifier
                        .width(IntrinsicSize.Max)
                        .padding(start = (16 * depth).dp),
                    contentAlignment = Alignment.Center,
                ) {
                    VerticalDivider(
                        color = MaterialTheme.colorScheme.LineColor,
                    )
                    // This text is fully transparent (alpha 0). It only gives the box the 18 dp
                    // icon width, so the centered divider lines up with the icon's middle.
                    Text(
                        text = node.coll.icon,
                        modifier = Modifier.width(18.dp),
                        color = MaterialTheme.colorScheme.FontMainColor.copy(alpha = 0f),
                        fontSize = 18.sp,
                    )
                }
                // The 10 dp start padding matches the gap between the icon and the name in the row
                // above.
                Column(
                    modifier = Modifier
                        .padding(start = 10.dp)
                ) {
                    node.children.forEach { child ->
                        val sortList = node.children.map {
                            SortItem(id = it.coll.id, order = it.coll.order)
                        }
                        // The recursive call passes depth + 1 and the same flags. Because
                        // forceOpen is passed down, every descendant is expanded too.
                        CollectionTreeNodeComposable(
                            sortList = sortList,
                            node = child,
                            depth = depth + 1,
                            isActionMode = isActionMode,
                            hideActions = hideActions,
                            forceOpen = forceOpen,
                            initSelectList = initSelectList,
                            onOpenClick = onOpenClick,
                            onSubItemClose = onSubItemClose,
                            onMove = onMove,
                            onSelectedEmoji = onSelectedEmoji,
                            onDeleteItem = onDeleteItem,
                            onSelectItems = { onSelectItems(it) },
                            onFlagChange = onFlagChange,
                        )
                    }
                }
            }
        }
    }
}
