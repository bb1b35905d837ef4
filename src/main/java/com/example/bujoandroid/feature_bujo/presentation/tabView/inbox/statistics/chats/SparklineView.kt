/*
 * Draws a series of doubles as a stroked polyline on a Canvas, spacing the points evenly across
 * the width and scaling each value between the series minimum and maximum.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.inbox.statistics.chats

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke

@Composable
fun SparklineView(
    data: List<Double>,
    color: Color = Color(0xFFBFCED3),
    strokeWidth: Float = 5f,
    modifier: Modifier = Modifier
) {
    Canvas(modifier = modifier) {
        // Fewer than two points draws nothing, which also keeps the divisor below from being zero.
        if (data.size < 2) return@Canvas

        val minY = data.minOrNull() ?: 0.0
        val maxY = data.maxOrNull() ?: 1.0
        // A flat series would give a zero range, so 1 is used and every point lands at the bottom
        // edge.
        val range = (maxY - minY).takeIf { it != 0.0 } ?: 1.0

        // For example, a width of 300 with 4 points spaces them 100 apart, ending exactly at 300.
        val pointWidth = size.width / (data.size - 1)
        val path = Path()

        data.forEachIndexed { i, value ->
            val x = i * pointWidth
            // Canvas y grows downward, so the minimum maps to the full height (bottom) and the
            // maximum maps to 0 (top).
            val y = size.height * (1f - ((value - minY) / range).toFloat())

            if (i == 0) path.moveTo(x, y)
            else path.lineTo(x, y)
        }

        // Draw line only — no fill
        drawPath(
            path = path,
            color = color,
            style = Stroke(
                width = strokeWidth,
                cap = StrokeCap.Round,
                join = StrokeJoin.Round
            )
        )
    }
}
