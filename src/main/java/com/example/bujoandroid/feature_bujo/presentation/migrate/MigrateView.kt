/*
 * Shows a two-column grid of places a bullet item can be moved to, and passes the chosen option's
 * time type and timestamp to MigrateViewModel as an AddItem event. When the view opens it sends
 * InitData for the item, and taps do nothing until the state reports isInitFiinsh. Most options
 * migrate at once. The Choose Date option first opens a date picker sheet, and the date picked
 * there goes through the same AddItem event. The view closes itself through onDismiss when the
 * view model sets onDissMissClick.
 */
package com.example.bujoandroid.feature_bujo.presentation.migrate

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CalendarMonth
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.example.bujoandroid.R
import com.example.bujoandroid.core.components.FixedFontModalBottomSheet
import com.example.bujoandroid.core.components.timeChoose.TimeChooseSheet
import com.example.bujoandroid.core.util.ConstantsBase
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.core.util.toDp
import com.example.bujoandroid.feature_bujo.data.model.Bullet_item
import com.example.bujoandroid.ui.theme.FontMainColor
import com.example.bujoandroid.ui.theme.ThirdBgColor
import java.util.Calendar
import java.util.UUID
import kotlinx.coroutines.launch

/**
 * Migrate panel: a 2-column grid of target options. Tapping one sends
 * `MigrateEvent.AddItem(item.timeType, item.belongTime, context)`. The **Choose Date** option
 * (timeType 6) instead opens a `TimeChooseSheet`; confirming a date there (or picking type 5)
 * hides the sheet and performs the same migrate.
 */
@Composable
fun MigrateView(
    bulletItem: Bullet_item,
    onDismiss: () -> Unit,
    viewModel: MigrateViewModel = hiltViewModel()
) {
    // initData is composable because it reads the context and a string resource, so it runs on
    // every recomposition and builds fresh UUIDs and a fresh Utils.now each time.
    val initList = initData()
    // Only the list from the first composition is kept, so every option's timestamp stays fixed at
    // the moment the panel first appeared, even if it stays open past midnight.
    val list = remember { initList }
    val height = 55.dp
    // This is a snapshot taken during this composition; click lambdas below capture it, and the
    // remember key on it makes them rebuild when the state object changes.
    val state = viewModel.state.value

    // Keyed on the item, so InitData is sent again only when a different bullet item is passed in,
    // not on recomposition.
    LaunchedEffect(bulletItem) {
        viewModel.onEvent(MigrateEvent.InitData(bulletItem))
    }
    val onDissMissClick = viewModel.state.value.onDissMissClick
    // Keyed on the flag, so onDismiss fires once each time it turns true, not on every
    // recomposition. The view model is shared by every row of a screen, so the flag can still be
    // true from the previous migration when this view opens; the current value is read here, after
    // InitData above has cleared it.
    LaunchedEffect(onDissMissClick) {
        if (viewModel.state.value.onDissMissClick) onDismiss()
    }

    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    var showSheet by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current

    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // Ten options in list order, two per row: today and tomorrow, this and next week, this and
        // next month, this and next year, then inbox and Choose Date.
        items(list.count()) { index ->
            val item = list[index]
            val interactionSource = remember { MutableInteractionSource() }
            // Because state is a key, a new lambda is built after each state change, so the
            // isInitFiinsh check sees the value from the latest recomposition rather than the
            // first one.
            val onClick = remember(state, item, viewModel, context) {
                {
                    // Taps before initialisation finishes are dropped silently; nothing is queued
                    // for later.
                    if (state.isInitFiinsh) {
                        // For type 6 the option's own belongTime is never used; the timestamp
                        // comes from the sheet instead.
                        if (item.timeType == 6) {
                            showSheet = true
                        } else {
                            viewModel.onEvent(MigrateEvent.AddItem(item.timeType, item.belongTime, context))
                        }
                    }
                }
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height)
                    .clip(RoundedCornerShape(7.dp))
                    .background(MaterialTheme.colorScheme.ThirdBgColor, RoundedCornerShape(7.dp))
                    .clickable(
                        interactionSource = interactionSource,
                        indication = LocalIndication.current,
                        onClick = onClick
                    ),
                contentAlignment = Alignment.Center
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(3.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Only the Choose Date cell gets the calendar icon, sized in sp converted to
                    // dp so it scales with the 15.3sp label.
                    if (item.timeType == 6) {
                        Icon(
                            imageVector = Icons.Default.CalendarMonth,
                            contentDescription = "NextWeek",
                            modifier = Modifier.size(15.3f.sp.toDp()),
                            tint = MaterialTheme.colorScheme.FontMainColor
                        )
                    }
                    Text(
                        text = item.title,
                        color = MaterialTheme.colorScheme.FontMainColor,
                        fontSize = 15.3f.sp,
                        fontWeight = ConstantsBase.bujoBlod,
                        lineHeight = 15.3f.sp
                    )
                }
            }
        }
        // An empty eleventh cell; after ten items fill five full rows, it starts a sixth row
        // alone, adding blank space below the last row of options.
        items(1) {}
    }

    // The sheet is composed only while the flag is true; a dismiss request such as a swipe or
    // scrim tap clears it without migrating anything.
    if (showSheet) {
        FixedFontModalBottomSheet(
            onDismissRequest = { showSheet = false },
            sheetState = sheetState
        ) {
            // Read while the sheet content composes, so the picker starts from the time it was
            // opened, not the time the grid was built.
            val now = Utils.now
            // The picker opens in time type 1 at the current time. Callbacks that neither confirm
            // nor report type 5 only move the picker and do not close it.
            TimeChooseSheet(
                timeType = 1,
                belongTime = now,
                showLast = false,
                showLastTime = false,
                highLightToday = true,
                onTimeChange = { type, time, isConfirm ->
                    val shouldClose = isConfirm || type == 5
                    if (shouldClose) {
                        // The completion handler runs after the hide animation ends, or after it
                        // is cancelled. Checking isVisible means the sheet is removed and the
                        // migration sent only if the sheet actually finished hiding.
                        scope.launch { sheetState.hide() }.invokeOnCompletion {
                            if (!sheetState.isVisible) {
                                showSheet = false
                                // This state is the one captured when the sheet content last
                                // composed, not a fresh read from the view model.
                                if (state.isInitFiinsh) {
                                    viewModel.onEvent(MigrateEvent.AddItem(type, time, context))
                                }
                            }
                        }
                    }
                },
                onAscendingChange = {}
            )
        }
    }
}

