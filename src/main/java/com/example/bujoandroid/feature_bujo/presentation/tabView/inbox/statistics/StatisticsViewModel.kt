/*
 * Loads period statistics from StatisticsBulletDao and exposes them to Compose as a single
 * StatisticsState. getData starts one coroutine in viewModelScope that runs a long series of DAO
 * queries in order, then writes every result into a copy of the current state in one assignment.
 * initData reruns that load for the period already held in state. calculatePercentages turns the
 * two top-duration lists into rounded shares of their totals for the state's percentage fields.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.inbox.statistics

import android.content.Context
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.bujoandroid.feature_bujo.data.data_source.StatisticsBulletDao
import javax.inject.Inject
import kotlin.math.round
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class StatisticsViewModel @Inject constructor(
    private val statisticsBulletDao: StatisticsBulletDao
) : ViewModel() {
    /**
     * Only this class writes the mutable backing value; observers read it through the read-only
     * state view below.
     */
    private val _state = mutableStateOf(StatisticsState())
    val state: State<StatisticsState> = _state

    /**
     * Holds the coroutine of the load in progress so that the next getData call can cancel it; it
     * stays null until the first load.
     */
    private var loadJob: Job? = null

    /**
     * The belongTime and timeType pair is passed unchanged to every query and is stored in the
     * state with the results, so the state also records which period it describes.
     */
    fun getData(belongTime: Long, timeType: Int, context: Context) {
        // Each call cancels the previous load, so only the most recently started one updates
        // the state.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // The order of this list matters: numList holds the counts for type arguments 1, 2 and
            // 3, at index 0, 1 and 2.
            val typeCountList = listOf(
                statisticsBulletDao.getCountByBelongTimeTimeTypeAndType(1, belongTime, timeType),
                statisticsBulletDao.getCountByBelongTimeTimeTypeAndType(2, belongTime, timeType),
                statisticsBulletDao.getCountByBelongTimeTimeTypeAndType(3, belongTime, timeType)
            )
            // The trend, duration and top-three queries all take type argument 1.
            val todoFinishRate = statisticsBulletDao.getFinishRateTrend(1, belongTime, timeType)
            val todoDelayRate = statisticsBulletDao.getDelayRateTrend(1, belongTime, timeType)
            val todoCancelRate = statisticsBulletDao.getCancelRateTrend(1, belongTime, timeType)
            val todoDayFinishCount =
                statisticsBulletDao.getFinishCountTrend(1, belongTime, timeType)
            val todoEfficiency = statisticsBulletDao.getEfficiencyTrend(1, belongTime, timeType)

            val todoTotalDuration = statisticsBulletDao.getTotalDuration(1, belongTime, timeType)
            val todoAverageDuration =
                statisticsBulletDao.getAverageDuration(1, belongTime, timeType)
            val todoTopCollectionDuration =
                statisticsBulletDao.getTopCollectionDuration(1, belongTime, timeType)
            val todoTopTagDuration = statisticsBulletDao.getTopTagDuration(1, belongTime, timeType)

            // The durations are taken in row order, so nums1 and numsPer1 line up index by index
            // with topTagOrCollectionList1, and nums2 and numsPer2 with topTagOrCollectionList2.
            val topDurationCollectionDurationList = todoTopCollectionDuration.map { it.duration }
            val topDurationTagDurationList = todoTopTagDuration.map { it.duration }

            val todoTopCollectionCount =
                statisticsBulletDao.getTopCollectionCountTop3(1, belongTime, timeType)
            val todoTopTagCount = statisticsBulletDao.getTopTagCountTop3(1, belongTime, timeType)

            // The note and sign blocks run the same eight queries with type argument 2 and then 3,
            // and they fill numList2/list5–list8 and numList3/list55–list88 in matching positions.
            val noteTotalWordCount = statisticsBulletDao.getTotalWordCount(2, belongTime, timeType)
            val noteMaxDayCount = statisticsBulletDao.getMaxDailyCount(2, belongTime, timeType)
            val noteMaxDailyWordCount =
                statisticsBulletDao.getMaxDailyWordCount(2, belongTime, timeType)
            val noteActiveDays = statisticsBulletDao.getActiveDays(2, belongTime, timeType)
            val noteTopCollectionWordCount =
                statisticsBulletDao.getTopCollectionWordCount(2, belongTime, timeType)
            val noteTopTagWordCount =
                statisticsBulletDao.getTopTagWordCount(2, belongTime, timeType)
            val noteTopCollectionCount =
                statisticsBulletDao.getTopCollectionCount(2, belongTime, timeType)
            val noteTopTagCount = statisticsBulletDao.getTopTagCount(2, belongTime, timeType)
            val signTotalWordCount = statisticsBulletDao.getTotalWordCount(3, belongTime, timeType)
            val signMaxDayCount = statisticsBulletDao.getMaxDailyCount(3, belongTime, timeType)
            val signMaxDailyWordCount =
                statisticsBulletDao.getMaxDailyWordCount(3, belongTime, timeType)
            val signActiveDays = statisticsBulletDao.getActiveDays(3, belongTime, timeType)
            val signTopCollectionWordCount =
                statisticsBulletDao.getTopCollectionWordCount(3, belongTime, timeType)
            val signTopTagWordCount =
                statisticsBulletDao.getTopTagWordCount(3, belongTime, timeType)
            val signTopCollectionCount =
                statisticsBulletDao.getTopCollectionCount(3, belongTime, timeType)
            val signTopTagCount = statisticsBulletDao.getTopTagCount(3, belongTime, timeType)

            // These month-summary queries take no type argument; only the two queries that return
            // the top type also receive the Context.
            val monthTotalWordCount = statisticsBulletDao.getTotalMonthSummaryWordCount(
                belongTime,
                timeType
            )
            val monthMaxDailyWordCount = statisticsBulletDao.getMaxDailyMonthSummaryWordCount(
                belongTime,
                timeType
            )
            val monthActiveDays = statisticsBulletDao.getActiveDaysForMonthSummary(
                belongTime,
                timeType
            )
            val monthTopWordBulletType = statisticsBulletDao.getTopMonthSummaryTypeByWordCount(
                belongTime,
                timeType,
                context = context
            )
            val monthTopCountBulletType = statisticsBulletDao.getTopMonthSummaryTypeByCount(
                belongTime,
                timeType,
                context = context
            )

            // The state is read only after every query has finished, and copy keeps any field not
            // named below.
            val value = state.value
            // A single assignment means observers never see a partly filled result, and isLoading
            // becomes false only together with the data.
            _state.value = value.copy(
                timeType = timeType,
                belongTime = belongTime,
                isLoading = false,
                numList = typeCountList,
                finish_rate_trend_list = todoFinishRate,
                delay_rate_trend_list = todoDelayRate,
                cancel_rate_trend_list = todoCancelRate,
                finish_count_trend_list = todoDayFinishCount,
                efficiency_trend_list = todoEfficiency,
                totalDuration = todoTotalDuration,
                averageDuration = todoAverageDuration,
                topTagOrCollectionList1 = todoTopCollectionDuration,
                nums1 = topDurationCollectionDurationList,
                numsPer1 = calculatePercentages(topDurationCollectionDurationList),
                topTagOrCollectionList2 = todoTopTagDuration,
                nums2 = topDurationTagDurationList,
                numsPer2 = calculatePercentages(topDurationTagDurationList),
                topCollectionCountTop3List = todoTopCollectionCount,
                topTagCountTop3List = todoTopTagCount,
                numList2 = listOf(
                    noteTotalWordCount,
                    noteMaxDayCount,
                    noteMaxDailyWordCount,
                    noteActiveDays
                ),
                list5 = noteTopCollectionWordCount,
                list6 = noteTopTagWordCount,
                list7 = noteTopCollectionCount,
                list8 = noteTopTagCount,
                numList3 = listOf(
                    signTotalWordCount,
                    signMaxDayCount,
                    signMaxDailyWordCount,
                    signActiveDays
                ),
                list55 = signTopCollectionWordCount,
                list66 = signTopTagWordCount,
                list77 = signTopCollectionCount,
                list88 = signTopTagCount,
                numList4 = listOf(
                    monthTotalWordCount,
                    monthMaxDailyWordCount,
                    monthActiveDays
                ),
                sList1 = monthTopWordBulletType,
                sList2 = monthTopCountBulletType
            )
        }
    }

    /**
     * Reloads with the belongTime and timeType already in state; before any getData call these
     * come from StatisticsState's defaults.
     */
    fun initData(context: Context) {
        getData(state.value.belongTime, state.value.timeType, context)
    }

    /**
     * Each value becomes its share of the list total as a percentage rounded to two decimals. For
     * example, [30.0, 10.0] has a sum of 40, which gives [75.0, 25.0]. The list [1.0, 2.0] gives
     * 33.33 and 66.67, so the rounded shares may not add up to exactly 100.
     */
    fun calculatePercentages(numbers: List<Double>): List<Double> {
        val sum = numbers.sum()
        // An empty list, an all-zero list or a negative sum returns zeros of the same length,
        // which avoids dividing by zero or producing signs that mean nothing.
        if (sum <= 0.0) return numbers.map { 0.0 }
        // Rounding uses kotlin.math.round, which rounds halves to the nearest even number, so
        // scaling by 100 before rounding and dividing by 100 afterwards keeps two decimal places.
        val percentages = numbers.map { (it / sum) * 100.0 }
        // Round each percentage to two decimal places
        return percentages.map { round(it * 100) / 100 }
    }
}
