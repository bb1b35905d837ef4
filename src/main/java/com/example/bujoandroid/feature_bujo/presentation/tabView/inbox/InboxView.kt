/*
 * Shows a two-page horizontal pager that runs on a PagerState the caller owns: page 0 is the main
 * list with timeType 5 and no bottom bar, and page 1 is statistics. The statistics page is
 * deferred: it shows a loading text until it has been the settled current page. After that,
 * StatisticsView's callback clears the saveable isFirst flag, so later visits render it straight
 * away, even mid-scroll.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.inbox

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

import com.example.bujoandroid.feature_bujo.presentation.tabView.inbox.statistics.StatisticsView
import com.example.bujoandroid.feature_bujo.presentation.tabView.mainList.MainListView
import com.example.bujoandroid.ui.theme.FontFourColor

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun InboxView(
    showBlackTop: MutableState<Boolean>,
    pagerState: PagerState,
    userScrollEnabled: Boolean,
    belongTime: Long,
    navController: NavHostController,
    ascending: Boolean
){
    // Placeholder is shown on the statistics page until it has been displayed once
    var isFirst by rememberSaveable { mutableStateOf(true) }
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxSize(),
        userScrollEnabled = userScrollEnabled,
    ){ page ->
        val currentPageTrue = pagerState.currentPage == page && !pagerState.isScrollInProgress
        when(page){
            0 -> {
                MainListView(
                    showBlackTop = showBlackTop,
                    timeType = 5,
                    belongTime = belongTime,
                    ascending = ascending,
                    showBottomBar = false,
                    navController = navController
                )
            }
            1 -> {
                // For example, while swiping from 0 to 1, page 1 shows loading during the drag.
                // Once the callback given to StatisticsView runs, isFirst is false and this branch
                // is never taken again; rememberSaveable keeps that across recreation.
                if(!currentPageTrue && isFirst) {
                    Text(text = "loading...", modifier= Modifier.fillMaxWidth(),
                        color =  MaterialTheme.colorScheme.FontFourColor, fontSize = 12.sp, textAlign = TextAlign.Center)
                } else {
                    StatisticsView({ isFirst = false })
                }
            }
            else -> {}
        }
    }
}
