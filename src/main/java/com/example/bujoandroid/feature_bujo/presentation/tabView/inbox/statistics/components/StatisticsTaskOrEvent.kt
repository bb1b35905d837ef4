/*
 * Shows a statistics panel: four headline numbers in a three-plus-one grid, then up to four ranked
 * lists of StatItem entries for collections and tags, measured in characters or in items.
 * StatisticsTaskOrEvent pairs each title with the number at the same index in numList. It passes
 * each non-empty list to StatisticsTaskOrEventItem, along with a type code that picks the row
 * marker and a unit suffix. Headings and suffixes switch between English and Chinese from a single
 * locale check. No state is kept; everything comes from the parameters on each recomposition.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.inbox.statistics.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.bujoandroid.R
import com.example.bujoandroid.core.util.ConstantsBase
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.feature_bujo.data.data_source.StatItem
import com.example.bujoandroid.ui.theme.FontFourColor
import com.example.bujoandroid.ui.theme.FontMainColor
import com.example.bujoandroid.ui.theme.FontSecondColor

/**
 * The default titles are resolved with stringResource at composition time, so they follow the
 * current resources. Titles past the fourth are never shown, and numList is read by the same index
 * as titles.
 */
@Composable
fun StatisticsTaskOrEvent(
    limit: Int = 2,
    color: Color? = null,
    titles: List<String> = listOf(
        stringResource(R.string.total_word_count),
        stringResource(R.string.max_entries_per_day),
        stringResource(R.string.max_words_per_day),
        stringResource(R.string.record_streak_days)),
    numList: List<Int>,
    list5: List<StatItem>,
    list6: List<StatItem>,
    list7:  List<StatItem>,
    list8:  List<StatItem>,
    hideEmpty: Boolean
) {
    // --- 检测是否为中文环境 ---
    val context = LocalContext.current
    // Read once per composition; this one flag chooses every heading and unit suffix below.
    val chineseLocale: Boolean = Utils.isChineseLocale(context)

    Column {
        // 第一行：item（前三个）
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Only the first three titles go in this row. A missing number shows as 0, so numList
            // [120, 5] gives the third item "0".
            titles.take(3).forEachIndexed { index, word ->
                Box(
                    modifier = Modifier
                        .weight(1f),
                    contentAlignment = Alignment.CenterStart
                ) {
                    FastSearchItem(
                        text = word,
                        number = numList.getOrElse(index) { 0 }.toString(),
                        color = color
                    )
                }
            }
        }

        // 第二行：item（第四个） + 两个空占位
        Spacer(modifier = Modifier.height(20.dp))
        // The fourth item takes one third of the width. The two weight-1 spacers fill the other
        // two thirds, which lines it up under the first column above.
        Row(modifier = Modifier.fillMaxWidth()) {
            Box(
                modifier = Modifier
                    .weight(1f),
                contentAlignment = Alignment.CenterStart
            ) {
                // A missing fourth title becomes an empty label, and a missing fourth number shows
                // as 0, so the row is always laid out.
                FastSearchItem(
                    text = titles.getOrElse(3) { "" },
                    number = numList.getOrElse(3) { 0 }.toString(),
                    color = color
                )
            }
            Spacer(modifier = Modifier.weight(1f)) // 空白
            Spacer(modifier = Modifier.weight(1f)) // 空白
        }

        // Collections 和 Tags
        if(list5.isNotEmpty()) {
            // Each section is drawn only when its list has entries, so a heading never appears
            // without rows under it.
            StatisticsSecondTitle(if(!chineseLocale) "Top Collection (Chars)" else "字数最多集子", 25.dp)
            // Type 1 draws the collection icon before each name; type 2, used for the tag lists,
            // draws "#".
            StatisticsTaskOrEventItem(
                type = 1,
                lastWord = if(!chineseLocale) " chars" else "个字",
                list = list5,
                hideEmpty = hideEmpty
            )
        }
        if(list6.isNotEmpty()) {
            StatisticsSecondTitle(if(!chineseLocale) "Top Tag (Chars)" else "字数最多的标签", 25.dp)
            StatisticsTaskOrEventItem(
                type = 2,
                lastWord = if(!chineseLocale) " chars" else "个字",
                list = list6,
                hideEmpty = hideEmpty
            )
        }
        if(list7.isNotEmpty()) {
            StatisticsSecondTitle(if(!chineseLocale) "Top Collection (Items)" else "条数最多的集子", 25.dp)
            StatisticsTaskOrEventItem(
                type = 1,
                lastWord = if(!chineseLocale) " items" else "条",
                list = list7,
                hideEmpty = hideEmpty
            )
        }
        if(list8.isNotEmpty()) {
            StatisticsSecondTitle(if(!chineseLocale) "Top Tag (Items)" else "条数最多的标签", 25.dp)
            StatisticsTaskOrEventItem(
                type = 2,
                lastWord = if(!chineseLocale) " items" else "条",
                list = list8,
                hideEmpty = hideEmpty
            )
        }
    }
}

/**
 * Draws one row per StatItem: a marker, the name, then the value with its unit suffix in bold
 * monospace. Font size, line height and icon size all come from textSize.
 */
@Composable
fun StatisticsTaskOrEventItem(
    type: Int,
    lastWord: String,
    list: List<StatItem>,
    hideEmpty: Boolean,
    textSize: Float = 14f
) {
    Column {
        // A non-empty list draws its rows. An empty list with hideEmpty set also enters this
        // branch but iterates nothing, so it draws nothing. Only an empty list with hideEmpty
        // false shows "No Data".
        if(hideEmpty || list.isNotEmpty()) {
            list.forEachIndexed { index, item ->
                Column(modifier = Modifier.padding(top = if (index == 0) 0.dp else 6.dp)) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        if(type == 1) {
                            // The icon is sized one unit below the text, so with the default 14f
                            // it is 13.dp.
                            Icon(
                                imageVector = ConstantsBase.collectionImageVector,
                                contentDescription = null,
                                modifier = Modifier.size((textSize - 1).dp),
                                tint = MaterialTheme.colorScheme.FontSecondColor
                            )
                        } else {
                            Text(
                                text = "#",
                                color = MaterialTheme.colorScheme.FontSecondColor,
                                fontSize = textSize.sp,
                                lineHeight = textSize.sp
                            )
                        }
                        Text(
                            text = item.name,
                            color = MaterialTheme.colorScheme.FontSecondColor,
                            fontSize = textSize.sp,
                            lineHeight = (textSize).sp
                        )
                        // toInt truncates toward zero, so a duration of 1234.9 with " chars" reads
                        // "1234 chars". The Chinese suffixes have no leading space, which gives
                        // "1234个字".
                        Text(
                            text = "${item.duration.toInt()}${lastWord}",
                            modifier = Modifier.padding(start = 10.dp),
                            color = MaterialTheme.colorScheme.FontMainColor,
                            fontSize = textSize.sp,
                            fontWeight = ConstantsBase.bujoBlod,
                            fontFamily = FontFamily.Monospace,
                            lineHeight = (textSize).sp
                        )
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
            }
        } else {
            Text(
                text = "No Data",
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.FontFourColor,
                fontSize = textSize.sp,
                fontStyle = FontStyle.Italic,
                lineHeight = (textSize).sp
            )
        }
    }
}
