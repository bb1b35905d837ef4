/*
 * InitData hands the view model a belongTime and typeId to load.
 */
package com.example.bujoandroid.feature_bujo.presentation.monthSummary.showList

sealed class SummaryListEvent {
    data class InitData(val belongTime: Long, val typeId: String) : SummaryListEvent()
}
