/*
 * Sealed set of actions for the month summary type screen, so a `when` over them can be
 * exhaustive; the two objects carry no data.
 */
package com.example.bujoandroid.feature_bujo.presentation.monthSummary.type

import androidx.compose.ui.text.input.TextFieldValue
import com.example.bujoandroid.feature_bujo.data.model.Month_summary_type_list

sealed class SummaryTypeEvent {
    data class OnSortEnd(val list: List<Month_summary_type_list>) : SummaryTypeEvent()
    data class DeleteItem(val id: String, val change: Boolean) : SummaryTypeEvent()
    /**
     * id, name and order mirror SummaryTypeState's addEditId, addEditName and addEditOrder fields,
     * but name arrives as a plain String rather than a TextFieldValue.
     */
    data class EditClick(val id: String, val name: String, val order: Short) : SummaryTypeEvent()
    data class TitleValueChange(val name: TextFieldValue) : SummaryTypeEvent()
    data class ChangeIsShowTop(val bool: Boolean) : SummaryTypeEvent()
    data class ChangeDefaultId(val typeId: String) : SummaryTypeEvent()
    object OnSend : SummaryTypeEvent()
    object OnDissMissDone : SummaryTypeEvent()
}
