/*
 * Builds the phone home screen body as a composable function object that takes the scaffold
 * padding. A pull-to-refresh box wraps a full-size touch-tracking box, and a pull launches a sync
 * run in the given coroutine scope. The touch callbacks switch scrollEnabled off on a rightward
 * drag while the pager is on page 0, and back on when the finger lifts. That flag goes to
 * whichever tab view selectedIndex picks, along with the shared pager state, belongTime, ascending
 * flag and navigation controller.
 */
package com.example.bujoandroid.feature_bujo.presentation.home.phone

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController

import com.example.bujoandroid.feature_bujo.presentation.tabView.day.DayView
import com.example.bujoandroid.feature_bujo.presentation.tabView.inbox.InboxView
import com.example.bujoandroid.feature_bujo.presentation.tabView.month.MonthView
import com.example.bujoandroid.feature_bujo.presentation.tabView.week.WeekView
import com.example.bujoandroid.feature_bujo.presentation.tabView.year.YearView
import com.example.bujoandroid.ui.theme.MainBgColor

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The Ref holders are plain fields, not snapshot state, so changes to selectedIndex, belongTime or
 * ascending show only when something else recomposes this content. Writes to the MutableState
 * fields do trigger recomposition.
 */
class PhoneViewContent(
    private val isRefreshing: Boolean,
    private val scope: CoroutineScope,
    private val refreshEnabled: MutableState<Boolean>,
    private val onSyncDataClick: () -> Unit,
    private val pullState: PullToRefreshState,
    private val pagerState: PagerState,
    private val scrollEnabled: MutableState<Boolean>,
    private val selectedIndex: Ref.IntRef,
    private val belongTime: Ref.LongRef,
    private val ascending: Ref.BooleanRef,
    private val showBlackTop: MutableState<Boolean>,
    private val navController: NavHostController
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override operator fun invoke(paddingValues: PaddingValues) {
        // Padding is applied before the background, so the background fills only the area inside
        // the insets.
        val pullToRefreshModifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .background(MaterialTheme.colorScheme.MainBgColor)
        // isRefreshing is fixed at construction, so the spinner shows only the value this instance
        // was built with.
        PullToRefreshBox(
            modifier = pullToRefreshModifier,
            isRefreshing = isRefreshing,
            state = pullState,
            indicator = {
                with(PhoneViewPullRefreshIndicator(
                    pullState = pullState,
                    isRefreshing = isRefreshing
                )) { Content() }
            },
            onRefresh = {
                scope.launch {
                    // The sync runs inside the launched coroutine, so onRefresh returns at once
                    // and does not block the pull gesture.
                    PhoneViewSyncRefresh(onSyncDataClick, refreshEnabled).run()
                }
            }
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .customTouch(
                        onDown = {},
                        onMove = { changes ->
                            // A rightward drag on the first page hands the gesture over from the pager
                            val change = changes.firstOrNull()
                            change?.let {
                                // Example: a move from x=120 to x=130 on page 0 gives a delta of
                                // 10, so scrolling is disabled. On page 1, or with a leftward
                                // delta, nothing changes. Only the first pointer is checked.
                                if (scrollEnabled.value &&
                                    (it.position.x - it.previousPosition.x) > 0f && pagerState.currentPage == 0
                                ) {
                                    // Once false, later moves fail the first condition and skip
                                    // the check; the flag stays false until onUp restores it.
                                    scrollEnabled.value = false
                                }
                            }
                        },
                        onUp = {
                            scrollEnabled.value = true
                        }
                    ),
                contentAlignment = Alignment.Center
            ) {
                // Each index from 0 to 4 shows one tab view, and any other value leaves the box
                // empty. The separate ifs never overlap because they all test the same single
                // value.
                if (selectedIndex.element == 0) {
                    // Reading scrollEnabled.value here subscribes this content, so the view is
                    // recomposed with the new flag whenever a drag toggles it.
                    DayView(
                        showBlackTop,
                        pagerState,
                        scrollEnabled.value,
                        belongTime.element,
                        navController,
                        ascending.element
                    )
                }

                if (selectedIndex.element == 1) {
                    WeekView(
                        showBlackTop,
                        pagerState,
                        scrollEnabled.value,
                        belongTime.element,
                        navController,
                        ascending.element
                    )
                }

                if (selectedIndex.element == 2) {
                    MonthView(
                        showBlackTop,
                        pagerState,
                        scrollEnabled.value,
                        belongTime.element,
                        navController,
                        ascending.element
                    )
                }

                if (selectedIndex.element == 3) {
                    YearView(
                        showBlackTop,
                        pagerState,
                        scrollEnabled.value,
                        belongTime.element,
                        navController,
                        ascending.element
                    )
                }

                if (selectedIndex.element == 4) {
                    InboxView(
                        showBlackTop,
                        pagerState,
                        scrollEnabled.value,
                        belongTime.element,
                        navController,
                        ascending.element
                    )
                }
            }
        }
    }
}
