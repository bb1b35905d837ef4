/*
 * Shows the summary types as a horizontally scrolling row of names, with a vertical divider
 * between neighbouring names. The type whose id equals the view model's chooseTypeId is drawn in
 * the main colour and bold weight. Tapping a name first saves its id through AppSettings, then
 * sends ChangeDefaultId with the same id to the view model. The list comes from the model's state
 * and the selection from its chooseTypeId stream.
 */
package com.example.bujoandroid.feature_bujo.presentation.monthSummary.showList.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.example.bujoandroid.core.util.AppSettings
import com.example.bujoandroid.core.util.ConstantsBase
import com.example.bujoandroid.core.util.toDp
import com.example.bujoandroid.feature_bujo.presentation.monthSummary.type.SummaryTypeEvent
import com.example.bujoandroid.feature_bujo.presentation.monthSummary.type.SummaryTypeViewModel
import com.example.bujoandroid.ui.theme.FontThridColor
import com.example.bujoandroid.ui.theme.LineColor
import com.example.bujoandroid.ui.theme.MainColor

@Composable
fun SummaryListHeader(
    model : SummaryTypeViewModel = hiltViewModel()
){
    // The list here supplies both the row's items and the lastIndex used to decide where dividers
    // go.
    val state =  model.state.value
    // Collected as Compose state, so a new selected id recomposes the row and moves the highlight
    // to the matching type.
    val chooseTypeId by model.chooseTypeId.collectAsState()

    // Captured during composition because the click handler runs outside composition, where
    // LocalContext cannot be read.
    val context = LocalContext.current

    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 11.dp),
        contentPadding = PaddingValues(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ){
        itemsIndexed(items = state.list){ index, type ->
            Text(
                text = type.name,
                fontSize = 17.3.sp,
                modifier = Modifier.clickable(
                    interactionSource = remember {
                        // Paired with indication = null, so a tap gives no ripple or press
                        // feedback.
                        MutableInteractionSource()
                    },
                    indication = null,
                    onClick = {
                        AppSettings.setMonthSummaryTypeId(
                            context,
                            type.id
                        )
                        model.onEvent(SummaryTypeEvent.ChangeDefaultId(type.id))
                    }
                ),
                lineHeight = 17.3.sp,
                color = if(type.id == chooseTypeId) {
                    // Colour and weight both use the same id comparison, so exactly the matching
                    // entry stands out.
                    MaterialTheme.colorScheme.MainColor
                } else{
                    MaterialTheme.colorScheme.FontThridColor
                },
                fontWeight = if(type.id == chooseTypeId){
                    ConstantsBase.bujoBlod
                } else{
                    FontWeight.Normal
                })

            // With three types, indices 0 and 1 get a divider and index 2 does not; a single type
            // gets none.
            if(index != state.list.lastIndex){
                // The height is the 17.3sp text size converted to dp minus 3dp, so the divider is
                // slightly shorter than a line of text.
                VerticalDivider(
                    modifier = Modifier
                        .height(17.3.sp.toDp() - 3.dp)
                        .padding(horizontal = 12.dp, vertical = 0.dp),
                    color = MaterialTheme.colorScheme.LineColor,
                )
            }
        }
    }
}
