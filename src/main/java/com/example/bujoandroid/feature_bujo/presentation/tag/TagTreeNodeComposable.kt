/*
 * Draws one tag of a tag tree as a row and then, when the tag is open or expansion is forced,
 * draws each child the same way one level deeper. A click on the row drives selection: in
 * single-select mode it reports the tag at once, and in multi-select mode it toggles a per-row
 * local selection and then reports the tag. Outside single-select mode the row shows
 * TagActionView, whose move callback swaps the tag with a neighbour in sortList and hands the new
 * order to onMove. Open state is read from node.tag.is_open and never changed here; the chevron
 * only reports the flipped value through onOpenClick. Every callback and flag passes unchanged to
 * the children, along with depth + 1 and a sortList built from the siblings.
 */
package com.example.bujoandroid.feature_bujo.presentation.tag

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
import androidx.compose.material.icons.filled.CheckBoxOutlineBlank
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.icons.outlined.CheckBox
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

import com.example.bujoandroid.feature_bujo.presentation.tabView.components.SelectItem
import com.example.bujoandroid.feature_bujo.presentation.tabView.components.SortItem
import com.example.bujoandroid.ui.theme.FontMainColor
import com.example.bujoandroid.ui.theme.IconColor
import com.example.bujoandroid.ui.theme.LineColor

import java.util.Collections

