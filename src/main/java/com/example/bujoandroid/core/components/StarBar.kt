/*
 * Draws a full-width top scrim, as tall as the top safe-drawing inset plus a top app bar, that
 * fades in and out with the visible flag over duration milliseconds.
 */
package com.example.bujoandroid.core.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

@Composable
fun StarBar(
    visible: Boolean,
    bg: Color = Color.Black,
    duration: Int = 300
) {
    // Only the top inset is used; safeDrawing includes the status bar and display cutout, so the
    // strip extends below them.
    val topPadding = WindowInsets.safeDrawing.asPaddingValues()
    val systemBarsTopPadding = topPadding.calculateTopPadding()

    val appBarHeight = TopAppBarDefaults.TopAppBarExpandedHeight

    // If the inset is 24 dp and the bar height is 64 dp, the strip is 88 dp tall.
    val combinedHeight = systemBarsTopPadding + appBarHeight

    val enterTransition = fadeIn(animationSpec = tween(durationMillis = duration))
    val exitTransition = fadeOut(animationSpec = tween(durationMillis = duration))

    AnimatedVisibility(
        visible = visible,
        enter = enterTransition,
        exit = exitTransition
    ) {
        // The empty Text is only a sized surface for the gradient, which starts at bg with alpha
        // 0.3 and fades to transparent at the bottom.
        Text(
            text = "",
            modifier = Modifier
                .fillMaxWidth()
                .height(combinedHeight)
                .background(
                    brush = Brush.verticalGradient(
                        colorStops = arrayOf(
                            0f to bg.copy(alpha = 0.3f),
                            1.0f to Color.Transparent
                        )
                    )
                )
        )
    }
}
