/*
 * Shows one day as a two-page horizontal pager: page 0 is the main bullet list for belongTime and
 * page 1 is the summary view. The caller owns pagerState and controls swiping through
 * scrollEnabled. showBlackTop, navController and belongTime pass straight through to both pages.
 * Any page number other than 0 or 1 renders nothing.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.day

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
import com.example.bujoandroid.feature_bujo.presentation.monthSummary.show.SummaryShowView
import com.example.bujoandroid.feature_bujo.presentation.tabView.mainList.MainListView
import com.example.bujoandroid.ui.theme.FontFourColor

/**
 * The opt-in covers the experimental foundation pager APIs, HorizontalPager and PagerState.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DayView(
    showBlackTop: MutableState<Boolean>,
    pagerState: PagerState,
    scrollEnabled: Boolean,
    belongTime :Long,
    navController: NavHostController,
    ascending: Boolean,
) {

    // Shows a placeholder on the summary page until it has been opened once
    val isFirst = rememberSaveable { mutableStateOf(true) }

    // userScrollEnabled only blocks swipe gestures, so the caller can still change pages through
    // pagerState.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier
            .fillMaxSize(),
        userScrollEnabled = scrollEnabled

    ) {page->

        val isActive = pagerState.currentPage == page && !pagerState.isScrollInProgress
        // isActive is true only for the settled current page. For example, while swiping from 0 to
        // 1, page 1 counts as inactive even once currentPage reads 1, until the scroll stops.
        when (page) {
            0 ->{
                // The list page always passes a fixed timeType of 1 and the caller's ascending
                // flag.
                MainListView(
                    showBlackTop = showBlackTop,
                    timeType = 1,
                    belongTime = belongTime,
                    ascending = ascending,
                    navController = navController
                )
            }
            1->{
                // While off-screen or mid-swipe, the summary page shows only this text until
                // SummaryShowView calls onReady. After that it stays composed even when
                // inactive. isFirst is saveable, so this carries over recreation such as rotation.
                if (!isActive && isFirst.value){
                    Text(
                        text = "loading...",
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.colorScheme.FontFourColor,
                        fontSize = 12.sp,
                        textAlign= TextAlign.Center

                    )
                } else {
                    // onReady only ever sets isFirst to false, so repeated calls do nothing more,
                    // and the placeholder does not return while this saved state lives.
                    SummaryShowView(
                        belongTime = belongTime,
                        showBlackTop = showBlackTop,
                        navController = navController,
                        onReady = { isFirst.value = false }
                    )

                }
            }

        }
    }

}
