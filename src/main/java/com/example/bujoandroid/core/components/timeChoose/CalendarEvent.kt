/*
 * Events the calendar view model handles; InitData requests counts for given times.
 */
package com.example.bujoandroid.core.components.timeChoose

sealed class CalendarEvent{
    data class InitData(val timeType: Int,val timeList: List<Long>):CalendarEvent()
}
