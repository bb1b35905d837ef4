/*
 * Shows a picker that moves the item identified by moveId either to a tag or to an empty tag id,
 * using AddTagViewModel as the single source of tag data and the target of every action. When the
 * picker enters composition it requests the data. It then shows a header box followed by the tag
 * tree from state.tagList. Both the header and a tag selection send MoveTo and then call
 * onDismiss. The remaining tree callbacks forward expand state, title reset, reordering and icon
 * changes to the same view model without closing the view.
 */
package com.example.bujoandroid.feature_bujo.presentation.tag

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.example.bujoandroid.R
import com.example.bujoandroid.core.util.ConstantsBase
import com.example.bujoandroid.core.util.Font.FontManager
import com.example.bujoandroid.core.util.Font.titleSizeFixed
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.feature_bujo.presentation.tabView.components.SortItem
import com.example.bujoandroid.ui.theme.FontMainColor
import com.example.bujoandroid.ui.theme.ThirdBgColor

@Composable
fun MoveToTagView(
    moveId: String,
    onDismiss: () -> Unit,

    model: AddTagViewModel = hiltViewModel(),
) {
    // This is read again on every recomposition, so tagList and the isTagOrDescendant check use
    // the current snapshot of the view model state.
    val state = model.state.value
    val context = LocalContext.current
    // This is the separator placed between the two header strings: nothing for a Chinese locale
    // and one space for any other locale.
    val symbols = if (Utils.isChineseLocale(context)){
        ""
    }else{
        " "
    }
    val fontManager = FontManager.getInstance(context)

    // Keying on Unit runs GetData once when the view enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        model.onEvent(AddTagEvent.GetData)
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxSize()
            .fillMaxHeight()
    ) {

        // 移动到标签
        Spacer(
            modifier = Modifier
                .height(10.dp)
        )
        // This header box is the move target for an empty tag id. The indication is null, so a tap
        // gives no visual ripple.
        Box(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.ThirdBgColor, shape = RoundedCornerShape(7.dp))
                .padding(horizontal = 10.dp, vertical = 10.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // MoveTo is sent before onDismiss, so the event reaches the view model even if
                    // dismissing removes this view.
                    model.onEvent(AddTagEvent.MoveTo(moveId, ""))
                    onDismiss()
                },
            contentAlignment = Alignment.Center
        ) {
            // The label joins the "move_to" and "tag" resources with the locale-dependent
            // separator.
            val text = stringResource(id = R.string.move_to) + symbols + stringResource(id = R.string.tag)
            Text(
                text = text,
                color = MaterialTheme.colorScheme.FontMainColor,
                fontSize = titleSizeFixed(fontManager = fontManager).value.sp,
                fontWeight = ConstantsBase.bujoBlod,
                lineHeight = (titleSizeFixed(fontManager = fontManager).value * 1.2).sp,
            )
        }
        // 标签列表
        val tagList = state.tagList
        // The start padding of 21 dp lines the tree up with the header's 16 dp outer padding plus
        // 5 dp. The end padding of 13 dp is 8 dp plus 5 dp.
        LazyColumn(
            contentPadding = PaddingValues(start = 16.dp + 5.dp, end = 8.dp + 5.dp),
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxSize()
        ) {
            // Each top-level node is rendered at depth 0 in single-select mode with forced
            // expansion. sortList is rebuilt for each node from the id and order of every
            // top-level tag, and MoveUpDown receives that kind of list back.
            items(tagList) { node ->
                TagTreeNodeComposable(
                    sortList = state.tagList.map { SortItem(it.tag.id, it.tag.order) },
                    node = node,
                    depth = 0,
                    showActions = true,
                    selectMode = true,
                    singleSelect = true,
                    forceExpanded = true,
                    onOpenClick = { id, isOpen ->
                        model.onEvent(AddTagEvent.UpDataIsIpen(id, isOpen))
                    },
                    onSubItemClose = {
                        model.onEvent(AddTagEvent.TitleValueChange(TextFieldValue("")))
                    },
                    onMove = { list ->
                        model.onEvent(AddTagEvent.MoveUpDown(list))
                    },
                    onSelectedEmoji = { id, icon ->
                        model.onEvent(AddTagEvent.UpDataIcon(id, icon))
                    },
                    onDeleteItem = {

                    },

                    onSelectChange = { item ->
                        val moItem = item[0]
                        if (!isTagOrDescendant(state.tagList, moveId, moItem.id)){
                            // item[0] assumes a non-empty list. Choosing the tag being moved, or
                            // one of its descendants, is ignored, and the view stays open.
                            model.onEvent(AddTagEvent.MoveTo(moveId, moItem.id))
                            onDismiss()
                        }
                    },
                )
            }

        }

    }
}
