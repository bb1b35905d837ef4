/*
 * Shows a three-column grid of years built from initDate and reports the tapped year as a
 * timestamp. CalendarYear keeps the highlighted year in local state, seeded from belongTime. It
 * rebuilds the year list whenever initDate changes. Whenever belongTime or the list changes, it
 * sends CalendarEvent.InitData with the start-of-year timestamp of each shown year. The private
 * Calendar helpers turn year numbers into timestamps: todayDateForYear builds the value used for
 * highlighting and tap results, and yearStartList and toStartOfYear build the keys that match the
 * view model's dotCounts map.
 */
package com.example.bujoandroid.core.components.timeChoose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import com.example.bujoandroid.ui.theme.MainColor
import java.util.Calendar

/**
 * 年份选择组件
 */
@Composable
fun CalendarYear(
    initDate: Long,
    belongTime: Long,
    showDotsBullet: Boolean = false,
    model: CalendarViewModel = hiltViewModel(),
    chooseClick: (date: Long) -> Unit
) {
    // The remember has no key, so it reads belongTime only once. After that, only a tap moves the
    // highlight; a new belongTime from the caller does not.
    val currentBelongTime = remember {
        mutableStateOf(belongTime)
    }
    // The initial list covers the first composition, and the LaunchedEffect below replaces it when
    // initDate changes, since this unkeyed remember would otherwise keep the old years.
    val years = remember {
        mutableStateOf(TimeHelper.getTenYears(initDate, 5))
    }
    LaunchedEffect(initDate) {
        years.value = TimeHelper.getTenYears(initDate, 5)
    }
    val state = model.state.value
    // This effect restarts when the selection input or the year list changes. belongTime is used
    // only as the base calendar from which each year's start is built.
    LaunchedEffect(belongTime, years.value) {
        model.onEvent(CalendarEvent.InitData(4, yearStartList(years.value, belongTime)))
    }
    Column(modifier = Modifier.fillMaxWidth()) {
        LazyVerticalGrid(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(0.dp),
            horizontalArrangement = Arrangement.spacedBy(0.dp),
            columns = GridCells.Fixed(3),
            content = {
                val yearList = years.value
                itemsIndexed(yearList) { _, year ->
                    val date = todayDateForYear(year)
                    // The comparison is by year only, so any timestamp within the selected year
                    // highlights this cell.
                    val choose = TimeHelper.areInSameYear(date, currentBelongTime.value)
                    val bgColor =
                        if (choose) MaterialTheme.colorScheme.MainColor else Color.Transparent
                    Box(
                        modifier = Modifier
                            .padding(2.dp)
                            .clip(RoundedCornerShape(7.dp))
                            .background(bgColor)
                            .height(40.dp)
                            .clickable {
                                // The local state is updated before the callback, so the highlight
                                // moves even if the caller never passes a new belongTime.
                                currentBelongTime.value = date
                                chooseClick.invoke(date)
                            },
                        contentAlignment = Alignment.Center,
                        content = {
                            Box(contentAlignment = Alignment.Center) {
                                val txt =
                                    if (Utils.isChineseLocale(LocalContext.current)) "${year}年" else year.toString()
                                Text(
                                    text = txt,
                                    color = if (choose) Color.White else MaterialTheme.colorScheme.FontMainColor,
                                    fontSize = 15.sp,
                                    textAlign = TextAlign.Center
                                )
                                if (showDotsBullet) {
                                    // The lookup key must be built the same way as the timestamps
                                    // sent in InitData, or no dot appears. A missing key counts as
                                    // zero.
                                    val t = toStartOfYear(date)
                                    val count = state.dotCounts.get(t)
                                    if ((count ?: 0) > 0) DotView()
                                }
                            }
                        })
                }
            })
    }
}

private fun yearStartList(years: List<Int>, currentYear: Long): List<Long> {
    val calendar = Calendar.getInstance()
    calendar.setTimeInMillis(currentYear)
    calendar.get(Calendar.YEAR)
    // The same Calendar is reused for every year. Each year is moved to 00:00:00.000 on 1 January
    // in the default time zone; for example, 2024 becomes local midnight on 1 January 2024.
    return years.map {
        calendar.set(Calendar.YEAR, it)
        calendar.set(Calendar.MONTH, 0)
        calendar.set(Calendar.DATE, 1)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        calendar.timeInMillis
    }
}

/**
 * This keeps the year of time and clears everything below it, so for the same year and time zone
 * it gives the same value as yearStartList.
 */
private fun toStartOfYear(time: Long): Long {
    val calendar = Calendar.getInstance()
    calendar.setTimeInMillis(time)
    calendar.set(Calendar.MONTH, 0)
    calendar.set(Calendar.DATE, 1)
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    return calendar.timeInMillis
}

/**
 * The result is today's month and day, plus the current time of day, placed in the given year.
 * Because Calendar is lenient by default, 29 February applied to 2023 rolls over to 1 March 2023.
 */
private fun todayDateForYear(year: Int): Long {
    val calendar = Calendar.getInstance()
    val todayCalendar = Calendar.getInstance()
    calendar.set(Calendar.YEAR, year)
    calendar.set(Calendar.MONTH, todayCalendar.get(Calendar.MONTH))
    calendar.set(Calendar.DATE, todayCalendar.get(Calendar.DATE))
    return calendar.timeInMillis
}
