/*
 * Immutable week grid UI state; defaults are empty lists, false ascending and zero belong time.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.week.weekGrid

import com.example.bujoandroid.feature_bujo.data.model.Bullet_item

data class WeekGridState(
    val bulletList: List<Bullet_item> = emptyList(),
    val ascending: Boolean = false,
    val timeList: List<Long> = emptyList(),
    val belongTime: Long = 0L,
)
