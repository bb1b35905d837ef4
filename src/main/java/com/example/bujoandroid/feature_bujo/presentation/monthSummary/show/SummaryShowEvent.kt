/*
 * Defines the UI events the month summary show screen sends to its ViewModel.
 */
package com.example.bujoandroid.feature_bujo.presentation.monthSummary.show

sealed class SummaryShowEvent {

    data class InitData (val belongTime: Long, val typeId: String) : SummaryShowEvent()
}
