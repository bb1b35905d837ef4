/*
 * Draws one row of a reorderable lazy list of summary categories. The row's shape depends on its
 * position: the first and last rows round their outer corners, so consecutive rows read as one
 * grouped card. The row's content is wrapped in the library's ReorderableItem, keyed by the
 * category id and tied to the shared ReorderableLazyListState, which lets rows be dragged to a new
 * order. The list state, sheet flag, delete id and confirm-dialog flag are passed straight through
 * to ReorderableCategoryItem. A divider then separates the row from the next one.
 */
package com.example.bujoandroid.feature_bujo.presentation.monthSummary.type.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.example.bujoandroid.feature_bujo.data.model.Month_summary_type_list
import com.example.bujoandroid.feature_bujo.presentation.monthSummary.type.SummaryTypeViewModel
import com.example.bujoandroid.ui.theme.LineColor
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState

class ItemsIndexedItem(private val items:List<Any?>, private val thisListState: MutableState<List<Month_summary_type_list>>,
                       private val reorderableLazyListState: ReorderableLazyListState, private val viewModel: SummaryTypeViewModel, private val chooseTypeIdState: State<String>,
                       private val showCategorySheet:Ref.ObjectRef<MutableState<Boolean>>, private val coroutineScope: CoroutineScope,
                       private val deleteIdState:MutableState<String>, private val showConfirmDialogState:MutableState<Boolean>
){
    /**
     * Being an operator, the instance can be called like a function once per index inside a lazy
     * list item scope.
     */
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        //It is a list of month_summary_type data
        val summaryCategory = items[index] as Month_summary_type_list
        val isFirst = index == 0
        // isLast is measured against thisListState, not items, so both lists need the same length
        // for the bottom shape and the divider to fall on the final row.
        val isLast = index == thisListState.value.lastIndex
        // With three rows, index 0 rounds its top, index 1 stays square and index 2 rounds its
        // bottom. A single row is both first and last and gets a 30dp pill, which is why that case
        // is tested first.
        val pillRoundedShape =
            when {
                isFirst && isLast -> RoundedCornerShape(30.dp) // 兩端都圓就是藥丸形狀
                isFirst -> RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp) // 上半圓
                isLast -> RoundedCornerShape(bottomEnd = 16.dp, bottomStart = 16.dp) // 下半圓
                else -> RoundedCornerShape(0.dp) // 中間直角
            }
        // Remembered per row, so the flag survives this row's recomposition; it is passed on
        // together with the library's own isDraggingItem.
        val isDraggingState = remember {
            mutableStateOf(false)
        }
        Column(verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            // Padding comes before clip, so the rounded shape is cut inside the 16dp margin and
            // the margin stays outside the corners.
            Box(modifier = Modifier
                .padding(horizontal = 16.dp)
                .clip(pillRoundedShape),
                contentAlignment = Alignment.Center) {
                //整行的大小佈局
                Box(modifier = Modifier
                    .fillMaxWidth(),
                    contentAlignment = Alignment.Center){
                    //可拖曳排序的項目，以id作為key
                    itemScope.ReorderableItem(reorderableLazyListState, summaryCategory.id) { isDraggingItem ->
                        ReorderableCategoryItem(summaryCategory,viewModel,this@Box,chooseTypeIdState,thisListState,
                            showCategorySheet,isDraggingState,coroutineScope, deleteIdState, showConfirmDialogState)(this, isDraggingItem)
                    }

                }
            }
            // The divider is 32dp in from each side, twice the card's padding, so it is narrower
            // than the card; it is left out under the last row.
            if(!isLast){
                HorizontalDivider(
                    modifier = Modifier
                        .padding(horizontal = 16.dp * 2),
                    color = MaterialTheme.colorScheme.LineColor
                )
            }

        }
    }
}
