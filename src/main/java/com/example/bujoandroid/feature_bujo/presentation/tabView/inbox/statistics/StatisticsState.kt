/*
 * Holds one immutable snapshot of what a statistics view reads: a period selector, loading flags,
 * trend series, duration totals and several groups of StatItem rankings with their number lists.
 * As a data class it is updated by building a new instance with copy, which replaces the whole
 * snapshot.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.inbox.statistics

import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.feature_bujo.data.data_source.StatItem

/**
 * Defaults describe a loading state with no data. isLoading starts true, numList holds three
 * zeros, numList2 to numList4 hold four zeros each, and every other list is empty. belongTime
 * reads Utils.now whenever an instance is built without one.
 */
data class StatisticsState(
    val timeType: Int= 3,
    val belongTime: Long = Utils.now,
    val isBtnLoading: Boolean=false,
    val isLoading:Boolean=true,

    val numList: List<Int> = listOf(0,0,0),

    val finish_rate_trend_list: List<Double> =  listOf(),
    val delay_rate_trend_list: List<Double> =  listOf(),
    val cancel_rate_trend_list: List<Double> = listOf(),
    val finish_count_trend_list: List<Double> = listOf(),
    val efficiency_trend_list: List<Double> = listOf(),


    val totalDuration: Double=0.0,
    val averageDuration: Double=0.0,
    val topTagOrCollectionList1: List<StatItem> = listOf(),
    val nums1: List<Double>  = listOf(),
    val numsPer1: List<Double> = listOf(),
    val topTagOrCollectionList2: List<StatItem> = listOf(),
    val nums2: List<Double>  = listOf(),
    val numsPer2: List<Double> = listOf(),

    val topCollectionCountTop3List: List<StatItem> = listOf(),
    val topTagCountTop3List: List<StatItem> = listOf(),
    val numList2: List<Int>  = listOf(0,0,0,0),
    val list5: List<StatItem> = listOf(),
    val list6: List<StatItem> = listOf(),
    val list7: List<StatItem> = listOf(),
    val list8: List<StatItem> = listOf(),

    val numList3: List<Int>  = listOf(0,0,0,0),
    val list55: List<StatItem> = listOf(),
    val list66: List<StatItem> = listOf(),
    val list77: List<StatItem> = listOf(),
    val list88: List<StatItem> = listOf(),

    val numList4: List<Int>  = listOf(0,0,0,0),
    val sList1: List<StatItem> = listOf(),
    val sList2: List<StatItem> = listOf(),
)
