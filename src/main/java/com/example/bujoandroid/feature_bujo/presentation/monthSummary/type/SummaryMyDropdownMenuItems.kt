/*
 * Renders the month-summary dropdown rows from actionListIds and is called like a function inside
 * a menu's ColumnScope. Each click launches a coroutine on scope that dismisses the menu, waits,
 * and then opens the category sheet, opens the category-edit sheet, asks for Pro, or saves the
 * picked summary type. The first two rows are actions, and every later row maps to an entry of
 * state.list shifted by two.
 */
package com.example.bujoandroid.feature_bujo.presentation.monthSummary.type

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.vector.ImageVector

import com.example.bujoandroid.core.components.DropdownMenuLine
import com.example.bujoandroid.core.components.menu.MyDropdownMenuItem
import com.example.bujoandroid.core.util.AppSettings
import com.example.bujoandroid.ui.theme.FontMainColor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * actionIconList needs at least as many entries as actionListIds, and state.list needs one entry
 * for each row from index 2 onward, or the index lookups throw.
 */
class SummaryMyDropdownMenuItems(
    private val actionListIds: MutableState<List<String>>,
    private val actionIconList: MutableState<List<ImageVector>>,
    private val monthSummaryDefaultName: State<String>,
    private val state: SummaryTypeState,
    private val chooseTypeId: State<String>,
    private val scope: CoroutineScope,
    private val onDismissRequest: () -> Unit,
    private val onShowPro: () -> Unit,
    private val viewModel: SummaryTypeViewModel,
    private val showCategorySheet: MutableState<Boolean>,
    private val showCategoryEditSheet: MutableState<Boolean>,
    private val context: Context,
    private val isPro: State<Boolean>
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // Row 2 shows monthSummaryDefaultName instead of its own label. Rows 0 and 1 and the
        // currently chosen type show their icon; the other types hide it.
        actionListIds.value.forEachIndexed { index, text ->
            DropdownMenuItem(
                text = {
                    MyDropdownMenuItem(
                        imageVector = actionIconList.value[index],
                        hideIcon = (index > 1) && getIndex(state, chooseTypeId) != index,
                        contentDescription = actionListIds.value[index],
                        text = if (index == 2) monthSummaryDefaultName.value else text,
                        isCheck = false,
                        color = MaterialTheme.colorScheme.FontMainColor
                    )
                },
                onClick = {
                    scope.launch {
                        onDismissRequest()
                        // The chosen action runs 200 ms after the dismiss request; the wait
                        // suspends only the launched coroutine, not the click handler.
                        delay(200)

                        // Item 0 needs Pro; items 0 and 1 open sheets, the rest pick a summary type
                        if ((isPro.value || index != 0)) {
                            if (index == 0) {
                                viewModel.clearData()
                                showCategorySheet.value = true
                            } else if (index == 1) {
                                showCategoryEditSheet.value = true
                            } else {
                                // Row index minus two gives the list position, so row 2 picks
                                // state.list[0] and row 4 picks state.list[2].
                                val activeId: String = state.list[index - 2].id
                                // The id is written to AppSettings first and only then sent to
                                // viewModel as the new default.
                                AppSettings.setMonthSummaryTypeId(context, activeId)
                                viewModel.onEvent(
                                    SummaryTypeEvent.ChangeDefaultId(activeId)
                                )
                            }
                        } else {
                            onShowPro()
                        }
                    }
                }
            )
            // A divider follows row 1, separating the two sheet actions from the summary type rows
            // below.
            if (index == 1) DropdownMenuLine()
        }
    }
}
