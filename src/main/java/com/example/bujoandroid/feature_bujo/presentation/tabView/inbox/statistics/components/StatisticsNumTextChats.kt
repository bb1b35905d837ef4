/*
 * These composables draw rows of statistics, each showing a series' latest value, a label, a
 * change marker against the previous value and a small trend chart. StatisticsAllNumTextChats
 * stacks three percentage rows and one count row, then adds a written efficiency summary. Each row
 * takes the last and second-to-last list entries and passes them to KPIChangeView. KPIChangeView
 * turns them into a relative change with percentChange, and formatPercent prints that change and
 * the percentage values without their sign.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.inbox.statistics.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.abs

import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.feature_bujo.presentation.tabView.inbox.statistics.chats.BarSparklineView
import com.example.bujoandroid.feature_bujo.presentation.tabView.inbox.statistics.chats.SparklineView
import com.example.bujoandroid.ui.theme.FontFourColor
import com.example.bujoandroid.ui.theme.FontMainColor
import com.example.bujoandroid.ui.theme.FontSecondColor

/**
 * Renders one percentage row. The list holds fractions, so a last entry of 0.25 is shown as
 * "25.0%", and an empty list shows "0.0%". The flag z is passed to KPIChangeView as reverse, and
 * true means a rise counts as good.
 */
@Composable
fun StatisticsNumTextChats(
    f: Dp = 12.dp,
    title: String,
    list: List<Double>,
    z : Boolean = false
) {
    val isEn = !Utils.isChineseLocale(LocalContext.current)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = f),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 左列：数字 + 标签
        Column(
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // --- 数字展示（加粗、单行） ---
            Text(
                formatPercent((list.lastOrNull() ?: 0.0) ),
                color = MaterialTheme.colorScheme.FontMainColor,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.Monospace,
                lineHeight = 22.sp,
                maxLines = 1,
            )

            // --- 图表说明 ---
            Text(
                title,
                color = MaterialTheme.colorScheme.FontFourColor,
                fontSize = 14.sp,
                lineHeight = 14.sp,
            )
        }
        // With fewer than two entries, previous falls back to 0.0. A single non-zero value
        // therefore reads as a +100% change through percentChange.
        KPIChangeView(
            last = (list.lastOrNull() ?: 0.0),
            previous = if (list.size >= 2) list[list.size - 2] else 0.0,
            reverse = z
        )
        // The weighted spacer takes up the free width, which pushes the fixed 120dp sparkline to
        // the row's right edge.
        Spacer(modifier = Modifier.weight(1f))
        // --- 趋势折线 ---
        SparklineView(
            data = list,
            color = Color(0xFF779DB0),
            modifier = Modifier
                .height(30.dp)
                .padding(start = 8.dp)
                .width(120.dp)
        )
    }
}

/**
 * Shows an up or down arrow from the sign of the relative change, colours it by whether that
 * direction is good for this metric, and adds the size of the change. A change of exactly zero
 * shows a dash and no number.
 */
@Composable
fun KPIChangeView(last: Double, previous: Double, reverse: Boolean) {
    val changeRatio = percentChange(last, previous)
    val isUpRaw = changeRatio > 0.0
    val isFlat = changeRatio == 0.0

    // 上升是否“为好”的逻辑：
    // - 若 reverse = true（例如完成率）：上升 -> 好
    // - 若 reverse = false（例如取消、delay率）：下降 -> 好
    val isGood = if (isFlat) true else if (reverse) isUpRaw else !isUpRaw

    // A good or flat change is blue-grey and a bad one is orange. For example, last 0.3 and
    // previous 0.2 give a ratio of 0.5, shown as "▲ 50.0%". That is blue-grey with reverse true
    // and orange with reverse false.
    val color = if (isGood) Color(0xFFBFCED3) else Color(0xFFDA8A67)

    Row(
        modifier = Modifier.padding(start = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (!isFlat) {
            val arrow = if (isUpRaw) "▲" else "▼"
            Text(
                arrow,
                modifier = Modifier.padding(start = 0.dp),
                color = color,
                fontSize = 11.sp
            )
        } else {
            Text(
                "—",
                modifier = Modifier.padding(start = 0.dp),
                color = Color(0xFFBFCED3),
                fontSize = 15.sp
            )
        }
        // formatPercent drops the sign, so only the arrow shows direction. A ratio of -0.25 is
        // shown as "▼" followed by "25.0%".
        if (!isFlat) {
            Text(
                formatPercent(changeRatio),
                modifier = Modifier.padding(start = 2.dp),
                color = MaterialTheme.colorScheme.FontSecondColor,
                fontSize = 14.sp,
                fontFamily = FontFamily.Monospace,
            )
        }
    }
}

/**
 * Done% and the Done count pass z = true, so a rise is good. Delay% and Cancel% pass false, so for
 * them a fall is good.
 */
@Composable
fun StatisticsAllNumTextChats(
    finishRateList: List<Double>,
    delayRateList: List<Double>,
    cancelRateList: List<Double>,
    finishCountList: List<Double>,
    efficiencyList: List<Double>
) {
    val isEn: Boolean = !Utils.isChineseLocale(LocalContext.current)
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        StatisticsNumTextChats(
            title = if (isEn) "Done%" else "完成率",
            list = finishRateList,
            z = true
        )
        StatisticsNumTextChats(
            title = if (isEn) "Delay%" else "拖延率",
            list = delayRateList,
            z = false
        )
        StatisticsNumTextChats(
            title = if (isEn) "Cancel%" else "取消率",
            list = cancelRateList,
            z = false
        )
        // The finish count uses the integer variant with a bar chart instead of a percentage and a
        // line.
        StatisticsNumTextChats2(
            title = if (isEn) "Done" else "完成数",
            list = finishCountList,
            z = true
        )
        // 效率汇总说明
        val summaryText = efficiencySummaryText(efficiencyList, isEn)
        Text(
            summaryText,
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.FontSecondColor,
            fontSize = 14.sp,
            lineHeight = 14.sp * 1.4
        )

    }
}

