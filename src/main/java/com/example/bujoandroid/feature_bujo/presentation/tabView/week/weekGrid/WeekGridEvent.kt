/*
 * Events for the week grid; InitData carries its belong time and sort order.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.week.weekGrid

sealed class WeekGridEvent {
    data class InitData(val belongTime: Long, val ascending: Boolean) : WeekGridEvent()
}
