/*
 * Screen state for the phone home view; belongTime and all five belongTimeList slots start from
 * one shared now.
 */
package com.example.bujoandroid.feature_bujo.presentation.home.phone

import com.example.bujoandroid.core.util.Utils

data class PhoneViewState(
    val now: Long = Utils.getNow(),
    val selectedIndex: Int = 0,
    val timeType: Int = 1,
    val belongTime: Long = now,
    val ascending: Boolean = false,
    val belongTimeList: List<Long> = listOf(now, now, now, now, now),
)