// -------- Helpers --------

private fun formatPercent(value: Double): String {
    // Scales a fraction to a percentage and drops its sign before formatting, so 0.1234 and
    // -0.1234 both give "12.3%". String.format uses the default locale, so the decimal separator
    // may be a comma.
    val pct = abs(value * 100.0)
    return "%.1f%%".format(pct)
}

/**
 * Compares the last score with the one before it by plain subtraction, not as a ratio. The sign of
 * the difference picks the change phrase, and bands at 80 and 60 pick the advice. For example,
 * [70, 75] gives a delta of 5 and a band of at least 60, which yields "Your efficiency score is
 * 75, up 5.0 from last period, Stable improvement, room to grow."
 */
private fun efficiencySummaryText(list: List<Double>, isEn: Boolean): String {
    if (list.isEmpty()) return if (isEn) "No data" else "暂无数据"
    val last = list.last()
    // Unlike the KPI rows, a single entry is compared with itself. The delta is then 0, so the
    // summary reports no change instead of a jump from zero.
    val prev = if (list.size >= 2) list[list.size - 2] else last
    val delta = last - prev
    val change = when {
        delta > 0 -> if (isEn) "up ${"%.1f".format(delta)} from last period" else "较上期提升${"%.1f".format(delta)}"
        delta < 0 -> if (isEn) "down ${"%.1f".format(abs(delta))} from last period" else "较上期下降${"%.1f".format(abs(delta))}"
        else -> if (isEn) "same as last period" else "与上期持平"
    }
    // The advice depends on both the direction of the change and the current level. A falling
    // score of 85 still gets a reassuring message, while a flat score below 60 gets a suggestion
    // to change strategy.
    val status = when {
        delta > 0 -> when {
            last >= 80 -> if (isEn) "Excellent performance, keep it up" else "表现优秀，保持当前节奏"
            last >= 60 -> if (isEn) "Stable improvement, room to grow" else "效率稳定，有提升空间"
            else       -> if (isEn) "Improving, keep going" else "有所改善，继续保持"
        }
        delta < 0 -> when {
            last >= 80 -> if (isEn) "Slight fluctuation, still good overall" else "略有波动，整体仍然良好"
            last >= 60 -> if (isEn) "Performance dropped, watch your pace" else "状态有所下滑，需注意节奏"
            else       -> if (isEn) "Low efficiency, consider adjustments" else "效率偏低，建议调整计划"
        }
        else -> when {
            last >= 80 -> if (isEn) "Stable and strong performance" else "表现稳定，继续保持"
            last >= 60 -> if (isEn) "Stable, but can be optimized" else "状态平稳，可尝试优化效率"
            else       -> if (isEn) "No improvement, consider changes" else "效率未见改善，建议调整策略"
        }
    }
    // "%.0f" rounds the score to a whole number. The Chinese sentence joins its parts with
    // full-width commas and has no closing punctuation.
    return if (isEn) {
        "Your efficiency score is ${"%.0f".format(last)}, $change, $status."
    } else {
        "你本期效率指数为${"%.0f".format(last)}，$change，$status"
    }
}

/**
 * Returns the change as a fraction of previous, so last 3 and previous 4 give -0.25. A zero
 * previous value is handled first to avoid dividing by zero: with both values at zero the result
 * is flat, and otherwise it is capped at +1.0.
 */
private fun percentChange(last: Double, previous: Double): Double {
    return when {
        previous == 0.0 && last == 0.0 -> 0.0     // 实际上持平，返回 0 即可
        previous == 0.0 -> 1.0                    // 分母为 0 且 last 非 0，视作 +100%
        else -> (last - previous) / previous
    }
}
/**
 * Same layout as StatisticsNumTextChats, but the latest value is shown as a whole number and the
 * trend is drawn as bars. toInt cuts off the fraction toward zero, so 7.9 is shown as "7".
 */
@Composable
fun StatisticsNumTextChats2(
    f: Dp = 12.dp,
    title: String,
    list: List<Double>,
    z : Boolean = false
) {
    val isEn = !Utils.isChineseLocale(LocalContext.current)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = f),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 左列：数字 + 标签
        Column(
            verticalArrangement = Arrangement.spacedBy(2.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // --- 数字展示（加粗、单行） ---
            Text(
                ((list.lastOrNull() ?: 0.0).toInt()).toString(),
                color = MaterialTheme.colorScheme.FontMainColor,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.Monospace,
                lineHeight = 22.sp,
                maxLines = 1,
            )

            // --- 图表说明 ---
            Text(
                title,
                color = MaterialTheme.colorScheme.FontFourColor,
                fontSize = 14.sp,
                lineHeight = 14.sp,
            )
        }
        // Uses the same 0.0 fallback for previous, so a count series with one non-zero entry shows
        // "▲ 100.0%".
        KPIChangeView(
            last = (list.lastOrNull() ?: 0.0),
            previous = if (list.size >= 2) list[list.size - 2] else 0.0,
            reverse = z
        )
        Spacer(modifier = Modifier.weight(1f))
        // --- 趋势柱状图 ---
        BarSparklineView(
            data = list,
            color = Color(0xFF779DB0),
            modifier = Modifier
                .height(30.dp)
                .padding(start = 8.dp)
                .width(120.dp)
        )
    }
}
