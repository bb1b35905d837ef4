/*
 * Shows one statistic as a number stacked above a one-line label, left-aligned with 2dp between
 * them. The number uses the caller's color, or the theme's main font color when none is given. The
 * label always uses the theme's fourth font color, so only the number can be tinted.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.inbox.statistics.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.example.bujoandroid.core.components.AutoResizeText
import com.example.bujoandroid.ui.theme.FontFourColor
import com.example.bujoandroid.ui.theme.FontMainColor

@Composable
fun FastSearchItem(
    text: String, number: String, color: Color? = null
) {
    val numberColor = color ?: MaterialTheme.colorScheme.FontMainColor

    Column(
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The number box has a fixed 24dp height and starts at 20sp. Beyond that, how it fits the
        // text is left to AutoResizeText's own handling of minScale.
        AutoResizeText(
            text = number,
            modifier = Modifier.height(24.dp),
            color = numberColor,
            fontSize = 20.sp,
            minScale = 0.5f
        )
        // Setting lineHeight equal to the 14sp font size and allowing one line keeps the label
        // height fixed. A label longer than the available width is cut off with an ellipsis rather
        // than wrapping.
        Text(
            text = text,
            color = MaterialTheme.colorScheme.FontFourColor,
            fontSize = 14.sp,
            fontFamily = FontFamily.Monospace,
            lineHeight = 14.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
