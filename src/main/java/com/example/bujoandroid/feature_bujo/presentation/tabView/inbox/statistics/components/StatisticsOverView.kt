/*
 * Shows counts for three entry kinds (task, note and event) as a row of equal-width
 * number-and-label items, with a ratio bar of the same counts below it. numList is read by
 * position: index 0 is task, 1 is note and 2 is event. A missing position shows and charts as 0,
 * and entries past index 2 are ignored. The optional color is passed only to the numbers in the
 * row, not to the bar.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.inbox.statistics.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.example.bujoandroid.R
import com.example.bujoandroid.feature_bujo.presentation.tabView.inbox.statistics.chats.RatioBarView

@Composable
fun StatisticsOverView(numList: List<Int>, color: Color? = null) {

    val typeLabels =
        listOf(stringResource(R.string.task), stringResource(R.string.note), stringResource(R.string.event))

    Column(
        verticalArrangement = Arrangement.spacedBy(0.dp),
        horizontalAlignment = Alignment.Start
    ) {

        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {
            // Giving each Box weight 1f splits the row into three equal columns. The index pairs
            // each label with the numList entry at the same position, so numList [5, 2] shows 5, 2
            // and 0.
            typeLabels.forEachIndexed { index, item ->
                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
                    FastSearchItem(
                        text = item,
                        number = numList.getOrElse(index) { _ -> 0 }.toString(),
                        color = color
                    )
                }
            }
        }

        // The three values are built in the same order as the labels, with the same 0 fallback, so
        // the bar matches the row. The colors are listed in that same order, one per segment.
        RatioBarView(
            values = listOf(
                numList.getOrElse(0) { _ -> 0 }.toDouble(),
                numList.getOrElse(1) { _ -> 0 }.toDouble(),
                numList.getOrElse(2) { _ -> 0 }.toDouble()
            ), colors = listOf(
                Color(0xFFBFCED3),
                Color(0xFF676767),
                Color(0xFFDA8A67)
            ), modifier = Modifier.padding(top = 15.dp)
        )
    }
}
