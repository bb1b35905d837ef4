/*
 * Three sealed events: an initial load keyed by time type, period and sort order, a reordered
 * bullet list, and the end of sorting.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.mainList

import com.example.bujoandroid.feature_bujo.data.data_source.BulletFull

sealed class MainListEvent() {
	data class InitData(val timeType: Int, val belongTime: Long, val ascending: Boolean) : MainListEvent()
	data class OnSort(val list: List<BulletFull>) : MainListEvent()
	object OnSortEnd : MainListEvent()
}
