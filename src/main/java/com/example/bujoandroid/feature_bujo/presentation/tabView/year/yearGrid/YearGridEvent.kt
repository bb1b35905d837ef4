/*
 * Year grid events; InitData carries the belongTime and sort order.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.year.yearGrid

sealed class YearGridEvent {
    data class InitData(val belongTime:Long,val ascending: Boolean):YearGridEvent()
}
