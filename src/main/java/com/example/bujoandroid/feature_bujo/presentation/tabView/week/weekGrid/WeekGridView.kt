/*
 * Shows a week's bullet items as a two-column staggered grid of bordered cards, one card for each
 * entry of the view model's time list. The composable reads the view model's state and sends it an
 * InitData event when the given belong time or sort order differ from that state. It then splits
 * the state's bullet list by cell before handing each part to WeekMonthGridItem. A saveable ready
 * flag, set after a short delay, gates a fade-in and calls onReady.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.week.weekGrid

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController

import com.example.bujoandroid.core.util.TimeHelper
import com.example.bujoandroid.feature_bujo.data.model.Bullet_item
import com.example.bujoandroid.feature_bujo.presentation.tabView.components.grid.WeekMonthGridItem
import com.example.bujoandroid.ui.theme.FontSecondColor
import com.example.bujoandroid.ui.theme.MainBgColor

import kotlinx.coroutines.delay

@Composable
fun WeekGridView(
    belongTime: Long,
    ascending: Boolean,
    navController: NavHostController,
    model: WeekGridViewModel = hiltViewModel(),
    showBlackTop: MutableState<Boolean>,
    modifier: Modifier = Modifier,
    onReady: () -> Unit = {},
) {
    // Reading the state through value makes this composable recompose whenever the view model
    // replaces its state.
    val state = model.state.value
    // 传递进来的参数导致的更新
    LaunchedEffect(belongTime, ascending) {
        // The effect runs on first composition and on each key change. If the state already holds
        // this week and sort order, for example when the view model outlives the screen, no reload
        // is requested.
        if (!(belongTime == state.belongTime && ascending == state.ascending))
            model.onEvent(WeekGridEvent.InitData(belongTime = belongTime, ascending = ascending))
    }
    // Because the flag is saveable, it stays true after the screen is recreated, so the effect
    // below skips the delay and onReady is not called a second time.
    val isReady = rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        if (!isReady.value) {
            // With this delay the grid is first composed hidden and only becomes visible on a
            // later frame.
            delay(10)
            isReady.value = true
            onReady()
        }
    }

    // Index 0 holds the week's own bullets (time_type 2); the other cells hold the bullets of that day (time_type 1)
    fun getList(state: WeekGridState, index:Int, time:Long): List<Bullet_item> {
        // time is ignored for index 0. For other cells, a bullet with time_type 1 whose
        // belong_time falls on that cell's day goes to that cell.
        return if(index == 0){
            state.bulletList.filter { it.time_type.toInt() == 2 }
        }else state.bulletList.filter { it.time_type.toInt() == 1 && TimeHelper.isSameDay(it.belong_time, time)}
    }

    AnimatedVisibility(
        visible = isReady.value,
        enter = fadeIn(),
    ) {
        // The order of timeList sets the order of the cells, so its first entry becomes the week
        // overview cell.
        val timeList = state.timeList

        // The staggered grid lets cards with longer lists grow taller, while heightIn keeps even
        // empty cards at least 70 dp high.
        LazyVerticalStaggeredGrid(
            modifier = Modifier.fillMaxSize(),
            columns = StaggeredGridCells.Fixed(2),
            contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 30.dp),
            verticalItemSpacing = 8.dp,
            horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(8.dp),
        ) {
            // getList filters the whole bullet list for each cell it composes, so the work grows
            // with cells times bullets.
            itemsIndexed(timeList) { index, time ->
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 70.dp),
                    shape = RoundedCornerShape(8.dp),
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.MainBgColor),
                    border = BorderStroke(1.dp, color = MaterialTheme.colorScheme.FontSecondColor),
                ) {
                    // Only the week cell at index 0 is the week overview. Each cell gets its own
                    // time as date.
                    WeekMonthGridItem(
                        list = getList(state = state, index =  index, time = time),
                        isOverview = index == 0,
                        showBlackTop = showBlackTop,
                        navController = navController,
                        date = time,
                    )
                }
            }
        }
    }
}
