/*
 * Builds the header for adding a month summary: a centered top app bar whose title joins the
 * weekday of belongTime with a today label or the full date, a close button that reports index 0
 * through onMenuClick, and a StarBar in the same Box.
 */
package com.example.bujoandroid.feature_bujo.presentation.monthSummary.add.components

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import com.example.bujoandroid.core.components.CloseButton
import com.example.bujoandroid.core.components.NavigationTitle
import com.example.bujoandroid.core.components.StarBar
import com.example.bujoandroid.core.util.TimeHelper
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.ui.theme.IconColor
import com.example.bujoandroid.ui.theme.MainBgColor

@Composable
fun SummaryAddHead(
    belongTime: Long,
    starred: Boolean,
    showLast: Boolean = true,
    imageVector: ImageVector = Icons.Default.Close,
    tint: Color = MaterialTheme.colorScheme.IconColor,
    onMenuClick: (index: Int) -> Unit,
) {
    // Read here because getTitle needs the context to check the locale and format the date.
    val context = LocalContext.current

    Box(contentAlignment = Alignment.TopCenter) {
        CenterAlignedTopAppBar(
            title = {
                NavigationTitle(getTitle(belongTime, context))
            },
            navigationIcon = {
                CloseButton(
                    vector = imageVector,
                    tint = tint, onCloseClick = { onMenuClick(0) })
            },
            actions = {
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.colorScheme.MainBgColor
            )
        )
        // Placed after the app bar inside the Box, so it draws on top of it, aligned to the top
        // center.
        StarBar(starred)
    }
}

// 标题
private fun getTitle(belongTime: Long, context: Context): String {
    // For example, a belongTime on the current day gives weekday, "·", then "Today" ("今日" under a
    // Chinese locale); any other day gives weekday, "·", then the year-month-day string.
    return TimeHelper.getLocalWeekByDate(belongTime) +
            "·" +
            if (TimeHelper.isSameDay(belongTime, Utils.getNow()))
                if (Utils.isChineseLocale(context))
                    "今日"
                else
                    "Today"
            else
                TimeHelper.getLocalYMDByDate(belongTime, context)
}
