/*
 * Sealed events for the overdue screen; InitData carries a timeType and a belongTime value.
 */
package com.example.bujoandroid.feature_bujo.presentation.overdue

sealed class OverdueEvent{
    data class InitData(val timeType:Int, val belongTime:Long):OverdueEvent()
}
