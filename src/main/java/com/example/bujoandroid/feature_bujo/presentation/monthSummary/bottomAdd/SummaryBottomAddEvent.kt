/*
 * Sealed set of actions for the month-summary bottom add panel, so a `when` over them must cover
 * every case.
 */
package com.example.bujoandroid.feature_bujo.presentation.monthSummary.bottomAdd

import androidx.compose.ui.text.input.TextFieldValue

sealed class SummaryBottomAddEvent {

    /**
     * TextFieldValue carries the cursor and selection along with the text.
     */
    data class TitleValueChange(val title: TextFieldValue) : SummaryBottomAddEvent()

    data class InitData(
        val belongTime: Long,
        val summaryId: String
    ) : SummaryBottomAddEvent()

    object ChangeImportant : SummaryBottomAddEvent()

    object AddItem : SummaryBottomAddEvent()

    object ChangeDimiss : SummaryBottomAddEvent()
}
