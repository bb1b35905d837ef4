/*
 * Renders the fixed daily-summary category as one row of a lazy list, with a 30dp spacer above and
 * below it. The row's label comes from monthSummaryDefaultName. Its third flag is true only while
 * chooseTypeId holds "daily_summary". Tapping the row sends an EditClick for that id, with order
 * 1, to the view model. It then sets the MutableState held in showCategorySheet to true.
 */
package com.example.bujoandroid.feature_bujo.presentation.monthSummary.type.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.example.bujoandroid.feature_bujo.presentation.monthSummary.type.SummaryTypeEvent
import com.example.bujoandroid.feature_bujo.presentation.monthSummary.type.SummaryTypeViewModel
import com.example.bujoandroid.ui.theme.MainBgColor
import kotlin.jvm.internal.Ref

internal class CategoryEditDefaultItem(
    private val monthSummaryDefaultName: State<String>,
    private val chooseTypeId: State<String>,
    private val viewModel: SummaryTypeViewModel,
    private val showCategorySheet: Ref.ObjectRef<MutableState<Boolean>>
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        Spacer(modifier = Modifier.height(30.dp))
        // The click lambda reads headerTextState.value at tap time, so EditClick carries the name
        // as it is then, not as it was at composition.
        val headerTextState = this.monthSummaryDefaultName
        // Clipping and background use the same 30dp rounded shape, so the child row is cut to the
        // rounded corners and not only painted behind them.
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .clip(RoundedCornerShape(30.dp))
                .background(MaterialTheme.colorScheme.MainBgColor, RoundedCornerShape(30.dp))
        ) {
            // The sheet flag is set after onEvent, so the view model has already received the edit
            // target when the flag turns true.
            CategoryEditItem(
                headerTextState.value,
                false,
                this@CategoryEditDefaultItem.chooseTypeId.value == "daily_summary",
                onClick = {
                    viewModel.onEvent(
                        SummaryTypeEvent.EditClick(
                            "daily_summary",
                            headerTextState.value,
                            1
                        )
                    )
                    showCategorySheet.element.value = true
                }
            )
        }
        Spacer(modifier = Modifier.height(30.dp))
    }
}
