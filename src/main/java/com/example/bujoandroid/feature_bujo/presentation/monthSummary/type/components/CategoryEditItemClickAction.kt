/*
 * The click handler for a listed category. It builds an EditClick from the item's id, name and
 * order, sends it to the view model, and then sets the sheet flag held in showCategorySheet to
 * true.
 */
package com.example.bujoandroid.feature_bujo.presentation.monthSummary.type.components

import androidx.compose.runtime.MutableState
import com.example.bujoandroid.feature_bujo.data.model.Month_summary_type_list
import com.example.bujoandroid.feature_bujo.presentation.monthSummary.type.SummaryTypeEvent
import com.example.bujoandroid.feature_bujo.presentation.monthSummary.type.SummaryTypeViewModel
import kotlin.jvm.internal.Ref

internal class CategoryEditItemClickAction(
    private val viewModel: SummaryTypeViewModel,
    private val item: Month_summary_type_list,
    private val showCategorySheet: Ref.ObjectRef<MutableState<Boolean>>
) : Function0<Unit> {
    override fun invoke() {
        this.viewModel.onEvent(SummaryTypeEvent.EditClick(this.item.id, this.item.name, this.item.order))
        // This runs after onEvent, so the edit target is already sent when the flag turns true.
        this.showCategorySheet.element.value = true
    }
}
