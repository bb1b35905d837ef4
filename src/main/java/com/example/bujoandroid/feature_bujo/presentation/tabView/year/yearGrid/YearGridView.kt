/*
 * Shows a year as a two-column staggered grid of cards, one card for each entry in the view
 * model's timeList. The composable reads YearGridState from the Hilt-provided view model. It sends
 * an InitData event when the requested belongTime or sort order differs from what the state holds.
 * The grid fades in after a short delay. Each card gets its filtered bullet items, a first-cell
 * flag and the shared showBlackTop state through WeekMonthGridItem.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.year.yearGrid

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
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

/**
 * showBlackTop is passed as the same MutableState to every card, so all cells read and can write
 * one shared value.
 */
@Composable
fun YearGridView(
    belongTime: Long,
    ascending: Boolean,
    navController: NavHostController,
    model: YearGridViewModel = hiltViewModel(),
    showBlackTop : MutableState<Boolean>,
    modifier : Modifier = Modifier,
    onReady: () -> Unit = { },
) {

    // getList filters the whole bulletList on each call, so every card makes its own full pass
    // over the list during composition.
    fun getList(state : YearGridState,index : Int,belongTime : Long) : List<Bullet_item>{
        // The first cell shows items of time type 4; the others show type-3 items from the same month as belongTime
        if (index == 0) return state.bulletList.filter { it.time_type.toInt() == 4 }
        return state.bulletList.filter { it.time_type.toInt() == 3 && TimeHelper.areInSameMonth(it.belong_time, belongTime) }
    }

    val state = model.state.value

    // Keyed on belongTime and ascending, so the effect runs again whenever either argument
    // changes. The check skips InitData when the state already holds that time and order, which
    // avoids reloading the same data.
    LaunchedEffect(key1 = belongTime,ascending) {
        if (belongTime != state.belongTime || ascending != state.ascending) model.onEvent(
            YearGridEvent.InitData(
                belongTime,ascending
            )
        )
    }

    // Kept with rememberSaveable, so once it is true the delay, fade-in and onReady are skipped
    // when the state is restored.
    var isReady by rememberSaveable {
        mutableStateOf(false)
    }

    LaunchedEffect(Unit) {
        if(!isReady){
            // The grid first composes hidden, and isReady only turns true after this delay, so
            // fadeIn has a change from hidden to visible to animate.
            delay(10)
            isReady = true
            // onReady runs after isReady is set and is not called again while the saved flag stays
            // true.
            onReady()
        }
    }

    AnimatedVisibility(
        visible = isReady,
        enter = fadeIn()
    ) {

        LazyVerticalStaggeredGrid(
            columns = StaggeredGridCells.Fixed(2),
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 30.dp),
            verticalItemSpacing = 8.dp,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ){

            // The order of timeList sets the position of each card; index 0 is the first cell,
            // which getList treats differently.
            val timeList = state.timeList

            itemsIndexed(timeList){
                    index,time ->
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = 70.dp),
                    shape = RoundedCornerShape(8.dp),
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.MainBgColor),
                    border= BorderStroke(1.dp,MaterialTheme.colorScheme.FontSecondColor)
                ) {
                    // time is used as the card's date, and for cells after the first it is also
                    // the month that getList matches items against.
                    WeekMonthGridItem(
                        getList(state,index,time), index == 0, showBlackTop, navController, date = time, isMonthView = true
                    )
                }
            }

        }

    }

}
