/*
 * Holds the immutable UI state of the month summary show screen: loaded items plus the requested
 * time and type.
 */
package com.example.bujoandroid.feature_bujo.presentation.monthSummary.show

import com.example.bujoandroid.feature_bujo.data.data_source.SummaryFull

data class SummaryShowState (
    val itemList: List<SummaryFull> = emptyList(),
    val isFirst: Boolean = true,
    val belongTime: Long = 0L,
    val typeId: String = ""
)
