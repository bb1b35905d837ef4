/*
 * Events sent from the week and month grid to its ViewModel.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.components.grid

sealed class WeekMonthGridEvent{
    data class FinishItem(val bulletId: String, val isFinish: Boolean, val finishTime:Long): WeekMonthGridEvent()
}
