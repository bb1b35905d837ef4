/*
 * Draws a row of rounded, filled bars, one for each data value, using a custom Compose Layout. The
 * content lambda emits one Box for each value. The remembered measure policy gives every box the
 * same width and a height proportional to its value, then places the boxes left to right. Both
 * sides substitute a single zero for empty data, so the number of boxes matches the data indices
 * the policy reads.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.inbox.statistics.chats

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun BarSparklineView(
    data: List<Double>,
    color: Color = Color.Green,
    spacing: Dp = 3.dp,
    minBarHeight: Dp = 4.dp,
    modifier: Modifier = Modifier
) {
    // Bars are scaled against the largest value and aligned to the bottom edge.
    val measurePolicy = remember(data, spacing, minBarHeight) {
        // The policy is rebuilt only when data, spacing or minBarHeight change; color affects only
        // the content, not measurement.
        MeasurePolicy { measurables, constraints ->
            val safeData = if (data.isEmpty()) listOf(0.0) else data
            val maxValue = safeData.maxOrNull() ?: 1.0
            // With all-zero data the max becomes 1.0, so every ratio is 0 and each bar falls back
            // to the minimum height instead of dividing by zero.
            val effectiveMax = if (maxValue == 0.0) 1.0 else maxValue

            val spacingPx = spacing.roundToPx()
            val minHeightPx = minBarHeight.roundToPx()

            val count = safeData.size
            // Example: maxWidth 100px, 5 values, 3px spacing gives 100 - 12 = 88, so barWidth is
            // 17 and integer division leaves 3px unused at the end.
            val availableWidth = constraints.maxWidth - (spacingPx * (count - 1))
            val barWidth = if (count > 0) availableWidth / count else 0

            val placeables = measurables.mapIndexed { index, measurable ->
                val ratio = safeData[index] / effectiveMax
                val proportionalHeight = (ratio * constraints.maxHeight).toInt()
                // Example: maxHeight 40px, value 2 of max 10 gives 8px; a zero value gets
                // minHeightPx so it stays visible.
                val barHeight = maxOf(proportionalHeight, minHeightPx)

                // Exact constraints force each Box, which has no content of its own, to the
                // computed bar size.
                val barConstraints = Constraints(
                    minWidth = barWidth,
                    maxWidth = barWidth,
                    minHeight = barHeight,
                    maxHeight = barHeight
                )
                measurable.measure(barConstraints)
            }

            layout(constraints.maxWidth, constraints.maxHeight) {
                var xPos = 0
                placeables.forEach { placeable ->
                    val yPos = constraints.maxHeight - placeable.height
                    // placeRelative mirrors x in right-to-left layouts, so bars then run from the
                    // right edge.
                    placeable.placeRelative(x = xPos, y = yPos)
                    xPos += barWidth + spacingPx
                }
            }
        }
    }

    Layout(
        content = {
            val safeData = if (data.isEmpty()) listOf(0.0) else data
            safeData.forEach { _ ->
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(2.dp))
                        .background(color)
                )
            }
        },
        modifier = modifier,
        measurePolicy = measurePolicy
    )
}
