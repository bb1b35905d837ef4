/*
 * Hosts the week tab as a two-page horizontal pager, with the main list on page 0 and the week
 * grid on page 1. The grid is deferred until its first load: before then, it is composed only
 * while page 1 is the settled current page, and a loading text is shown otherwise. A saveable flag
 * records that first load, so later swipes compose the grid straight away.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.week

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

import com.example.bujoandroid.feature_bujo.presentation.tabView.mainList.MainListView
import com.example.bujoandroid.feature_bujo.presentation.tabView.week.weekGrid.WeekGridView
import com.example.bujoandroid.ui.theme.FontFourColor

@Composable
fun WeekView(
    showBlackTop: MutableState<Boolean>,
    pagerState: PagerState,
    userScrollEnabled: Boolean,
    belongTime: Long,
    navController: NavHostController,
    ascending: Boolean
) {
    // rememberSaveable keeps this flag across recomposition and configuration changes; once
    // WeekGridView calls onReady it becomes false, and from then on page 1 always composes the
    // grid, even mid-scroll.
    val isFirst = rememberSaveable { mutableStateOf(true) }
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxSize(),
        userScrollEnabled = userScrollEnabled
    ) { page ->
        val isCurrentPage = pagerState.currentPage == page && !pagerState.isScrollInProgress

        // Only pages 0 and 1 have content; any other page index composes nothing.
        when (page) {
            0 -> MainListView(showBlackTop, 2, belongTime, ascending,navController = navController)

            1 -> {
                // Example: while dragging from page 0, isScrollInProgress makes isCurrentPage
                // false and isFirst is still true, so the loading text shows; once the pager
                // settles on page 1, the grid is composed.
                if (isCurrentPage || isFirst.value.not()) {
                    // Keyed on the isFirst state object, so recompositions pass WeekGridView the
                    // same callback instance; calling it marks the first load done.
                    val onFirstLoaded = remember(isFirst) { { isFirst.value = false } }

                    WeekGridView(
                        belongTime,
                        ascending,
                        navController,
                        showBlackTop = showBlackTop,
                        onReady = onFirstLoaded
                    )
                } else {
                    //딜레이를 주자.
                    Text(
                        text = "loading...",
                        modifier = Modifier.fillMaxWidth(),
                        color = MaterialTheme.colorScheme.FontFourColor,
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}
