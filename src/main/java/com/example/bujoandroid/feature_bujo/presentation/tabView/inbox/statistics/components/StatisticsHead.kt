/*
 * Draws the header row of a statistics screen: a tappable title naming the current period, with an
 * optional down-arrow badge, that opens a bottom sheet for picking another time. A local flag
 * decides whether the sheet is composed. The chooser inside reports picks back through
 * onTimeChange. A click-confirmed pick or an order change hides the sheet with its animation
 * before clearing the flag. belongTime and timeType go unchanged to both the title and the
 * chooser, so the caller owns the selected period.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.inbox.statistics.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.example.bujoandroid.core.components.FixedFontModalBottomSheet
import com.example.bujoandroid.core.components.timeChoose.TimeChooseSheet
import com.example.bujoandroid.core.util.ConstantsBase
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.ui.theme.FontMainColor
import com.example.bujoandroid.ui.theme.MainColor

import kotlinx.coroutines.launch

/**
 * The title only changes when the caller recomposes this with new belongTime and timeType after
 * onTimeChange fires, since neither value is stored here.
 */
@Composable
fun StatisticsHead(
    belongTime: Long,
    timeType: Int,
    onTimeChange: (Int, Long) -> Unit,
    showArrow: Boolean = true,
    enabled: Boolean,
    onShareClick: () -> Unit,
) {
    // The flag starts false, so the sheet stays hidden until the title is tapped; remember keeps
    // it across recompositions but not across configuration changes.
    var showCalendarView by remember {
        mutableStateOf(false)
    }
    // Passing true as skipPartiallyExpanded makes the sheet open straight to its full height.
    val sheetState = rememberModalBottomSheetState(true)
    val context = LocalContext.current
    // The scope is needed because sheetState.hide() suspends; it is tied to this composition and
    // cancelled when it leaves.
    val scope = rememberCoroutineScope()
    Row(
        Modifier
            .fillMaxWidth()
            .padding(start = 16.dp)
            .padding(end = 5.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This source is paired with a null indication in clickable, so tapping the title shows no
        // ripple.
        val interactionSource = remember {
            MutableInteractionSource()
        }
        // Tapping the title opens the time chooser sheet
        Row(
            Modifier.clickable(
                interactionSource,
                null,
                onClick = {
                    showCalendarView = true
                }
            ),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The title text is built by Utils from the context, belongTime and timeType.
            Text(
                text = Utils.getBulletItemTimeTitleNoSameTime(context, belongTime, timeType),
                color = MaterialTheme.colorScheme.FontMainColor,
                fontSize = 22.sp,
                fontWeight = ConstantsBase.bujoBlod,
                fontFamily = FontFamily.Monospace,
                lineHeight = 22.sp
            )
            // The arrow is only decoration; the title row stays clickable even when showArrow is
            // false.
            if (showArrow)
                Box(
                    modifier = Modifier
                        .size(18.dp)
                        .background(
                            color = MaterialTheme.colorScheme.MainColor.copy(0.2f),
                            shape = RoundedCornerShape(20.dp)
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        Icons.Default.KeyboardArrowDown,
                        null,
                        modifier = Modifier.size(20.dp),
                        tint = MaterialTheme.colorScheme.FontMainColor
                    )
                }
        }
        // As the last child, the spacer takes the remaining width and keeps the title pinned to
        // the start.
        Spacer(Modifier.weight(1f))
    }
    // The sheet exists only while the flag is true; a scrim tap or back press clears it through
    // onDismissRequest.
    if (showCalendarView) {
        FixedFontModalBottomSheet(
            onDismissRequest = { showCalendarView = false },
            sheetState = sheetState,
            content = {
                TimeChooseSheet(
                    timeType = timeType,
                    belongTime = belongTime,
                    showLast = false,
                    showLastTime = false,
                    highLightToday = false,
                    onTimeChange = { time, millis, isClick ->
                        onTimeChange(time, millis)
                        if (isClick) {
                            // Hiding first and clearing the flag afterwards in the same coroutine
                            // lets the slide-out animation finish before the sheet leaves
                            // composition. A change with isClick false reports the time but leaves
                            // the sheet open.
                            scope.launch {
                                sheetState.hide()
                                showCalendarView = false
                            }
                        }
                    },
                    onAscendingChange = { _ ->
                        scope.launch {
                            // An order choice always closes the sheet, whatever order it sets.
                            sheetState.hide()
                            showCalendarView = false
                        }
                    })
            },
        )
    }
}
