/*
 * Renders a statistics block with the total and average task duration, with labels in Chinese or
 * English depending on the device locale. StatisticsTotalTime checks the locale once, then shows
 * either a placeholder or two label/value pairs. Each value goes through formatDurationSmart,
 * which gets a day/hour/minute/second split from formatDurationDHMS and keeps only the largest
 * non-zero unit and, for days or hours, the unit below it.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.inbox.statistics.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.example.bujoandroid.core.util.ConstantsBase
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.ui.theme.FontFourColor
import com.example.bujoandroid.ui.theme.FontMainColor

/**
 * 总耗时概览视图
 * 显示任务总耗时与平均单任务耗时；无数据时显示 "No Data"。
 * */
@Composable
fun StatisticsTotalTime(
    totalSeconds: Double,
    avgSeconds: Double,
    hasData: Boolean
) {
    val context = LocalContext.current
    val isCN = Utils.isChineseLocale(context)
    // formatDurationSmart takes an English flag rather than a Chinese one, so the negated locale
    // check is passed to both value texts.
    val isEn = !isCN
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(
            10.dp
        ),
        horizontalAlignment = Alignment.Start
    ) {
        // The placeholder needs both conditions. If hasData is false but totalSeconds is non-zero,
        // the values are still shown. If hasData is true and the total is zero, the view shows
        // "0s" (or "0秒").
        if (!hasData && totalSeconds == 0.0) {
            // The placeholder text is not localized, so Chinese locales see the same English
            // words.
            Text(
                text = "No Data",
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.FontFourColor,
                fontSize = 14.sp,
                fontStyle = FontStyle.Italic,
                lineHeight = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        } else {
            Column(verticalArrangement = Arrangement.spacedBy(1.dp)) {
                val taskTitle = if (isCN) "任务总耗时" else "Task Total Time"
                Text(
                    text = taskTitle,
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.FontFourColor,
                    fontSize = 13.sp,
                    lineHeight = 13.sp
                )
                Text(
                    text = formatDurationSmart(totalSeconds, isEn),
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.FontMainColor,
                    fontSize = 17.sp,
                    fontWeight = ConstantsBase.bujoBlod,
                    lineHeight = 17.sp
                )
            }
            Column(verticalArrangement = Arrangement.spacedBy(1.dp)) {
                val avgTitle = if (isCN) "平均单任务耗时" else "Avg. Time"
                Text(
                    text = avgTitle,
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.FontFourColor,
                    fontSize = 13.sp,
                    lineHeight = 13.sp
                )
                // The average uses the same formatter as the total, so it is also cut down to at
                // most two units.
                Text(
                    text = formatDurationSmart(avgSeconds, isEn),
                    modifier = Modifier.fillMaxWidth(),
                    color = MaterialTheme.colorScheme.FontMainColor,
                    fontSize = 17.sp,
                    fontWeight = ConstantsBase.bujoBlod,
                    lineHeight = 17.sp
                )
            }
        }
    }
}

// 辅助函数：秒 -> 天时分秒
fun formatDurationDHMS(duration: Double): Quadruple {
    // Double.toInt rounds toward zero and caps values beyond the Int range, so fractional seconds
    // are dropped: 59.9 becomes 59, and NaN becomes 0.
    val totalSec = duration.toInt()
    val days = totalSec / 86400
    val hours = (totalSec % 86400) / 3600
    // Taking the remainder by 3600 instead of by the hour remainder still works because 86400 is a
    // multiple of 3600. Example: 90061 gives 1 day, 1 hour, 1 minute and 1 second.
    val minutes = (totalSec % 3600) / 60
    val seconds = totalSec % 60
    return Quadruple(days, hours, minutes, seconds)
}

// 辅助函数：按最大的非零单位格式化时长
fun formatDurationSmart(duration: Double, isEn: Boolean): String {
    // Each branch assigns output exactly once, which a val requires before the single return.
    val output: String
    val quadruple = formatDurationDHMS(duration)
    // A non-zero day count shows days and hours and drops minutes and seconds, so 90061 becomes
    // "1d 1h".
    if (quadruple.day > 0) {
        if (isEn) {
            output = "${quadruple.day}d ${quadruple.hour}h"
        } else {
            output = "${quadruple.day}天${quadruple.hour}小时"
        }
    } else {
        // Below one day, hours and minutes are shown, so 3725 becomes "1h 2m".
        if (quadruple.hour > 0) {
            if (isEn) {
                output = "${quadruple.hour}h ${quadruple.minute}m"
            } else {
                output = "${quadruple.hour}小时${quadruple.minute}分钟"
            }
        } else {
            // Below one hour, only minutes are shown and seconds are dropped, so 125 becomes "2m".
            if (quadruple.minute > 0) {
                if (isEn) {
                    output = "${quadruple.minute}m"
                } else {
                    output = "${quadruple.minute}分钟"
                }
            } else {
                if (isEn) {
                    // Only durations under one minute reach this branch, and 0 formats as "0s".
                    output = "${quadruple.second}s"
                } else {
                    output = "${quadruple.second}秒"
                }
            }
        }
    }
    return output
}
