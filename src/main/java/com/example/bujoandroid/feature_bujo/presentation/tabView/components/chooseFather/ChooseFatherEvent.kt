/*
 * Actions the chooser screen sends to its view model: load by time, reload from the current state,
 * or edit the search keyword.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.components.chooseFather

import androidx.compose.ui.text.input.TextFieldValue

sealed class ChooseFatherEvent {
    data class GetList1(val timeType: Int, val belongTime: Long) : ChooseFatherEvent()

    object GetList2 : ChooseFatherEvent()

    data class TitleValueChange(val keywork: TextFieldValue) : ChooseFatherEvent()
}
