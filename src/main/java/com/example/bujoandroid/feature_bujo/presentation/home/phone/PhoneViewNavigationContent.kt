/*
 * Builds the phone navigation bar as a composable lambda that feeds the current filter, sort and
 * pager state into NavigationPhone and routes its callbacks. Menu taps open the drawer, go to
 * search or scroll the pager, and time or sort changes become PhoneViewEvent values sent to
 * PhoneViewModel. The time type, belong time and ascending values arrive as Ref holders owned by
 * the caller.
 */
package com.example.bujoandroid.feature_bujo.presentation.home.phone

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.example.bujoandroid.core.components.NavigationPhone
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun PhoneViewNavigationContent(
    showBlackTop: MutableState<Boolean>,
    pagerState: PagerState,
    timeType: Ref.IntRef,
    belongTime: Ref.LongRef,
    ascending: Ref.BooleanRef,
    scope: CoroutineScope,
    drawerState: DrawerState,
    navController: NavHostController,
    viewModel: PhoneViewModel
): @Composable () -> Unit {

    return {
        // showBlackTop and pagerState.currentPage are snapshot state, so reading them here
        // recomposes the bar when they change.
        val showBlackTopValue = showBlackTop.value
        val currentPage = pagerState.currentPage
        // Ref holders are plain fields, not state; new values show only when something else
        // triggers recomposition.
        val timeTypeValue = timeType.element
        val belongTimeValue = belongTime.element
        val ascendingValue = ascending.element

        NavigationPhone(
            timeType = timeTypeValue,
            belongTime = belongTimeValue,
            ascending = ascendingValue,
            hPage = currentPage,
            starred = showBlackTopValue,
            onMenuClick = { pos ->
                when (pos) {
                    // Menu position 0 opens the drawer; any position outside 0 to 3 does nothing.
                    0 -> scope.launch { drawerState.open() }
                    // Position 1 goes to the route named goSearchView.
                    1 -> scope.launch { navController.navigate("goSearchView") }
                    // Positions 2 and 3 animate the pager to page 0 and page 1; the suspend scroll
                    // needs the launched coroutine.
                    2 -> scope.launch { pagerState.animateScrollToPage(0) }
                    3 -> scope.launch { pagerState.animateScrollToPage(1) }
                }
            },
            onTimeChange = { timeType, belongDate ->
                viewModel.onEvent(PhoneViewEvent.TimeChooseClick(timeType, belongDate))
            },
            onAscendingChange = { it ->
                viewModel.onEvent(PhoneViewEvent.SortChange(it))
            }
        )
    }
}
