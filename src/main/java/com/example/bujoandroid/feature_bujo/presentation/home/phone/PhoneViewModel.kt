/*
 * Tracks which tab and time the phone home screen shows, and moves them in response to UI events.
 * onEvent handles each event by copying the current PhoneViewState into _state, so observers of
 * state get every change as one new value. belongTimeList keeps one remembered time per tab at
 * index timeType - 1. Swipes step that time through changeBelongTimeByType, which picks a day,
 * week, month or year Calendar step.
 */
package com.example.bujoandroid.feature_bujo.presentation.home.phone

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.example.bujoandroid.core.util.Utils
import java.util.Calendar
import javax.inject.Inject

class PhoneViewModel @Inject constructor(

) : ViewModel() {
    private val _state = mutableStateOf(PhoneViewState())
    val state: State<PhoneViewState> = _state
    /**
     * Maps timeType 1 to 4 onto day, week, month and year steps; any other value, such as 5,
     * returns belongTime unchanged.
     */
    fun changeBelongTimeByType(type: String, timeType: Int, belongTime: Long): Long {
        return when (timeType) {
            1 -> {
                changeDay(type, belongTime)
            }
            2 -> {
                changeWeek(type, belongTime)
            }
            3 -> {
                changeMonth(type, belongTime)
            }
            4 -> {
                changeYear(type, belongTime)
            }
            else -> {
                belongTime
            }
        }
    }
    fun changeDay(type: String, time: Long): Long {
        val cal = Calendar.getInstance()
        cal.timeInMillis = time
        // Only "right" moves forward; any other string, including "left", steps back one unit.
        cal.add(Calendar.DATE, if(type == "right") 1 else -1)
        return cal.timeInMillis
    }

    fun changeWeek(type: String, time: Long): Long {
        val cal = Calendar.getInstance()
        // Weeks count from Monday here; the add keeps the weekday and moves one week.
        cal.firstDayOfWeek = Calendar.MONDAY
        cal.timeInMillis = time
        cal.add(Calendar.WEEK_OF_YEAR, if(type == "right") 1 else -1)
        return cal.timeInMillis
    }

    fun changeMonth(type: String, time: Long): Long {
        val cal = Calendar.getInstance()
        cal.timeInMillis = time
        // Calendar clamps the day of month, so stepping right from 31 January lands on the last
        // day of February.
        cal.add(Calendar.MONTH, if(type == "right") 1 else -1)
        return cal.timeInMillis
    }

    fun changeYear(type: String, time: Long): Long {
        val cal = Calendar.getInstance()
        cal.timeInMillis = time
        cal.add(Calendar.YEAR, if(type == "right") 1 else -1)
        return cal.timeInMillis
    }

    fun onEvent(event: PhoneViewEvent) {
        when (event) {
            is PhoneViewEvent.TabItemSelected -> {
                /* selecting the current tab again resets it to now */
                if(_state.value.timeType == event.selectedIndex + 1) {
                    val now = Utils.getNow()
                    val belongTimeList = _state.value.belongTimeList.toMutableList()
                    // Only the reselected tab's slot is reset to now; the other tabs keep their
                    // remembered times.
                    belongTimeList[event.selectedIndex] = now
                    _state.value = _state.value.copy(
                        selectedIndex = event.selectedIndex,
                        timeType = event.selectedIndex + 1,
                        belongTime = now,
                        belongTimeList = belongTimeList,
                    )
                }
                else {
                    // Switching to another tab restores the time stored for that tab instead of
                    // keeping the current one.
                    _state.value = _state.value.copy(
                        selectedIndex = event.selectedIndex,
                        timeType = event.selectedIndex + 1,
                        belongTime = _state.value.belongTimeList[event.selectedIndex],
                    )
                }
            }
            is PhoneViewEvent.TimeChooseClick -> {
                val belongTimeList = _state.value.belongTimeList.toMutableList()
                // A picked time is stored in the slot for its own timeType, and that tab also
                // becomes current.
                belongTimeList[event.timeType - 1] = event.belongTime
                _state.value = _state.value.copy(
                    selectedIndex = event.timeType - 1,
                    timeType = event.timeType,
                    belongTime = event.belongTime,
                    belongTimeList = belongTimeList,
                )
            }
            is PhoneViewEvent.SortChange -> {
                _state.value = _state.value.copy(
                    ascending = event.ascending
                )
            }
            is PhoneViewEvent.Swipe -> {
                /* don't handle up swipe */
                if(event.str != "up") {
                    // For example, with timeType 3 and a "right" swipe, belongTime moves one month
                    // forward.
                    val newBelongTime = changeBelongTimeByType(event.str,
                        _state.value.timeType, _state.value.belongTime)
                    val belongTimeList = _state.value.belongTimeList.toMutableList()
                    belongTimeList[_state.value.timeType - 1] = newBelongTime
                    _state.value = _state.value.copy(
                        belongTime = newBelongTime,
                        belongTimeList = belongTimeList
                    )
                }
            }
        }
    }
}
