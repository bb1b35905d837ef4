/*
 * Renders a time-picking sheet. A header row picks the time type, a year/month chooser browses
 * dates, a calendar for that type picks a time, and a bottom row changes sort order or jumps to
 * now. The caller's timeType and belongTime seed two local states, currentTimeType and
 * currentDate, and browsing changes them without reporting anything. Picks go out through
 * onTimeChange, whose last flag is true for calendar or "now" picks and false for header type
 * switches. Sort choices are saved to AppSettings and then reported through onAscendingChange.
 */
package com.example.bujoandroid.core.components.timeChoose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.example.bujoandroid.core.util.AppSettings
import com.example.bujoandroid.core.util.Utils
import unnamed.CalendarDay

@Composable
fun TimeChooseSheet(
    timeType: Int,     //当前显示的是哪一种时间轴
    belongTime:Long,    // 毫秒时间戳
    showLast: Boolean,  // 是否显示"时间轴"的更多设置
    showLastTime: Boolean, //点击日期轴显示最近可选
    highLightToday : Boolean, //是否高亮今天
    showCalendar: Boolean = true, //是否显示日历
    onTimeChange: (timeType: Int, belongTime: Long, isCalenderClick: Boolean) -> Unit,  //更改时间
    onAscendingChange : (ascending : Boolean) -> Unit,  //更改日期排序
) {
    //内部维护一个可更新的时间戳
    var currentDate by remember { mutableStateOf(belongTime) }
    var currentTimeType by remember { mutableStateOf(timeType) }

    val context = LocalContext.current

    // remember keeps its first value across recompositions, so these two effects copy new caller
    // values into local state whenever timeType or belongTime changes. This replaces any type or
    // date the user had browsed to locally.
    LaunchedEffect(timeType) {
        currentTimeType = timeType
    }

    LaunchedEffect(belongTime) {
        currentDate = belongTime
    }

    // The minimum height is half the screen height in dp, for example 400.dp on a screen that is
    // 800dp tall.
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            //设置一个默认的最小高度
            .defaultMinSize(minHeight = LocalConfiguration.current.screenHeightDp.dp / 2),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        // Switching type reports the currently browsed date rather than belongTime, with the
        // calendar flag set to false.
        TimeChooseHeader(
            selectedIndex = currentTimeType,
            onTypeChange = { newType ->
                currentTimeType = newType
                onTimeChange(newType, currentDate, false) // 上报事件
            }
        )

        Spacer(modifier = Modifier.height(10.dp))

        // This check reads the timeType parameter, while the calendar blocks below read
        // currentTimeType.
        if (timeType != 5){
            // Browsing months or years updates only the local date, and nothing is reported until
            // a calendar cell is picked.
            TimeChooseYearMonthChoose(date = currentDate, mode = currentTimeType, onDateChange = {
                currentDate = it
            })
            Spacer(modifier = Modifier.height(10.dp))
        }

        if (currentTimeType == 1 && showCalendar){
            // Each calendar receives both the browsed currentDate and the caller's belongTime,
            // plus the flag for highlighting today.
            CalendarDay(currentDate, belongTime, highLightToday, chooseClick = { time ->
                onTimeChange(currentTimeType, time, true)  // 上报事件
            })
        }

        if (currentTimeType == 2){
            CalendarWeek(currentDate, belongTime, highLightToday, chooseClick = { time ->
                onTimeChange(currentTimeType, time, true) // 上报事件
            })
        }

        if (currentTimeType == 3){
            CalendarMonth(currentDate, belongTime, highLightToday, chooseClick = { time ->
                onTimeChange(currentTimeType, time, true) // 上报事件
            })
        }

        if (currentTimeType == 4){
            CalendarYear(currentDate, belongTime, highLightToday, chooseClick = { time ->
                onTimeChange(currentTimeType, time, true) // 上报事件
            })
        }


        Spacer(modifier = Modifier.height(15.dp))


        Row (
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Spacer(modifier = Modifier.weight(1f))
            TimeChooseLast(timeType,showLast, showLastTime, { option->
                if (option == 0){
                    AppSettings.setHomeAscendingSetting(context, option)
                    onAscendingChange(false)  // 上报事件
                }
                if (option == 1){
                    AppSettings.setHomeAscendingSetting(context, option)
                    onAscendingChange(true) // 上报事件
                }
                if (option == 2){
                    // Option 2 reports the current time under the active type and flags it as a
                    // calendar pick.
                    val now = Utils.getNow()
                    onTimeChange(currentTimeType, now, true) // 上报事件
                }
            })
        }
        Spacer(modifier = Modifier.height(40.dp))
    }
}
