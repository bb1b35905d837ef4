/*
 * Immutable screen state: the type list plus the add/edit form's fields and UI flags.
 */
package com.example.bujoandroid.feature_bujo.presentation.monthSummary.type

import androidx.compose.ui.text.input.TextFieldValue
import com.example.bujoandroid.feature_bujo.data.model.Month_summary_type_list
import java.util.UUID

data class SummaryTypeState(
    val list : List<Month_summary_type_list> = emptyList(),
    val addEditId: String = UUID.randomUUID().toString(),
    val addEditName: TextFieldValue = TextFieldValue(""),
    val addEditOrder: Short = 1,
    val toastMessage : String = "",
    val onDissMissClick : Boolean = false,
    val isEditClick : Boolean = false,
)
