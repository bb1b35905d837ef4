package com.example.bujoandroid.feature_bujo.presentation.tabView.inbox.statistics.components

/**
 * A duration split into whole days, hours, minutes and seconds (see formatDurationDHMS).
 */
data class Quadruple(
    val day: Int,
    val hour: Int,
    val minute: Int,
    val second: Int
)
