/*
 * Immutable snapshot of the list screen: the loaded items, the month's time list and the current
 * query inputs.
 */
package com.example.bujoandroid.feature_bujo.presentation.monthSummary.showList

import com.example.bujoandroid.feature_bujo.data.model.Month_summary_item

data class SummaryListState(
    val itemList: List<Month_summary_item> = emptyList<Month_summary_item>(),
    val timeList: List<Long> = emptyList<Long>(),
    val isFirst: Boolean = true,
    val belongTime: Long = 0L,
    val typeId: String = ""
)
