/*
 * Renders a statistics summary: a full-width row of metric labels, each paired by position with a
 * number from numList, followed by up to two category sections built from list5 and list6. Section
 * headings and unit suffixes are chosen in English or Chinese from the system locale, which
 * Utils.isChineseLocale reads from the current context. Each section appears only when its list
 * has entries, and fromDetail is passed to both sections as hideEmpty.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.inbox.statistics.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.example.bujoandroid.R
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.feature_bujo.data.data_source.StatItem

/**
 * The default metrics list is resolved with stringResource during composition and holds three
 * labels, so a caller that passes its own list changes how many boxes the row shows.
 */
@Composable
fun StatisticsSummary(
    textColor: Color? = null,
    metrics:List<String> = listOf(
        stringResource(R.string.total_word_count),
        stringResource(R.string.max_words_per_day),
        stringResource(R.string.record_streak_days)
    ),
    numList: List<Int>,
    list5: List<StatItem>,
    list6: List<StatItem>,
    fromDetail: Boolean,
) {
    val context = LocalContext.current
    val isChineseSystem = Utils.isChineseLocale(context)

    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween,

            ) {
            // Each box gets weight 1f, so with three metrics each takes a third of the row;
            // numbers beyond the metrics count are never shown, since only metric indexes are
            // looked up.
            metrics.forEachIndexed { index, metricName ->
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // Missing values are shown as 0
                    val value = numList.getOrNull(index) ?: 0
                    FastSearchItem(
                        text = metricName,
                        number = "$value",
                        color = textColor)
                }
            }
        }
        // An empty list5 skips both the heading and the list, leaving no empty section.
        if (list5.isNotEmpty()) {
            StatisticsSecondTitle(
                if (!isChineseSystem) {
                    "Top Category (Chars)"
                } else {
                    "字数最多分类"
                },
                topPadding = 25.dp
            )
            // The English suffix starts with a space while the Chinese one does not.
            StatisticsTaskOrEventItem(
                type = 2,
                lastWord = if (!isChineseSystem) {
                    " chars"
                } else {
                    "个字"
                },
                list = list5,
                hideEmpty = fromDetail
            )
        }
        // Same layout as the section above, but for list6, with item-count wording.
        if (list6.isNotEmpty()) {
            StatisticsSecondTitle(
                if (!isChineseSystem) {
                    "Top Category (Items)"
                } else {
                    "条数最多的分类"
                },
                topPadding = 25.dp
            )
            StatisticsTaskOrEventItem(
                type = 2,
                lastWord = if (!isChineseSystem) {
                    " items"
                } else {
                    "条"
                },
                list = list6,
                hideEmpty = fromDetail
            )
        }
    }
}
