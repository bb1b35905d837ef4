/*
 * Immutable holder for the search screen's two result lists, bullets and month summaries, each an
 * empty list by default.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.search

import com.example.bujoandroid.feature_bujo.data.data_source.BulletFull
import com.example.bujoandroid.feature_bujo.data.data_source.SummaryWithType

data class SearchState(
    val bulletFullList: List<BulletFull> = emptyList(),
    val monthSummaryList: List<SummaryWithType> = emptyList()
)
