package com.example.bujoandroid.feature_bujo.presentation.tabView.inbox.statistics.chats

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Strip view containing N colored boxes
 * Each box has different width
 * Sum of all widths equals container's width
 * All boxes have the same height
 * Widths change depending on total sum
 * Boxes have spaces between them
 */
@Composable
fun RatioBarView(
    values: List<Double>,
    colors: List<Color>,
    modifier: Modifier = Modifier,
    spacing: Dp = 4.dp,
    minWidth: Dp = 20.dp,
    height: Dp = 20.dp,
    cornerRadius: Dp = 5.dp
) {

    fun adjustWidths(
        values: List<Float>,
        maxWidth: Float,
        minWidth: Float
    ): List<Float> {
        val widths = values.toMutableList()

        // Step 1: enforce minWidth
        for (i in widths.indices) {
            if (widths[i] < minWidth) {
                widths[i] = minWidth
            }
        }

        // Step 2: adjust to fit maxWidth
        val currentWidth = widths.sum()

        if (currentWidth > maxWidth) {
            var overflow = currentWidth - maxWidth

            // Only boxes still above minWidth give up width. Boxes raised in step 1 keep minWidth.
            val shrinkable = widths.indices.filter { widths[it] > minWidth }
                .sortedBy { widths[it] }

            if (shrinkable.isNotEmpty()) {
                // Overflow is split evenly. With maxWidth 300, minWidth 20 and base [290, 10],
                // step 1 gives [290, 20] for a sum of 310. The only shrinkable box loses 10,
                // giving [280, 20].
                shrinkable.forEachIndexed { n, i ->
                    val share = overflow / (shrinkable.size - n)
                    // A share larger than a box's spare width stops that box at minWidth,
                    // and the remainder is split among the wider boxes that follow.
                    val cut = minOf(share, widths[i] - minWidth)
                    widths[i] -= cut
                    overflow -= cut
                }
            }
        }

        return widths
    }

    BoxWithConstraints(
        modifier = modifier
            .fillMaxWidth()
            .height(height)
    ) {
        // When the values sum to zero or less, every base width is 0 and each box ends up at
        // minWidth.
        val total = values.sum()
        val density = LocalDensity.current
        val spacingPx = with(density) { spacing.toPx() }
        val minWidthPx = with(density) { minWidth.toPx() }
        // Subtract the n-1 gaps that spacedBy inserts between boxes, so the widths plus gaps fill
        // constraints.maxWidth. For example, 3 values in 300px with 4px spacing leave 292px.
        val maxPossibleWidth = constraints.maxWidth.toFloat() - (spacingPx * (values.size - 1))

        // Step 1: base width proportional to value
        val baseWidths = values.map { value ->
            if (total > 0) (maxPossibleWidth * (value / total)).toFloat() else 0f
        }

        // Step 2: adjust widths to satisfy constraints
        val adjustedWidths = adjustWidths(
            values = baseWidths,
            maxWidth = maxPossibleWidth,
            minWidth = minWidthPx
        )

        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.Top
        ) {
            adjustedWidths.forEachIndexed { index, width ->
                Box(
                    modifier = Modifier
                        .width(with(density) { width.toDp() })
                        .fillMaxHeight()
                        .clip(RoundedCornerShape(cornerRadius))
                        .background(colors.getOrElse(index) { Color.Gray })
                )
            }
        }
    }
}