@Composable
fun TagTreeNodeComposable(
    sortList: List<SortItem>,
    node: TagTreeNode,
    depth: Int,
    showActions: Boolean,
    selectMode: Boolean = false,
    singleSelect: Boolean = false,
    forceExpanded: Boolean = false,
    initSelectList: List<SelectItem> = emptyList(),
    onOpenClick: (tagId: String, double: Short) -> Unit,
    onSubItemClose: () -> Unit,
    onMove: (List<SortItem>) -> Unit,
    onSelectedEmoji: (tid: String, emoji: String) -> Unit,
    onDeleteItem: (String) -> Unit,
    onSelectChange: (t: List<SelectItem>) -> Unit = {},
    onSelectAllChange: (Boolean) -> Unit = {},
    allSelected: Boolean = false,
) {
    // Remembered per row instance and written only with this node's own tag, so it holds either
    // nothing or this one tag; no other row or parent reads it.
    var selectedItems by remember { mutableStateOf(listOf<SelectItem>()) }
    // The icon column is 18 dp wide (rowWidth plus modScale, which is 0 dp). The hidden guide text
    // below uses the same width, so the tree line sits centred under the icons.
    val rowWidth = 18.dp
    val modScale = 0.dp

    // Re-runs whenever initSelectList changes. It can only mark this tag as selected: an empty
    // list, or one without this tag, leaves the current local selection as it was.
    LaunchedEffect(initSelectList) {
        if (initSelectList.isNotEmpty()) {
            initSelectList.find { it.id == node.tag.id }?.let {
                selectedItems = listOf(it)
            }
        }
    }
    // The indent grows 16 dp per level, so a node at depth 2 starts 32 dp in. The row is clickable
    // with no ripple.
    val mod = Modifier
        .fillMaxWidth()
        .padding(start = (depth * 16).dp)
        .padding(vertical = 3.dp)
        .clickable(indication = null, interactionSource = remember { MutableInteractionSource() }) {
            // This runs before the selectMode branch. When both are true, only the selectMode
            // branch reports the click.
            if (allSelected && !selectMode) {
                // Outside select mode, a click on a row while allSelected is set reports this tag
                // as a one-item list.
                onSelectChange(listOf(SelectItem(node.tag.id, node.tag.name, node.tag.icon)))
            }
            if (selectMode) {
                // In single-select mode nothing is stored locally and no checkbox is drawn; the
                // tag is only reported.
                if (singleSelect) {
                    onSelectChange(listOf(SelectItem(node.tag.id, node.tag.name, node.tag.icon)))
                } else {
                    // Toggle this tag in the local selection
                    selectedItems = if (selectedItems.any { it.id == node.tag.id }) {
                        selectedItems.filter { it.id != node.tag.id }
                    } else {
                        selectedItems + SelectItem(
                            node.tag.id,
                            node.tag.name,
                            node.tag.icon
                        )
                    }
                    // The callback gets the same one-item list whether the tag was just added or
                    // removed, so the argument alone does not say which happened.
                    onSelectChange(listOf(SelectItem(node.tag.id, node.tag.name, node.tag.icon)))

                }
            }
        }

    Row(
        modifier = mod,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // Centring the icon in a fixed-width box keeps the names in line even when icons differ in
        // width.
        Text(
            node.tag.icon,
            modifier = Modifier.width(rowWidth + modScale),
            color = MaterialTheme.colorScheme.FontMainColor,
            fontSize = 18.sp,
            fontFamily = FontFamily.Monospace,
            textAlign = TextAlign.Center,
            lineHeight = 18.sp,
        )
        Spacer(modifier = Modifier.width(10.dp))
        Text(
            node.tag.name,
            color = MaterialTheme.colorScheme.FontMainColor,
            fontSize = 15.5.sp,
            fontFamily = FontFamily.Monospace,
            lineHeight = 15.5.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        // The weighted spacer takes up the free width, pushing the actions, checkbox or chevron to
        // the row's end.
        Spacer(modifier = Modifier.weight(1f))
        if (!singleSelect) {
            // Moves work on a copy of sortList, which holds this node and its siblings. For [a, b,
            // c] with "up" on b, idx is 1 and b is swapped with index 0, giving [b, a, c]. "up" on
            // the first item, "down" on the last, an id not in the list or any other action string
            // calls nothing.
            TagActionView(item = node,
                selected = showActions,
                onSubItemClose = onSubItemClose,
                onMove = { action, id ->
                    val oldList = sortList.toMutableList()
                    val idx = oldList.indexOfFirst { it.id == id }
                    if (idx != -1) {
                        if (action == "up") {
                            if (idx != 0) {
                                Collections.swap(oldList, idx, idx - 1)
                                onMove(oldList)
                            }
                        } else if (action == "down") {
                            if (idx != oldList.size - 1) {
                                Collections.swap(oldList, idx, idx + 1)
                                onMove(oldList)
                            }
                        }
                    }
                },
                onSelectedEmoji = onSelectedEmoji,
                onDeleteItem = onDeleteItem,
                onToggle = onSelectAllChange)
        }

        if (selectMode) {
            if (!singleSelect) {
                // The checkbox shows only the local toggle state, so it agrees with initSelectList
                // only after the effect above has run.
                val selected = selectedItems.any { it.id == node.tag.id }
                Icon(
                    imageVector = if (selected) Icons.Outlined.CheckBox
                    else Icons.Filled.CheckBoxOutlineBlank,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 5.5.dp)
                        .padding(start = 8.dp)
                        .height(28.dp)
                        .size(20.dp),
                    tint = if (selected) MaterialTheme.colorScheme.FontMainColor else MaterialTheme.colorScheme.IconColor
                )
            }
        } else {
            // Leaf tags get no chevron and so cannot report an open or close click.
            if (node.children.isNotEmpty()) {
                // With forceExpanded the chevron shows the open arrow even when is_open is 0.
                val isOpen = (node.tag.is_open == 1.toShort() || forceExpanded)
                val icon = if (isOpen) Icons.Filled.ExpandMore else Icons.AutoMirrored.Filled.KeyboardArrowRight
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier
                        .clip(RoundedCornerShape(7.dp))
                        .clickable(
                            indication = null,
                            interactionSource = remember { MutableInteractionSource() }
                        ) {
                            // The new value is flipped from is_open alone, ignoring forceExpanded:
                            // 1 sends 0, and any other value sends 1.
                            val s: Short = if (node.tag.is_open == 1.toShort()) 0 else 1
                            onOpenClick(node.tag.id, s)
                        }
                        .padding(end = 5.5.dp)
                        .padding(start = 8.dp)
                        .height(28.dp)
                        .size(24.dp),
                    tint = MaterialTheme.colorScheme.IconColor
                )
            }
        }

    }
    // Children show when the stored flag is 1 or expansion is forced. Collapsing therefore has no
    // effect on screen while forceExpanded is true.
    if (node.tag.is_open == 1.toShort() || forceExpanded) {
        if (node.children.isNotEmpty()) {
            // IntrinsicSize.Max height lets the vertical divider stretch to the full height of the
            // children column beside it.
            Box(
                Modifier.height(IntrinsicSize.Max),
                contentAlignment = Alignment.CenterStart
            ) {
                // This guide box gets the same depth indent as the parent row, so its line falls
                // under the parent's icon column.
                Box(
                    modifier = Modifier
                        .width(IntrinsicSize.Max)
                        .padding(start = (depth * 16).dp),
                    contentAlignment = Alignment.Center,

                ) {
                    VerticalDivider(
                        color = MaterialTheme.colorScheme.LineColor
                    )
                    // A fully transparent copy of the icon gives the guide box the same width as
                    // the visible icon column, which centres the divider under the icon.
                    Text(
                        node.tag.icon,
                        modifier = Modifier
                            .width(rowWidth + modScale),
                        color = MaterialTheme.colorScheme.FontMainColor.copy(alpha = 0f),
                        fontSize = 18.sp,
                    )
                }
                // The 10 dp start padding keeps the children clear of the guide line.
                Column(
                    modifier = Modifier.padding(start = 10.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    for (c in node.children) {
                        // Each child gets a sortList of all of this node's children as
                        // SortItem(id, order), built again on every pass of the loop. This keeps a
                        // child's up and down moves among its own siblings.
                        TagTreeNodeComposable(
                            sortList = node.children.map { SortItem(it.tag.id, it.tag.order) },
                            node = c,
                            depth = depth + 1,
                            showActions = showActions,
                            selectMode = selectMode,
                            singleSelect = singleSelect,
                            forceExpanded = forceExpanded,
                            initSelectList = initSelectList,
                            onOpenClick = onOpenClick,
                            onSubItemClose = onSubItemClose,
                            onMove = onMove,
                            onSelectedEmoji = onSelectedEmoji,
                            onDeleteItem = onDeleteItem,
                            onSelectChange = { list -> onSelectChange(list) },
                            onSelectAllChange = onSelectAllChange,
                            allSelected = allSelected,
                        )
                    }

                }
            }
        }
    }
}
