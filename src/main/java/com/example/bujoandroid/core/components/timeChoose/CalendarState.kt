/*
 * Calendar UI state: item counts keyed by time value, empty until loaded.
 */
package com.example.bujoandroid.core.components.timeChoose

data class CalendarState(
    val dotCounts: Map<Long, Int> = emptyMap()
)
