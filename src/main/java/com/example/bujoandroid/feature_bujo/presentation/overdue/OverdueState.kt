/*
 * Immutable overdue screen state: a BulletFull list, empty by default, and a timeType that
 * defaults to -1.
 */
package com.example.bujoandroid.feature_bujo.presentation.overdue

import com.example.bujoandroid.feature_bujo.data.data_source.BulletFull

data class OverdueState(
    val bulletFullList: List<BulletFull> = listOf(),
    val timeType:Int=-1,
)
