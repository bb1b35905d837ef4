/*
 * Events that PhoneViewModel.onEvent receives: time choice, tab selection, sort order and a swipe
 * that carries a string.
 */
package com.example.bujoandroid.feature_bujo.presentation.home.phone

sealed class PhoneViewEvent{
    data class TimeChooseClick(val timeType: Int,val belongTime: Long): PhoneViewEvent()
    data class TabItemSelected(val selectedIndex: Int): PhoneViewEvent()
    data class SortChange(val ascending: Boolean): PhoneViewEvent()
    data class Swipe(val str: String): PhoneViewEvent()
}
