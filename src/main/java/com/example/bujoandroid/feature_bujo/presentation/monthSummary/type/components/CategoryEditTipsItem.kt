/*
 * Renders the tips row of the category list: a 10dp spacer, then a rounded row showing the tips
 * text. The row's checked value is bound to monthSummaryShowTop. Changing it saves the new value
 * through AppSettings and then sends ChangeIsShowTop to the view model.
 */
package com.example.bujoandroid.feature_bujo.presentation.monthSummary.type.components

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.example.bujoandroid.core.util.AppSettings
import com.example.bujoandroid.feature_bujo.presentation.monthSummary.type.SummaryTypeEvent
import com.example.bujoandroid.feature_bujo.presentation.monthSummary.type.SummaryTypeViewModel
import com.example.bujoandroid.ui.theme.MainBgColor

internal class CategoryEditTipsItem(
    private val tips: String,
    private val context: Context,
    private val viewModel: SummaryTypeViewModel,
    private val monthSummaryShowTop: State<Boolean>
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // Only a spacer above the row is emitted here, while the default item adds 30dp spacers on
        // both sides.
        Spacer(modifier = Modifier.height(10.dp))
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .clip(RoundedCornerShape(30.dp))
                .background(MaterialTheme.colorScheme.MainBgColor, RoundedCornerShape(30.dp))
        ) {
            // The checked value is read from monthSummaryShowTop, not from the callback argument,
            // so the row shows a change only once that state updates. The setting is written
            // before the event is sent, so the stored value is already current when the view model
            // handles ChangeIsShowTop.
            CategoryEditItem(
                this@CategoryEditTipsItem.tips,
                true,
                false,
                this@CategoryEditTipsItem.monthSummaryShowTop.value,
                onCheckedChange = { checked: Boolean ->
                    // Persist the "show on top" switch and notify the view model
                    AppSettings.setMonthSummaryShowTop(context, checked)
                    viewModel.onEvent(SummaryTypeEvent.ChangeIsShowTop(checked))
                }
            )
        }
    }
}
