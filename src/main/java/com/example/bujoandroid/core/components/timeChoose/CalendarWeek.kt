/*
 * Draws a month grid of days in which every day in the same week as the selected time is
 * highlighted, and reports taps through chooseClick. getWeeksInMonth builds Monday-first rows of
 * seven timestamps covering the month of initDate. CalendarWeek keeps these rows in state and
 * recomputes them when initDate changes. Each time the rows change, it sends them flattened to the
 * view model as an InitData event. The view model's state then supplies per-timestamp counts that
 * decide where dots appear when showDot is set.
 */
package com.example.bujoandroid.core.components.timeChoose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.example.bujoandroid.core.util.TimeHelper
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.ui.theme.FontMainColor
import com.example.bujoandroid.ui.theme.FontThridColor
import com.example.bujoandroid.ui.theme.MainColor
import java.util.Calendar

@Composable
fun CalendarWeek(
    // 当前使用的时间
    initDate: Long,
    // 当前点击选中的时间
    belongTime: Long,
    // 是否显示圆点标记
    showDot: Boolean = false,
    model: CalendarViewModel = hiltViewModel(),
    chooseClick: (date: Long) -> Unit
) {
    // Local copy of the selection so a tap re-highlights at once; it keeps the tapped value until
    // the caller passes a different belongTime.
    var currentBelongTime by remember { mutableStateOf(belongTime) }

    // remember runs its initializer only once, so the LaunchedEffect below is what refreshes the
    // rows when initDate changes.
    var weeksInMonth by remember { mutableStateOf(getWeeksInMonth(initDate)) }

    LaunchedEffect(initDate) {
        weeksInMonth = getWeeksInMonth(initDate)
    }

    LaunchedEffect(belongTime) {
        currentBelongTime = belongTime
    }

    val state = model.state.value

    // Keyed on the row list, so the view model receives the new dates every time the shown month
    // changes.
    LaunchedEffect(weeksInMonth) {
        // 提前设置日历， 赋值默认值
        model.onEvent(
            CalendarEvent.InitData(
                2,
                weeksInMonth.flatten().filterNotNull()
            )
        )
    }

    // 日历网格
    Column(
    ) {
        // 星期标题
        WeekdaysView()
        // 日期网格
        weeksInMonth.forEach { week ->
            Row(
                verticalAlignment = Alignment.Top, // 顶部与星期标题对齐
                horizontalArrangement = Arrangement.spacedBy(0.dp),
                modifier = Modifier
                    .clip(RoundedCornerShape(7.dp))
                    .fillMaxWidth()
            ) {
                // getWeeksInMonth never produces null, so leading and trailing days from
                // neighbouring months are drawn as ordinary cells; the Spacer branch only applies
                // to lists built elsewhere.
                week.forEach { timestamp ->
                    if (timestamp != null) {
                        // Highlighting is per week, not per day: every cell that
                        // TimeHelper.isInSameWeek places in the selection's week gets MainColor
                        // and white text.
                        val isCurrentWeek = TimeHelper.isInSameWeek(timestamp, currentBelongTime)
                        Box(
                            modifier = Modifier
                                .weight(1f) // 等宽列
                                .height(40.dp)
                                .background(if (isCurrentWeek) MaterialTheme.colorScheme.MainColor else Color.Transparent)
                                .clickable {
                                    // Update local state before the callback so the highlight
                                    // follows the tap even if the caller keeps the old belongTime.
                                    currentBelongTime = timestamp
                                    chooseClick(timestamp)
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            Box(contentAlignment = Alignment.Center) {
                                Text(
                                    getDay(timestamp).toString(),
                                    color = if (isCurrentWeek) Color.White else MaterialTheme.colorScheme.FontMainColor,
                                    fontSize = 15.sp
                                )
                                // Counts are looked up by exact timestamp, and a missing key
                                // counts as zero.
                                if (showDot && (state.dotCounts[timestamp] ?: 0) > 0) {
                                    DotView()
                                }
                            }
                        }
                    } else {
                        // 占位符，保持对齐
                        Spacer(
                            modifier = Modifier
                                .weight(1f)
                                .height(40.dp)
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun WeekdaysView() {
    val context = LocalContext.current
    // Both lists start on Monday to match the column order produced by getWeeksInMonth.
    val weekdays = if (Utils.isChineseLocale(context)) {
        listOf("一", "二", "三", "四", "五", "六", "日")
    } else {
        listOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun")
    }
    Row(
        verticalAlignment = Alignment.Top,
        modifier = Modifier.fillMaxWidth()
    ) {
        weekdays.forEach { day ->
            Text(
                text = day,
                modifier = Modifier
                    .weight(1f) // 等宽列
                    .height(35.dp),
                fontSize = 15.sp,
                textAlign = TextAlign.Center,
                color = MaterialTheme.colorScheme.FontThridColor
            )
        }
    }
}

/**
 * Returns four to six rows of seven timestamps, starting on the Monday on or before the 1st. Every
 * entry keeps the time of day of the input. Example: if the 1st is a Wednesday, DAY_OF_WEEK is 4
 * and the adjusted value is 3, so the start moves back 2 days to Monday.
 */
fun getWeeksInMonth(timestamp: Long): List<List<Long?>> {
    val calendar = Calendar.getInstance().apply { timeInMillis = timestamp }
    calendar.set(Calendar.DAY_OF_MONTH, 1) // 设置为本月第一天
    val currentMonth = calendar.get(Calendar.MONTH)
    val currentYear = calendar.get(Calendar.YEAR)

    val firstDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
    // Converts Calendar's Sunday=1…Saturday=7 into Monday=1…Sunday=7, so a Sunday 1st moves back 6
    // days.
    val adjustedFirstDayOfWeek = if (firstDayOfWeek == Calendar.SUNDAY) 7 else firstDayOfWeek - 1

    calendar.add(Calendar.DAY_OF_MONTH, -(adjustedFirstDayOfWeek - 1)) // 调整到第一周开始日期

    val weeks = mutableListOf<List<Long?>>()
    // Six rows give 42 days, enough for a 31-day month that starts on a Sunday (6 leading days +
    // 31 = 37).
    repeat(6) { // 最多 6 周
        val week = mutableListOf<Long?>()
        repeat(7) {
            week.add(calendar.timeInMillis)
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        // 只保留包含本月日期的周
        if (week.map { Calendar.getInstance().apply { timeInMillis = it ?: 0L }.get(Calendar.MONTH) }.contains(currentMonth)) {
            // Rows with no day in the month are dropped, mostly the trailing sixth row.
            weeks.add(week)
        }
    }

    return weeks
}

/**
 * Reads the day of the month in the device's default time zone, which is the label shown in each
 * cell.
 */
fun getDay(timestamp: Long): Int {
    val calendar = Calendar.getInstance().apply { timeInMillis = timestamp }
    return calendar.get(Calendar.DAY_OF_MONTH)
}
