/*
 * Shows a picker for choosing a parent bullet item, with a search field above a scrolling list.
 * The view model loads the first list for the given timeType and belongTime, and the keyword
 * search runs through view model events. Tapping a row passes that bullet's id and title to
 * onChoose.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.components.chooseFather

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.example.bujoandroid.R
import com.example.bujoandroid.core.components.BaseInputView
import com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.components.BulletItemTitle

@Composable
fun ChooseFatherView(
    timeType:Int,
    belongTime:Long,
    onChoose: (String,String) -> Unit,
    viewModel: ChooseFatherViewModel = hiltViewModel(),
){
    // Keyed on both arguments, so the first list is fetched again only when one of them changes,
    // not on every recomposition.
    LaunchedEffect(timeType, belongTime) {
        viewModel.onEvent(ChooseFatherEvent.GetList1(timeType, belongTime))
    }
    // Reading state.value during composition makes this view redraw whenever the view model
    // replaces the state.
    val state = viewModel.state.value
    // One remembered flag is shared by every row, so it survives recomposition. It starts as
    // false.
    val showBlackTop = remember{
        mutableStateOf(false)
    }

    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        Spacer(modifier = Modifier.height(5.dp))
        // Typing only updates the keyword. GetList2 carries no data, so the search on Done relies
        // on the keyword already held in view model state.
        BaseInputView(
            modifier = Modifier.padding(horizontal = 16.dp),
            title = state.keyword,
            placeholder = stringResource(R.string.choose_father_search),
            onTitleValueChange = {
                viewModel.onEvent(ChooseFatherEvent.TitleValueChange(it))
            },
            onDone = {
                viewModel.onEvent(ChooseFatherEvent.GetList2)
            },
            showSearchIcon = true
        )

        // weight(1f) lets the list fill the height left below the input.
        LazyColumn(
            modifier = Modifier
                .padding(top = 16.dp)
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(9.dp),
        ) {
            // Each row reports its own id and title. No selection is kept here.
            items(state.bulletList){
                BulletItemTitle(bulletItem = it,
                    onClick = {onChoose(it.id, it.title)},
                    showBlackTop = showBlackTop,)
            }
        }
    }
}
