/*
 * Draws a header bar for a time-based list. For any mode other than 5 it shows an optional sort
 * pill that opens a two-item dropdown, plus a "back" pill aligned to the end of the row. Mode 5
 * shows only a plain label. Every choice leaves through the single onClick callback as a code: 0
 * for newest first, 1 for oldest first, 2 for the back pill. Only the menu's open state is held
 * locally, so the caller must supply the new mode or ascending value on recomposition to change
 * the labels.
 */
package com.example.bujoandroid.core.components.timeChoose

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.SwapVert
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.example.bujoandroid.R
import com.example.bujoandroid.core.components.menu.MyDropdownMenu
import com.example.bujoandroid.core.components.menu.MyDropdownMenuItem
import com.example.bujoandroid.core.util.ConstantsBase
import com.example.bujoandroid.ui.theme.FontMainColor
import com.example.bujoandroid.ui.theme.FontThridColor
import com.example.bujoandroid.ui.theme.IconColor

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun TimeChooseLast(
    mode: Int,
    sortable:Boolean,
    ascending: Boolean,
    onClick: (Int) -> Unit,
){
    // This flag is remembered across recompositions. The sort pill sets it to true, and a dismiss
    // or either menu item sets it back to false.
    val expanded= remember { mutableStateOf(false) }
    // The menu item callbacks launch in this scope, and its coroutines are cancelled when the
    // composable leaves the composition, so an onClick still pending in its delay would then not
    // run.
    val scope = rememberCoroutineScope()

    // Only the value 5 takes the label-only branch. Every other value, including ones getBackTitle
    // has no case for, gets the row with pills.
    if(mode != 5){
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically){

            // When sortable is false, neither the pill nor the menu is composed. The back pill
            // stays at the end of the row because the Spacer still takes up the free width.
            if(sortable){
                Box(modifier = Modifier
                    .clip(RoundedCornerShape(50))
                    .border(0.5.dp, MaterialTheme.colorScheme.FontThridColor, shape = RoundedCornerShape(50))
                    .clickable {
                        // Tapping the pill only opens the menu. No sort code is sent until an item
                        // is picked.
                        expanded.value = true
                    }
                    .padding(horizontal = 12.dp, vertical = 0.dp),
                    contentAlignment = Alignment.Center
                ){
                    Row(verticalAlignment = Alignment.CenterVertically,horizontalArrangement = Arrangement.spacedBy(3.dp)){
                        Icon(
                            imageVector = Icons.Filled.SwapVert,
                            contentDescription = "SwapVert",
                            modifier = Modifier.size(15.dp),
                            tint = MaterialTheme.colorScheme.FontMainColor,
                        )
                        androidx.compose.material3.Text(
                            text = getSortTitle(ascending),
                            modifier = Modifier,
                            color = MaterialTheme.colorScheme.FontMainColor,
                            fontSize =12.sp,
                            fontWeight = ConstantsBase.bujoBlod,
                        )
                    }
                }


                MyDropdownMenu(
                    expanded = expanded.value,
                    onDismissRequest = {expanded.value = false}){

                    // This is the newest-first item. It receives !ascending while the second item
                    // receives ascending, so exactly one of the two gets true for the current
                    // order.
                    DropdownMenuItem(
                        text = { MyDropdownMenuItem(
                            Icons.Default.ArrowUpward,false,
                            "descending",stringResource(R.string.newestFirst),
                            !ascending
                        )},
                        onClick = {
                            scope.launch {
                                // The menu is closed before anything is reported, so its state
                                // changes even if the caller recomposes or navigates in response.
                                expanded.value = false
                                // The 200 ms wait gives the menu time to close before the caller
                                // applies the new order. Because of this, the choice arrives late
                                // rather than straight away.
                                delay(200)
                                onClick(0)
                            }
                        }
                    )

                    DropdownMenuItem(
                        text = { MyDropdownMenuItem(
                            Icons.Default.ArrowDownward,false,
                            "ascending",stringResource(R.string.oldestFrist),
                            ascending
                        )},
                        onClick = {
                            scope.launch {
                                expanded.value = false
                                delay(200)
                                // The oldest-first item reports 1, after the same close-then-wait
                                // order as the other item.
                                onClick(1)
                            }
                        }
                    )
                }
            }


            // This weighted spacer takes all leftover width in the row, which pushes the back pill
            // to the trailing edge.
            Spacer(Modifier.weight(1f))
            Box(modifier = Modifier
                .clip(RoundedCornerShape(50))
                .border(0.5.dp, MaterialTheme.colorScheme.FontThridColor, shape = RoundedCornerShape(50))
                .clickable {
                    // The back pill reports 2 at once, with no delay, because it has no menu to
                    // close.
                    onClick(2)
                }
                .padding(horizontal = 12.dp, vertical = 0.dp),
                contentAlignment = Alignment.Center
            ){
                Row(verticalAlignment = Alignment.CenterVertically,horizontalArrangement = Arrangement.spacedBy(3.dp)){
                    Icon(
                        imageVector = Icons.Filled.History,
                        contentDescription = "Reply",
                        modifier = Modifier.size(15.dp),
                        tint = MaterialTheme.colorScheme.FontMainColor,
                    )
                    androidx.compose.material3.Text(
                        text = getBackTitle(mode),
                        modifier = Modifier,
                        color = MaterialTheme.colorScheme.FontMainColor,
                        fontSize =12.sp,
                        fontWeight = ConstantsBase.bujoBlod,
                    )
                }
            }
        }

    }
    else{
        // In mode 5 the bar is only a left-aligned label with no click handler, so this branch
        // never calls onClick.
        Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.Start){
            androidx.compose.material3.Text(
                text = getBackTitle(mode),
                modifier = Modifier.padding(
                    start = 5.dp
                ),
                color = MaterialTheme.colorScheme.IconColor,
                fontSize =14.sp,
            )
        }
    }
}
/**
 * This must be composable because stringResource reads resources from the composition. For
 * ascending = true it returns the sortby string, a space, and then the ascending string.
 */
@Composable
private fun getSortTitle(ascending:Boolean):String{
    val by = stringResource(R.string.sortby)
    val way = stringResource(if(ascending) R.string.ascending else R.string.descending)
    return "$by $way"
}

@Composable
private fun getBackTitle(mode:Int):String {
    // The mapping is 2 for week, 3 for month, 4 for year and 5 for lifeWord. Any other mode, such
    // as 0, 1 or a negative number, gets the backToday string.
    return when(mode){
        2->{stringResource(R.string.backWeek)}
        3-> stringResource(R.string.backMonth)
        4->stringResource(R.string.backYear)
        5->stringResource(R.string.lifeWord)
        else -> stringResource(R.string.backToday)
    }
}
