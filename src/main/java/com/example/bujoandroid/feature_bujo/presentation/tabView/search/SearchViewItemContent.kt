/*
 * Draws one tappable summary row in a lazy search list: the title, a period line from getTitle, a
 * tag line and a divider. Tapping runs a SearchViewNavigateAction built from the nav controller
 * and the row's summary. That action is remembered per controller and summary, so recomposition
 * reuses it unless either changes. The clickable has no indication, so a tap shows no ripple.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.search

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.example.bujoandroid.core.util.ConstantsBase
import com.example.bujoandroid.feature_bujo.data.data_source.SummaryWithType
import com.example.bujoandroid.ui.theme.FontFourColor
import com.example.bujoandroid.ui.theme.FontMainColor
import com.example.bujoandroid.ui.theme.LineColor

/**
 * One search-result row per SummaryWithType; index must be within items.
 */
internal class SearchViewItemContent(
    private val items: List<SummaryWithType>,
    private val navController: NavHostController,
    private val isChinese: Boolean,
    private val context: Context,
    private val monthSummaryDefaultNameDelegate: State<String>,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val summary = items[index]
        Column(verticalArrangement = Arrangement.spacedBy(3.dp),
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .clickable(
                    interactionSource = remember {
                    // Because it is keyed on navController and summary, the action is rebuilt when
                    // this index starts showing a different summary. The interaction source is
                    // remembered only once.
                    MutableInteractionSource()}, indication = null, onClick =
                remember(navController, summary) { SearchViewNavigateAction(navController, summary) })) {
            // The first row gets no top padding and the others get 10 dp, which spaces each row
            // from the divider drawn under the row above.
            Text(text =
            summary.summary.title, modifier = Modifier
                .padding(top = if (index == 0) 0.dp else 10.dp), fontSize = 15.3.sp,
                fontWeight = ConstantsBase.bujoBlod, color = MaterialTheme.colorScheme.FontMainColor,
                lineHeight = 15.3.sp)
            Text(text = getTitle(isChinese, context, summary.summary.belong_time),
                fontSize = 12.sp, color = MaterialTheme.colorScheme.FontFourColor, lineHeight = 12.sp)
            // The tag is "#" plus the first type's name when types is non-null and non-empty.
            // Otherwise it uses the current value of monthSummaryDefaultNameDelegate, so no types
            // and a default of X gives "#X".
            Text(text = run {
                "#" + (if (!summary.types.isNullOrEmpty()) summary.types[0].name.toString()
                else monthSummaryDefaultNameDelegate.value)
            }, fontSize = 12.sp, color = MaterialTheme.colorScheme.FontFourColor, lineHeight = 12.sp)
            HorizontalDivider(modifier = Modifier.padding(top = 10.dp),
                color = MaterialTheme.colorScheme.LineColor)
        }
    }
}
