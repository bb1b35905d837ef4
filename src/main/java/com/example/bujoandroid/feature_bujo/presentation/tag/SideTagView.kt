/*
 * Shows the tags from AddTagViewModel as a column of top-level TagTreeNodeComposable rows and asks
 * the view model for its data once, when the view first enters composition. Expanding, moving,
 * changing an icon, deleting and closing a sub-item are sent back to the view model as AddTagEvent
 * values. A selection goes to the caller through onClick, and the select-all toggle goes through
 * onCheckedChange. Whether actions are shown follows the view model's isPro flow.
 */
package com.example.bujoandroid.feature_bujo.presentation.tag

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.example.bujoandroid.feature_bujo.presentation.tabView.components.SelectItem
import com.example.bujoandroid.feature_bujo.presentation.tabView.components.SortItem

@Composable
fun SideTagView(
    onClick: (id: String, name: String, icon: String) -> Unit,
    onCheckedChange: (Boolean) -> Unit = {},
    model: AddTagViewModel = hiltViewModel(),
) {
    val size = model.state.value
    // collectAsState turns the isPro flow into Compose state, so the rows are redrawn with or
    // without actions whenever it emits.
    val canCreateNewTag = model.isPro.collectAsState()
    // Keyed on Unit, the load runs once per entry into composition, not on every recomposition.
    LaunchedEffect(Unit) { model.onEvent(AddTagEvent.GetData) }
    val modifier = Modifier
        .fillMaxWidth()
        .padding(top = 5.dp)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the top-level nodes are looped here, each drawn at depth 0.
        for (branch in size.tagList) {
            TagTreeNodeComposable(

                sortList = size.tagList.map { SortItem(it.tag.id, it.tag.order) },
                node = branch,
                depth = 0,
                showActions = canCreateNewTag.value,
                selectMode = false,
                singleSelect = false,
                forceExpanded = false,
                onOpenClick = { id, isOpen -> model.onEvent(AddTagEvent.UpDataIsIpen(id, isOpen)) },
                onSubItemClose = { model.onEvent(AddTagEvent.TitleValueChange(TextFieldValue(""))) },
                onMove = { model.onEvent(AddTagEvent.MoveUpDown(it)) },
                onSelectedEmoji = { id, icon ->
                    model.onEvent(AddTagEvent.UpDataIcon(id, icon))
                },
                onDeleteItem = { id -> model.onEvent(AddTagEvent.DeleteItem(id)) },
                onSelectChange = { moveToList ->
                    // Only the first selected tag is reported back
                    val item: SelectItem = moveToList[0]
                    onClick(item.id, item.name, item.icon)
                },
                onSelectAllChange = onCheckedChange,
                allSelected = true,
            )
        }
    }
}