/**
 * Builds the fixed option list. Types 1 to 4 pair a current and a next entry: the current one uses
 * now, and the next one advances now by one day, week, month or year. Type 5 is inbox and type 6
 * opens the picker.
 */
@Composable
private fun initData(): List<MigrateModel> {
    val migrateList = mutableListOf<MigrateModel>()
    val nowDate = Utils.now
    val c = LocalContext.current
    // This flag picks the hard-coded Chinese or English label for every option except inbox, which
    // comes from a string resource.
    val inZh = Utils.isChineseLocale(c)

    migrateList.add(
        MigrateModel(
            id = UUID.randomUUID().toString(),
            title = pickTitle(inZh, "今天", "Today"),
            belongTime = nowDate,
            timeType = 1
        )
    )
    // Adds one calendar day and keeps the time of day, so 23:30 today becomes 23:30 tomorrow.
    migrateList.add(
        MigrateModel(
            id = UUID.randomUUID().toString(),
            title = pickTitle(inZh, "明天", "Tomorrow"),
            belongTime = addTime(nowDate, Calendar.DAY_OF_YEAR, 1),
            timeType = 1
        )
    )
    migrateList.add(
        MigrateModel(
            id = UUID.randomUUID().toString(),
            title = pickTitle(inZh, "本周", "This Week"),
            belongTime = nowDate,
            timeType = 2
        )
    )
    // WEEK_OF_YEAR plus one moves the timestamp exactly seven days ahead, not to the start of the
    // next week.
    migrateList.add(
        MigrateModel(
            id = UUID.randomUUID().toString(),
            title = pickTitle(inZh, "下周", "Next Week"),
            belongTime = addTime(nowDate, Calendar.WEEK_OF_YEAR, 1),
            timeType = 2
        )
    )
    migrateList.add(
        MigrateModel(
            id = UUID.randomUUID().toString(),
            title = pickTitle(inZh, "本月", "This Month"),
            belongTime = nowDate,
            timeType = 3
        )
    )
    // Calendar clamps the day when the month is shorter, so the 31st plus one month lands on the
    // last day of the following month.
    migrateList.add(
        MigrateModel(
            id = UUID.randomUUID().toString(),
            title = pickTitle(inZh, "下月", "Next Month"),
            belongTime = addTime(nowDate, Calendar.MONTH, 1),
            timeType = 3
        )
    )
    migrateList.add(
        MigrateModel(
            id = UUID.randomUUID().toString(),
            title = pickTitle(inZh, "今年", "This Year"),
            belongTime = nowDate,
            timeType = 4
        )
    )
    // Adding a year to a leap-day timestamp clamps to the 28th of February.
    migrateList.add(
        MigrateModel(
            id = UUID.randomUUID().toString(),
            title = pickTitle(inZh, "明年", "Next Year"),
            belongTime = addTime(nowDate, Calendar.YEAR, 1),
            timeType = 4
        )
    )
    migrateList.add(
        MigrateModel(
            id = UUID.randomUUID().toString(),
            title = stringResource(R.string.inbox),
            belongTime = nowDate,
            timeType = 5
        )
    )
    migrateList.add(
        MigrateModel(
            id = UUID.randomUUID().toString(),
            title = pickTitle(inZh, "选择日期", "Choose Date"),
            belongTime = nowDate,
            timeType = 6
        )
    )
    return migrateList
}

/** Returns the Chinese or the English label depending on the locale flag. */
private fun pickTitle(inZh: Boolean, zh: String, en: String): String {
    return if (inZh) zh else en
}

/** Offsets a timestamp by `count` units of a `java.util.Calendar` field (e.g. `DAY_OF_YEAR`, `WEEK_OF_YEAR`, `MONTH`, `YEAR`). */
private fun addTime(base: Long, field: Int, count: Int): Long {
    // Calendar.getInstance uses the device's default time zone, so the day boundaries crossed by
    // add follow local time.
    val calendar = Calendar.getInstance().apply { timeInMillis = base }
    // Overflow carries into larger fields, so one day past the last day of a year rolls into the
    // first day of the next year.
    calendar.add(field, count)
    return calendar.timeInMillis
}
