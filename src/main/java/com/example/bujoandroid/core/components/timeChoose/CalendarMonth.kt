/*
 * Shows a three-column grid of the twelve month starts built by monthStartList. It highlights the
 * month held in a local copy of belongTime and, when showDot is set, marks months whose count in
 * the view model's dotCounts is above zero. The same list of starts is both the grid's items and
 * the payload of the InitData event, so the view model's counts and the cells share keys.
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
import androidx.compose.foundation.lazy.grid.items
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
 * 月份选择组件: the twelve months of initDate's year. The chosen month (belongTime) is
 * highlighted; a tap reports 1st of that month, 00:00. Dots mark months that have bullets.
 */
@Composable
fun CalendarMonth(
    initDate: Long,
    belongTime: Long,
    showDot: Boolean = false,
    model: CalendarViewModel = hiltViewModel(),
    chooseClick: (date: Long) -> Unit
) {
    // Follows taps at once; resynced when the caller passes a new belongTime.
    val currentBelongTime = remember { mutableStateOf(belongTime) }
    // Keyed on belongTime, so only a changed value from the caller overwrites a month picked by
    // tap; passing the same value again leaves the tapped month highlighted.
    LaunchedEffect(belongTime) {
        currentBelongTime.value = belongTime
    }
    // Recomputed only when initDate changes. A new initDate in the same year yields an equal list,
    // so the LaunchedEffect below is not relaunched.
    val months = remember(initDate) { monthStartList(initDate) }
    val state = model.state.value
    // Dot counts are keyed by each month's start, the same values the cells look up.
    LaunchedEffect(months) {
        // Runs once per distinct month list, so the counts are requested again only when the year
        // changes.
        model.onEvent(CalendarEvent.InitData(3, months))
    }
    val isZh = Utils.isChineseLocale(LocalContext.current)
    Column(modifier = Modifier.fillMaxWidth()) {
        // Twelve items in three fixed columns give four rows, with January to March on the first.
        LazyVerticalGrid(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(0.dp),
            horizontalArrangement = Arrangement.spacedBy(0.dp),
            columns = GridCells.Fixed(3),
            content = {
                items(months) { date ->
                    val choose = TimeHelper.areInSameMonth(date, currentBelongTime.value)
                    // Padding comes before clip, background and clickable, so the 2dp margin is
                    // neither highlighted nor tappable.
                    Box(
                        modifier = Modifier
                            .padding(2.dp)
                            .clip(RoundedCornerShape(7.dp))
                            .background(if (choose) MaterialTheme.colorScheme.MainColor else Color.Transparent)
                            .height(40.dp)
                            .clickable {
                                // Set before the callback so the highlight moves at once, whether
                                // or not the caller sends back a new belongTime.
                                currentBelongTime.value = date
                                chooseClick.invoke(date)
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Box(contentAlignment = Alignment.Center) {
                            // Calendar.MONTH counts from 0, so March gives 2 + 1 = 3 and the
                            // Chinese label reads 3月.
                            val month = Calendar.getInstance().apply { timeInMillis = date }.get(Calendar.MONTH) + 1
                            Text(
                                text = if (isZh) "${month}月" else TimeHelper.getEnglishMonthShort(date),
                                color = if (choose) Color.White else MaterialTheme.colorScheme.FontMainColor,
                                fontSize = 15.sp,
                                textAlign = TextAlign.Center
                            )
                            // A month missing from dotCounts counts as 0 and gets no dot.
                            if (showDot && (state.dotCounts[date] ?: 0) > 0) {
                                DotView()
                            }
                        }
                    }
                }
            })
    }
}

/** 1st of each month of the year that holds time, 00:00:00.000 local. */
private fun monthStartList(time: Long): List<Long> {
    val year = Calendar.getInstance().apply { timeInMillis = time }.get(Calendar.YEAR)
    return List(12) { month ->
        Calendar.getInstance().apply {
            // The six-argument set leaves the milliseconds from getInstance's current time
            // untouched, so clear() is needed for each start to land exactly on .000.
            clear()
            set(year, month, 1, 0, 0, 0)
        }.timeInMillis
    }
}
