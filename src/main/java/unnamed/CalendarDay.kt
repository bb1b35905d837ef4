/*
 * Draws a month as a Monday-first grid of tappable days, with an optional dot under days that have
 * entries. getWeeksInMonth turns a timestamp into rows of seven slots, using null for padding, and
 * CalendarDay renders those rows under WeekdaysView. CalendarDay keeps the selected day in local
 * state and resets it whenever belongTime changes. Each time the grid changes, it sends the real
 * days to the view model through InitData, then reads dot counts back from model.state keyed by
 * the same timestamps.
 */
package unnamed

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
import com.example.bujoandroid.core.components.timeChoose.CalendarEvent
import com.example.bujoandroid.core.components.timeChoose.CalendarViewModel
import com.example.bujoandroid.core.components.timeChoose.DotView
import com.example.bujoandroid.core.util.TimeHelper
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.ui.theme.FontMainColor
import com.example.bujoandroid.ui.theme.FontThridColor
import com.example.bujoandroid.ui.theme.MainColor
import java.util.Calendar

//日历的每一天ui
@Composable
fun CalendarDay(
    initDate : Long,
    belongTime : Long,
    showDot : Boolean = false,
    model : CalendarViewModel = hiltViewModel(),
    chooseClick : (Long) -> Unit
){

    // Local copy so a tap highlights at once, even if the caller never changes belongTime.
    var dayChoose by remember { mutableStateOf<Long>(belongTime)}
    // remember has no key, so the LaunchedEffect below is what rebuilds the grid when initDate
    // changes.
    var weekTimes by remember { mutableStateOf(getWeeksInMonth(initDate)) }
    LaunchedEffect(initDate) {
        weekTimes = getWeeksInMonth(initDate)
    }
    LaunchedEffect(belongTime) {
        dayChoose = belongTime
    }
    val state = model.state.value
    // Runs again only when the rebuilt grid differs; padding nulls are dropped so only real day
    // timestamps are sent.
    LaunchedEffect(weekTimes) {
        model.onEvent(CalendarEvent.InitData(1,weekTimes.flatten().filterNotNull()))
    }
    Column {
        WeekdaysView()
        weekTimes.forEach { week ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(0.dp),
                verticalAlignment = Alignment.Top
            ) {
                week.forEach { day ->
                    if (day !=null) {
                        // Grid timestamps keep initDate's time of day, so a plain equality check
                        // against dayChoose would rarely match; the day comparison is left to
                        // TimeHelper.isSameDay.
                        val isChoose = TimeHelper.isSameDay(day,dayChoose)
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .height(40.dp)
                                .clip(RoundedCornerShape(7.dp))
                                .background(
                                    if (isChoose) MaterialTheme.colorScheme.MainColor
                                    else Color.Transparent
                                )
                                .clickable{
                                    // Update the local selection before notifying the caller so
                                    // the highlight does not wait for a new belongTime.
                                    dayChoose = day
                                    chooseClick.invoke(day)
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            Box(contentAlignment = Alignment.Center) {
                                // 日期文字
                                Text(
                                    text = getDay(day).toString(),
                                    color = if (isChoose) Color.White else MaterialTheme.colorScheme.FontMainColor,
                                    fontSize = 15.sp,
                                    lineHeight = 15.sp
                                )
                                // 底部小点
                                if (showDot && state.dotCounts[day]?:0 > 0) {
                                    // The dot shows only when showDot is set and the count for
                                    // this exact timestamp is above zero; a missing key counts as
                                    // 0.
                                    DotView()
                                }
                            }

                        }
                    } else {
                        // An empty cell with the same weight and height keeps the seven columns
                        // aligned with the header row.
                        Spacer(modifier = Modifier
                            .weight(1f)
                            .height(40.dp))
                    }
                }
            }
        }
    }
}

/**
 * Seven equal-weight header cells from Monday to Sunday, matching the column order produced by
 * getWeeksInMonth.
 */
@Composable
fun WeekdaysView() {
    val context = LocalContext.current
    val weekdays = if (Utils.isChineseLocale(context)) {
        listOf("一", "二", "三", "四", "五", "六", "日")
    } else {
        listOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun")
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        weekdays.forEach { day ->
            Text(
                text = day,
                modifier = Modifier
                    .weight(1f)
                    .height(35.dp),
                color = MaterialTheme.colorScheme.FontThridColor,
                fontSize = 15.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Each row has exactly seven entries. For example, a 30-day month starting on Monday gives four
 * full rows and a fifth row of 2 days plus 5 nulls.
 */
fun getWeeksInMonth(timestamp: Long): List<List<Long?>> {
    val calendar = Calendar.getInstance().apply {
        timeInMillis = timestamp
        set(Calendar.DAY_OF_MONTH, 1)
    }

    // 计算第一天是周几（以周一为一周的第一天），并补齐空位
    val firstDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
    // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so Monday gives 0 and Wednesday gives 2
    // leading blanks, while Sunday is moved to the last column with 6.
    val offset = if (firstDayOfWeek == Calendar.SUNDAY) 6 else firstDayOfWeek - 2 // Sunday放到最后一天

    val weeks = mutableListOf<List<Long?>>()
    var currentWeek = mutableListOf<Long?>()

    repeat(offset) { currentWeek.add(null) }  // 月初补齐空位

    val targetMonth = calendar.get(Calendar.MONTH)
    // Adding a day past the month's end rolls into the next month, which ends the loop. Every
    // stored value keeps the input's time of day because only DAY_OF_MONTH was reset.
    while (calendar.get(Calendar.MONTH) == targetMonth) {
        currentWeek.add(calendar.timeInMillis)
        if (currentWeek.size == 7) {
            // Emit a row once it reaches seven entries and start a fresh one.
            weeks += currentWeek
            currentWeek = mutableListOf()
        }
        calendar.add(Calendar.DAY_OF_MONTH, 1)
    }

    // 补齐最后一周到7天
    while (currentWeek.size < 7 && currentWeek.isNotEmpty()) {
        // Pad the partial last row with trailing nulls.
        currentWeek.add(null)
    }
    // A month whose last day is a Sunday leaves currentWeek empty, so no blank row is appended.
    if (currentWeek.isNotEmpty()) weeks += currentWeek

    return weeks
}

/**
 * Day-of-month label in the default time zone, the same zone getWeeksInMonth uses.
 */
fun getDay(timeStamp: Long): Int {
    val calendar = Calendar.getInstance().apply {
        timeInMillis = timeStamp
    }
    return calendar.get(Calendar.DAY_OF_MONTH)
}
