/*
 * Shows a header row with a localized period title for a date, placed between Previous and Next
 * chevron buttons. Each tap shifts a locally remembered date back or forward by the step that mode
 * selects, then reports the new value through onDateChange. The local copy is resynced whenever
 * the caller passes a different date, so the title updates as soon as a tap happens while the
 * parent can still override it. An unknown mode shows an empty title and leaves the date as it is.
 */
package com.example.bujoandroid.core.components.timeChoose

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronLeft
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.example.bujoandroid.core.util.ConstantsBase
import com.example.bujoandroid.core.util.TimeHelper
import com.example.bujoandroid.core.util.Utils

// Modes 1 and 2 step by month, 3 by year, 4 by ten years
@Composable
fun TimeChooseYearMonthChoose(
    date:Long,
    mode: Int = 1,
    onDateChange: (Long)->Unit
) {
    val context = LocalContext.current
    // remember keeps only the first date it receives, so later changes to the parameter reach this
    // state only through the LaunchedEffect below.
    var currentDate = remember { mutableStateOf(date) }
    // The effect restarts each time the caller's date changes and copies it in; without it, a date
    // changed by the parent after the first composition would never show.
    LaunchedEffect(date) {
        if (currentDate.value!=date){
            currentDate.value = date
        }
    }

    // The title is rebuilt on every recomposition from the local date, not from the parameter, so
    // it follows taps at once.
    var title = when (mode) {
        1 -> TimeHelper.getLocalYMByDate(currentDate.value,context)
        2 -> TimeHelper.getLocalYMByDate(currentDate.value,context)
        3 -> TimeHelper.getLocalYByDate(currentDate.value,context)
        4 -> {
            val suffix = if (Utils.isChineseLocale(context)) "年" else ""
            // The title joins the elements at index 0 and 10 with a dash and adds the suffix after
            // each under a Chinese locale; the list must hold at least 11 entries or indexing
            // throws.
            TimeHelper.getTenYears(currentDate.value,5)
                .run { "${this[0]}$suffix-${this[10]}$suffix" }
        }
        else -> ""
    }


    Row (modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically){

        Icon(
            imageVector = Icons.Default.ChevronLeft,
            contentDescription = "Previous",
            modifier = Modifier
                .clip(CircleShape)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = LocalIndication.current,
                ) {
                    // The new date is assigned before the callback runs, so onDateChange receives
                    // the shifted value.
                    currentDate.value = when (mode) {
                        1 -> TimeHelper.firstDayOfPreviousMonth(
                            currentDate.value
                        )
                        2 -> TimeHelper.firstDayOfPreviousMonth(
                            currentDate.value
                        )
                        3 -> TimeHelper.firstDayOfPreviousYear(
                            currentDate.value
                        )
                        // The Next button passes -10 to this same helper, so the sign of the count
                        // sets the direction of the ten-year step.
                        4 -> TimeHelper.dateForIntYearsAgo(
                            currentDate.value,10
                        )
                        else -> currentDate.value
                    }
                    // This also runs for an unknown mode, where it reports the unchanged date.
                    onDateChange(currentDate.value)
                }
                .size(40.dp)
                .padding(6.dp)
        )

        // The two weighted spacers split the free width equally, which centres the title between
        // the fixed 40 dp icons.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = title,
            modifier = Modifier.align(Alignment.CenterVertically),
            fontSize = 16.sp,
            fontWeight = ConstantsBase.bujoBlod
        )
        Spacer(modifier = Modifier.weight(1f))

        // Unlike Previous, this button uses the default clickable overload with no explicit
        // interaction source or indication.
        Icon(
            imageVector = Icons.Default.ChevronRight,
            contentDescription = "Next",
            modifier = Modifier
                .clip(CircleShape)
                .clickable {
                    currentDate.value = when (mode) {
                        1 -> TimeHelper.firstDayOfNextMonth(
                            currentDate.value
                        )
                        2 -> TimeHelper.firstDayOfNextMonth(
                            currentDate.value
                        )
                        3 -> TimeHelper.firstDayOfNextYear(
                            currentDate.value
                        )
                        4 -> TimeHelper.dateForIntYearsAgo(
                            currentDate.value,-10
                        )
                        else -> currentDate.value
                    }
                    // As with Previous, the parent is notified after every tap, including taps
                    // that leave the date unchanged.
                    onDateChange(currentDate.value)
                }
                .size(40.dp)
                .padding(6.dp)
        )
    }
}
