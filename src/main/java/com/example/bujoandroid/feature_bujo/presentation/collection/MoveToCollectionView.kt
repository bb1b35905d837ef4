/*
 * Builds a full-screen picker that chooses where the collection identified by moveId is moved. On
 * first composition it asks the view model to load data. It then draws the collection tree from
 * the view model's state. A top button sends MoveTo with an empty target id, and picking a tree
 * node sends MoveTo with that node's id. Both paths then call onDismiss. The tree's other
 * callbacks (open state, icon, reorder, close) are forwarded to the same view model as events.
 */
package com.example.bujoandroid.feature_bujo.presentation.collection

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
fun MoveToCollectionView(moveId: String, onDismiss:()->Unit, viewModel: AddCollectionViewModel = hiltViewModel()){
    // Read during composition, and the onSelectItems lambda below captures this same snapshot, so
    // the descendant check runs against the list as it was last drawn.
    val state = viewModel.state.value
    val context = LocalContext.current
    // The separator goes between the two title strings: nothing for a Chinese locale and one space
    // otherwise. So the title is "move_to" + " " + "coll" in other locales, but the two strings
    // are joined directly in Chinese.
    val space = if(Utils.isChineseLocale(context)){
        ""
    }else{
        " "
    }
    val fontManager = FontManager.getInstance(context)
    // Keyed on Unit, so GetData is sent once when the view enters composition, not again on
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.onEvent(AddCollectionEvent.GetData)
    }
    Column(Modifier.fillMaxSize().fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        Spacer(modifier = Modifier.height(10.dp))
        // Remembered so the same source survives recomposition. With indication set to null,
        // tapping the header shows no ripple.
        val ic = remember { MutableInteractionSource() }
        Box(modifier = Modifier
            .padding(start = 16.dp, end = 16.dp)
            .fillMaxWidth()
            .background(
                MaterialTheme.colorScheme.ThirdBgColor,
                shape = RoundedCornerShape(7.dp)
            )
            .padding(10.dp)
            .clickable(interactionSource = ic, indication = null) {
                // Uses an empty string as the target, unlike the tree below, which passes a node
                // id. The view closes right after the event is sent, whatever the view model does
                // with it.
                viewModel.onEvent(AddCollectionEvent.MoveTo(moveId, ""))
                onDismiss()
            },
            contentAlignment = Alignment.Center){
            // Line height is 1.2 times the font size, so a title size of 20 gives a 24 sp line.
            Text(text = stringResource(id = R.string.move_to)+space+stringResource(
                id = R.string.coll),
                color = MaterialTheme.colorScheme.FontMainColor,
                fontSize = titleSizeFixed(fontManager).value.sp,
                lineHeight = (titleSizeFixed(fontManager).value * 1.2).sp,
                fontWeight = ConstantsBase.bujoBlod

            )
        }

        LazyColumn(modifier = Modifier
            .padding(top = 16.dp)
            .fillMaxSize(), contentPadding = PaddingValues(start = 21.dp, end = 13.dp)
        ){
            // Each top-level collection becomes its own tree at depth 0. forceOpen keeps the trees
            // expanded, and hideActions suppresses their actions, so the tree serves only as a
            // target list here.
            items(state.collectionList){ node ->
                CollectionTreeNodeComposable(sortList = state.collectionList.map {
                    // The sort list pairs the id and order of every top-level collection. It is
                    // rebuilt for each row, and each row gets the same list.
                    SortItem(it.coll.id,it.coll.order)
                },
                    node = node,
                    depth = 0,
                    isActionMode = true,
                    hideActions = true,
                    forceOpen = true,
                    onOpenClick = {id,icon->
                        viewModel.onEvent(AddCollectionEvent.UpDataIsIpen(id,icon))
                    },
                    onMove = { moveList ->
                        viewModel.onEvent(AddCollectionEvent.MoveUpDown(moveList))
                    },
                    onSubItemClose = {
                        viewModel.onEvent(AddCollectionEvent.TitleValueChange(TextFieldValue("")))
                    },
                    onSelectedEmoji = {id,icon->
                        viewModel.onEvent(AddCollectionEvent.UpDataIcon(id,icon))
                    }, onDeleteItem = {},
                    onSelectItems = {items->
                        val item = items[0]
                        if(!isCollectionOrDescendant(state.collectionList, moveId, item.id)) {
                            // Only the first item is read, so an empty list would throw. Picking
                            // the collection being moved, or one of its descendants, does nothing
                            // and keeps the view open, so it never becomes its own ancestor.
                            viewModel.onEvent(AddCollectionEvent.MoveTo(moveId, item.id))
                            onDismiss()
                        }
                    }
                )
            }


        }
    }


}
