/*
 * A handler run when a drag-sort ends. It hands the current contents of thisList to the view model
 * as an OnSortEnd event.
 */
package com.example.bujoandroid.feature_bujo.presentation.monthSummary.type.components

import androidx.compose.runtime.MutableState
import com.example.bujoandroid.feature_bujo.data.model.Month_summary_type_list
import com.example.bujoandroid.feature_bujo.presentation.monthSummary.type.SummaryTypeEvent
import com.example.bujoandroid.feature_bujo.presentation.monthSummary.type.SummaryTypeViewModel

internal class CategoryEditSortEndAction(
    private val viewModel: SummaryTypeViewModel,
    private val thisList: MutableState<List<Month_summary_type_list>>
) : Function0<Unit> {
    override fun invoke() {
        // thisList.value is read at invoke time, so the event carries the list order as it stands
        // when sorting finishes.
        this.viewModel.onEvent(
            SummaryTypeEvent.OnSortEnd(
                this.thisList.value
            )
        )
    }
}
