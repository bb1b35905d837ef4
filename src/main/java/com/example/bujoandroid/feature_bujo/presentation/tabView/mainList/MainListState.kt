/*
 * Immutable snapshot of the bullet list and its settings; every field has a default, so
 * MainListState() gives an empty list with timeType -1.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.mainList

import com.example.bujoandroid.feature_bujo.data.data_source.BulletFull

data class MainListState (
    val bulletFullList: List<BulletFull> = emptyList(),
    val passCount: Int = 0,
    val ascending: Boolean = false,
    val timeType: Int = -1,
    val belongTime: Long = 0,
    val listVersion: Int = 0,
    val ascendingChange: Boolean = false
)
