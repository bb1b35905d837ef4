/*
 * Builds the year tab as a horizontal pager where page 0 is the main list and page 1 is the year
 * grid. The grid is held back behind a small loading text until it has once been the settled
 * current page. The rememberSaveable isFirst flag is the state shared between the pager content
 * and YearGridView, whose onReady callback is what clears it. All other parameters pass straight
 * through to the child views.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.year

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

import com.example.bujoandroid.feature_bujo.presentation.tabView.mainList.MainListView
import com.example.bujoandroid.feature_bujo.presentation.tabView.year.yearGrid.YearGridView
import com.example.bujoandroid.ui.theme.FontFourColor

/**
 * pagerState and userScrollEnabled drive the pager itself, while showBlackTop, belongTime,
 * ascending and navController go unchanged to whichever page view is composed.
 */
@Composable
fun YearView(
        showBlackTop: MutableState<Boolean>,
        pagerState: PagerState,
        userScrollEnabled: Boolean,
        belongTime: Long,
        navController: NavHostController,
        ascending: Boolean
)
{
        // Saved across recreation. Once the year grid calls onReady this stays false, and
        // page 1 then always builds the grid, even while off-screen.
        val isFirst = rememberSaveable{mutableStateOf(true)}
        // Only page indices 0 and 1 produce content, so any further page that pagerState reports
        // would be empty.
        HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize(),
                userScrollEnabled = userScrollEnabled
        ) { page ->
                val isCurrentPage = pagerState.currentPage == page && !pagerState.isScrollInProgress
                // isCurrentPage is false during any scroll, so swiping toward page 1 keeps the
                // loading text until the pager settles there.
                when(page){
                        0->{
                                // Gets the same belongTime, ascending, showBlackTop and
                                // navController values as the grid on page 1.
                                MainListView(
                                    showBlackTop = showBlackTop, timeType =  4, belongTime = belongTime, ascending = ascending, navController = navController)
                        }
                        // For example, starting on page 0, page 1 shows loading while off-screen;
                        // after settling on page 1 the grid composes, calls onReady, and isFirst
                        // turns false.
                        1->{
                                //年历
                                if(isCurrentPage==false&&isFirst.value==true){
                                    //不在当前页且是首次加载时，先显示加载提示
                                    Text(
                                            "${"loading"}...",
                                            color = MaterialTheme.colorScheme.FontFourColor,
                                            fontSize = 12.sp,
                                            modifier = Modifier.fillMaxWidth(),
                                            textAlign = TextAlign.Center
                                    )
                                }else{
                                    // The onReady callback is the only thing that ends the
                                    // first-load placeholder for this page.
                                    YearGridView(
                                        belongTime = belongTime,
                                        ascending = ascending,
                                        navController = navController,
                                        showBlackTop = showBlackTop,
                                        onReady = {isFirst.value = false}
                                        ) 
                                }
                        }
                }
        }

}
