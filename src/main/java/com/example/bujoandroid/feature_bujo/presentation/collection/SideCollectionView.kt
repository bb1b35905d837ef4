/*
 * Renders the view model's collections as a column of tree nodes and turns each node's callbacks
 * into view-model events. On first composition it asks the model to load data. The collected pro
 * flag decides whether nodes run in action mode. Selecting items passes the first selected item's
 * id, name and icon to the caller, and flag changes go straight to onToggle.
 */
package com.example.bujoandroid.feature_bujo.presentation.collection

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.example.bujoandroid.feature_bujo.presentation.tabView.components.SelectItem
import com.example.bujoandroid.feature_bujo.presentation.tabView.components.SortItem

/**
 * onClick receives, in order, the id, name and icon of the first item in a selection.
 */
@Composable
fun SideCollectionView(
    onClick: (String, String, String) -> Unit,
    onToggle: (Boolean) -> Unit = {},
    model: AddCollectionViewModel = hiltViewModel()
) {
    val state = model.state.value
    val isPro = model.isPro.collectAsState()
    // Keyed on Unit, so GetData is sent once when this enters composition, not again on
    // recomposition.
    LaunchedEffect(Unit, block = {
        model.onEvent(AddCollectionEvent.GetData)
    })

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 5.dp)

    ) {

        for (coll in state.collectionList){
            // Each top-level node gets the same sort list, built from all top-level collections'
            // ids and orders and rebuilt for every node on each recomposition.
            CollectionTreeNodeComposable(
                sortList = state.collectionList.map { SortItem(it.coll.id,it.coll.order) },
                node = coll ,
                depth = 0,
                isActionMode = isPro.value,
                hideActions = false,
                forceOpen = false,
                onOpenClick = {id: String, isOpen: Short ->
                    model.onEvent(AddCollectionEvent.UpDataIsIpen(id,isOpen))
                },
                onSubItemClose = { model.onEvent(AddCollectionEvent.TitleValueChange(TextFieldValue(""))) },
                onMove = { model.onEvent(AddCollectionEvent.MoveUpDown(it)) },
                onSelectedEmoji = { id, icon -> model.onEvent(AddCollectionEvent.UpDataIcon(id, icon)) },
                onDeleteItem = { model.onEvent(AddCollectionEvent.DeleteItem((it))) },
                onSelectItems = {
                    onClick(
                        it[0].id,
                        it[0].name,
                        it[0].icon
                    )
                },
                onFlagChange = onToggle
            )

        }
    }
}
