/*
 * Renders a list of statistics entries, each as a header row over a progress bar, or an italic "No
 * Data" message once loading has finished with an empty list. The caller supplies parallel data:
 * each entry gives the name and duration, numsPer gives the percentage at the same index, and
 * colors gives the bar fill at that index. The type flag only changes the leading marker of each
 * row. The current context's locale decides whether durations are formatted for a non-Chinese
 * reader.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.inbox.statistics.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.bujoandroid.core.util.ConstantsBase
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.feature_bujo.data.data_source.StatItem
import com.example.bujoandroid.feature_bujo.presentation.tabView.inbox.statistics.chats.SimpleProgressBar
import com.example.bujoandroid.ui.theme.FontFourColor
import com.example.bujoandroid.ui.theme.FontMainColor
import com.example.bujoandroid.ui.theme.FontSecondColor

@Composable
fun StatisticsTaskTime(
    type: Int = 1,
    topTagOrCollectionList: List<StatItem>,
    nums: List<Double>,
    numsPer: List<Double>,
    isLoading: Boolean,
    colors: List<Color> = listOf(
        Color(0xFF779DB0), Color(0xFFBFCED3), Color(0xFFEDE2CE),
        Color(0xFFDA8A67), Color(0xFFA36A4F), Color(0xFF2C3A45)
    ),
    fontSize: Float = 14f
) {


    // LocalContext is read here, during composition, because Utils.isChineseLocale takes the
    // context rather than a locale value.
    val locale = LocalContext.current
    val isNotChinese = !Utils.isChineseLocale(locale)
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {


        // "No Data" shows only when loading is finished and the list is empty. While loading with
        // an empty list, the else branch iterates over nothing, so no content is drawn at all.
        if (isLoading.not() && topTagOrCollectionList.isEmpty()) {
            Text(
                text = "No Data",
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.FontFourColor,
                fontSize = fontSize.sp,
                fontStyle = FontStyle.Italic,
                lineHeight = fontSize.sp,
            )
        } else {
            // numsPer and colors are indexed with the same index as this list, so each must hold
            // at least as many entries as topTagOrCollectionList. For example, a third entry reads
            // numsPer[2] and colors[2].
            topTagOrCollectionList.forEachIndexed { index, item ->
                Column(
                    modifier = Modifier.padding(top = if (index == 0) 0.dp else 15.dp),
                    verticalArrangement = Arrangement.spacedBy(5.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // 第一行：#工作 00:15:51 5.9%
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        // A type of 1 marks the entries as collections and draws the collection
                        // icon. Any other value treats them as tags and prefixes a bold "#".
                        if (type == 1) {
                            // The icon is sized one unit below the font size so that it sits
                            // within the text line, for example 13.dp for the default 14f.
                            Icon(
                                imageVector = ConstantsBase.collectionImageVector,
                                contentDescription = null,
                                modifier = Modifier.size((fontSize - 1).dp),
                                tint = MaterialTheme.colorScheme.FontMainColor
                            )
                        } else {
                            Text(
                                text = "#",
                                color = MaterialTheme.colorScheme.FontMainColor,
                                fontSize = fontSize.sp,
                                fontWeight = ConstantsBase.bujoBlod,
                                lineHeight = fontSize.sp,
                            )
                        }
                        Spacer(modifier = Modifier.width(2.dp))
                        Text(
                            text = item.name,
                            color = MaterialTheme.colorScheme.FontMainColor,
                            fontSize = fontSize.sp,
                            fontWeight = ConstantsBase.bujoBlod,
                            lineHeight = fontSize.sp,
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                        // Durations are formatted according to the locale flag computed once
                        // above, so all rows use the same style.
                        val formattedTime = formatDurationSmart(item.duration,isNotChinese)
                        Text(
                            text = formattedTime,
                            color = MaterialTheme.colorScheme.FontSecondColor,  // 更浅
                            fontSize = fontSize.sp,
                            fontFamily = FontFamily.Monospace,
                            lineHeight = fontSize.sp,
                        )
                        // The weighted spacer takes up all remaining row width, which pushes the
                        // percentage to the right edge whatever the lengths of the name and time.
                        Spacer(Modifier.weight(1f))
                        // The Double is printed as-is, so 5.9 shows as "5.9%" and a whole value
                        // such as 5.0 shows as "5.0%".
                        Text("${numsPer[index]}%",
                            color = MaterialTheme.colorScheme.FontSecondColor,  // 更浅
                            fontSize = fontSize.sp,
                            fontFamily = FontFamily.Monospace,
                            lineHeight = fontSize.sp,
                        )
                    }
                    // The bar receives the same percentage value that is shown as text in the row
                    // above.
                    SimpleProgressBar(numsPer[index], fillColor = colors[index])
                }
            }
        }
    }
}
