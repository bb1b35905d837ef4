/*
 * Shows a two-page swipeable month screen. Page 0 is a MainListView with timeType 3, and page 1 is
 * the SummaryListView for the same belongTime. The summary page stays a small "loading..." text
 * while it is off-screen or a swipe is running, until SummaryListView calls onReady. After that
 * the saved isFirst flag is false and the summary renders even mid-swipe.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.month

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

import com.example.bujoandroid.feature_bujo.presentation.monthSummary.showList.SummaryListView
import com.example.bujoandroid.feature_bujo.presentation.tabView.mainList.MainListView
import com.example.bujoandroid.ui.theme.FontFourColor

/**
 * showBlackTop and navController go unchanged to both pages, while the caller owns pagerState and
 * decides whether swiping is allowed.
 */
@ExperimentalFoundationApi
@Composable
fun MonthView(
    showBlackTop: MutableState<Boolean>,
    pagerState : PagerState,
    userScrollEnabled: Boolean,
    belongTime: Long,
    navController: NavHostController,
    ascending: Boolean
) {

    // rememberSaveable keeps the cleared flag across recomposition and configuration changes.
    val isFirst = rememberSaveable { mutableStateOf(true) }

    HorizontalPager(state = pagerState,
        modifier = Modifier.fillMaxSize(),
        userScrollEnabled = userScrollEnabled
    ) { page ->
        val isStale = (pagerState.currentPage != page) || pagerState.isScrollInProgress
        // Only pages 0 and 1 draw anything; any other page index gives empty content.
        when(page) {
            0 -> MainListView(
                showBlackTop = showBlackTop,
                timeType = 3,
                belongTime = belongTime,
                ascending = ascending,
                navController = navController)
            // Example: during a first swipe from page 0, isScrollInProgress makes isStale true, so
            // the placeholder shows. Once page 1 settles, isStale turns false and SummaryListView
            // is composed.
            1 -> {
                // Until the summary page has been settled on once, show a placeholder instead of loading it
                if (isStale && isFirst.value){
                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = "loading...",
                        color = MaterialTheme.colorScheme.FontFourColor,
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center)
                } else {
                    // onReady clears isFirst, so every later visit renders the
                    // summary directly.
                    SummaryListView(
                        belongTime = belongTime,
                        showBlackTop = showBlackTop,
                        navController = navController,
                        onReady = {
                            isFirst.value = false
                        }
                    )
                }
            }
        }
    }
}
