/*
 * Draws the "add sub entry" row of the sub list: a Column holding one AddSubItemView with an add
 * icon and localized title, followed by a spacer. Both tap callbacks first send
 * SubListEvent.AddItemClick to the view model and then read isPro to choose between showing the
 * add-input view and raising the purchase sheet flag. The caller holds both flags, and this row
 * only ever sets them to true.
 */
package com.example.bujoandroid.feature_bujo.presentation.sub

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.example.bujoandroid.R
import com.example.bujoandroid.feature_bujo.data.model.Bullet_task_link
import com.example.bujoandroid.ui.theme.MainColor

import kotlin.jvm.internal.Ref

class SubListAddItemContent(
    private val navController: NavHostController,
    private val viewModel: SubListViewModel,
    private val showAddSubItemInputView: MutableState<Boolean>,
    private val showProBuySheet: Ref.ObjectRef<MutableState<Boolean>>,
    private val isPro: State<Boolean>
) {
    /**
     * The invoke operator lets an instance be called directly with a lazy item scope and an index.
     */
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // It is not remembered, so a new object is built on every recomposition.
        var starBt = Bullet_task_link("", "", 0, "", 0L, 0, 0, 0L, "", "", 0, 0, 0)
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start

        ) {
            AddSubItemView(
                starBt,
                false,
                navController = navController,
                vector = Icons.Default.Add,
                color = MaterialTheme.colorScheme.MainColor,
                title = stringResource(R.string.addSubEntry),
                strikeThrough = false,
                onTaskClick = {
                    viewModel.onEvent(SubListEvent.AddItemClick)
                    if(isPro.value){
                        // Only pro users reach the inline add input.
                        showAddSubItemInputView.value = true
                    }else{
                        // Writes the state held in the shared reference's element, so any holder
                        // of the same Ref sees the change.
                        showProBuySheet.element.value = true
                    }
                },
                onClick = {
                    viewModel.onEvent(SubListEvent.AddItemClick)
                    if(isPro.value){
                        // This mirrors onTaskClick, so both tap paths behave the same way.
                        showAddSubItemInputView.value = true
                    }else{
                        showProBuySheet.element.value = true
                    }
                }
            )
            // Leaves a fixed 50 dp gap below the add row.
            Spacer(Modifier.height(50.dp))
        }
    }
}
