/*
 * Shows a scrollable statistics screen whose figures all come from the view model's state. Data is
 * requested once when the screen enters composition, and the header's time picker asks the view
 * model again for another period. While the state reports loading, the content is hidden; it fades
 * in once loading ends. The first time loading finishes, the caller's onReady callback is invoked
 * a single time. Fixed labels are picked between English and Chinese inline, while the task, note
 * and event section titles come from string resources.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.inbox.statistics

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.example.bujoandroid.R
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.feature_bujo.presentation.tabView.inbox.statistics.components.StatisticsHead
import com.example.bujoandroid.feature_bujo.presentation.tabView.inbox.statistics.components.StatisticsAllNumTextChats
import com.example.bujoandroid.feature_bujo.presentation.tabView.inbox.statistics.components.StatisticsOverView
import com.example.bujoandroid.feature_bujo.presentation.tabView.inbox.statistics.components.StatisticsSummary
import com.example.bujoandroid.feature_bujo.presentation.tabView.inbox.statistics.components.StatisticsTaskOrEvent
import com.example.bujoandroid.feature_bujo.presentation.tabView.inbox.statistics.components.StatisticsTaskOrEventItem
import com.example.bujoandroid.feature_bujo.presentation.tabView.inbox.statistics.components.StatisticsTaskTime
import com.example.bujoandroid.feature_bujo.presentation.tabView.inbox.statistics.components.StatisticsTitle
import com.example.bujoandroid.feature_bujo.presentation.tabView.inbox.statistics.components.StatisticsSecondTitle
import com.example.bujoandroid.feature_bujo.presentation.tabView.inbox.statistics.components.StatisticsTotalTime
import kotlinx.coroutines.delay

@Composable
fun StatisticsView(
    onReady: () -> Unit = {},
    viewModel: StatisticsViewModel = hiltViewModel(),
) {
    val state = viewModel.state.value
    val scrollState = rememberScrollState()
    // Kept with rememberSaveable so the flag outlives configuration changes, which stops onReady
    // from firing a second time after the screen is recreated.
    var ifInit by rememberSaveable { mutableStateOf(false) }
    val context = LocalContext.current
    // Any locale that Utils does not report as Chinese gets the English labels below.
    val isEn = !Utils.isChineseLocale(context)

    // The effect restarts on every change of isLoading, but the ifInit guard limits onReady to the
    // first change to false. If isLoading is already false on first composition, onReady still
    // runs after the short delay. If isLoading flips back within those 10 ms, the coroutine is
    // cancelled and ifInit stays false, so the next load can fire it.
    LaunchedEffect(key1 = state.isLoading) {
        if (!ifInit && !state.isLoading) {
            delay(10)
            ifInit = true
            onReady()
        }
    }

    // Keyed on Unit, so this runs once per entry into composition. It runs again when the screen
    // is recreated, even though the Hilt view model survives.
    LaunchedEffect(Unit) {
        viewModel.initData(context)
    }

    // While visible, state.isLoading is false. Any isLoading passed as hideEmpty or isLoading
    // below only reads true while the default exit animation is still drawing the old content.
    AnimatedVisibility(
        visible = !state.isLoading, enter = fadeIn()
    ) {
        // rememberScrollState is saveable, so the scroll position is restored along with ifInit.
        Column(modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)) {
            // 顶部选择框
            StatisticsHead(state.belongTime,
                state.timeType,
                onTimeChange = { it, timeStamp ->
                    viewModel.getData(timeStamp, it, context)
                },
                showArrow = true,
                enabled = state.isBtnLoading) {}
            Column(modifier = Modifier.padding(horizontal = 16.dp)) {
                StatisticsTitle(if(isEn) "Overview" else "总览", 30.dp)
                StatisticsOverView(state.numList)
                StatisticsTitle(stringResource(id = R.string.task))
                StatisticsSecondTitle(if(isEn) "Completion Quality" else "完成质量", 0.dp)
                StatisticsAllNumTextChats(state.finish_rate_trend_list,
                    state.delay_rate_trend_list,
                    state.cancel_rate_trend_list,
                    state.finish_count_trend_list,
                    state.efficiency_trend_list)
                StatisticsSecondTitle(if(isEn) "Total Time" else "总耗时", 25.dp)
                // Only a strictly positive total counts as data. For example, a totalDuration of
                // 0.0 gives hasData = false, even if averageDuration holds a value.
                StatisticsTotalTime(
                    totalSeconds = state.totalDuration,
                    avgSeconds = state.averageDuration,
                    hasData = state.totalDuration > 0.0
                )
                StatisticsSecondTitle(title = if(isEn) "Collection Time" else "集子消耗时间", 25.dp)
                // The collection block relies on StatisticsTaskTime's default type. The tag block
                // below differs only by passing type = 2 and the "2" lists.
                StatisticsTaskTime(
                    topTagOrCollectionList = state.topTagOrCollectionList1,
                    nums = state.nums1,
                    numsPer = state.numsPer1,
                    isLoading = state.isLoading
                )
                StatisticsSecondTitle(title = if(isEn) "Tag Time" else "标签消耗时间", 25.dp)
                StatisticsTaskTime(
                    type = 2,
                    topTagOrCollectionList = state.topTagOrCollectionList2,
                    nums = state.nums2,
                    numsPer = state.numsPer2,
                    isLoading = state.isLoading
                )
                StatisticsSecondTitle(title = if(isEn) "Top Collection (Items)" else "任务最多的集子", 25.dp)
                // The English suffix carries a leading space so the number and word stay apart,
                // while the Chinese unit attaches directly.
                StatisticsTaskOrEventItem(
                    1,
                    if(isEn) " items" else "条",
                    list = state.topCollectionCountTop3List,
                    hideEmpty = state.isLoading
                )
                StatisticsSecondTitle(title = if(isEn) "Top Tag (Items)" else "任务最多的标签", 25.dp)
                StatisticsTaskOrEventItem(
                    2,
                    if(isEn) " items" else "条",
                    list = state.topTagCountTop3List,
                    hideEmpty = state.isLoading
                )

                StatisticsTitle(title = stringResource(id = R.string.note), 35.dp)
                StatisticsTaskOrEvent(
                    numList = state.numList2,
                    list5 = state.list5,
                    list6 = state.list6,
                    list7 = state.list7,
                    list8 = state.list8,
                    hideEmpty = state.isLoading
                )

                StatisticsTitle(title = stringResource(id = R.string.event), 35.dp)
                // Same block as the note one above, fed with the event figures.
                StatisticsTaskOrEvent(
                    numList = state.numList3,
                    list5 = state.list55,
                    list6 = state.list66,
                    list7 = state.list77,
                    list8 = state.list88,
                    hideEmpty = state.isLoading
                )

                StatisticsTitle(title = if(isEn) "Daily Summary" else "每日总结", 35.dp)
                StatisticsSummary(
                    numList = state.numList4,
                    list5 = state.sList1,
                    list6 = state.sList2,
                    fromDetail = state.isLoading
                )
                // Leaves 100 dp of empty space after the summary so the last section can be
                // scrolled clear of the bottom edge.
                Spacer(modifier = Modifier.height(100.dp))
            }
        }
    }
}
