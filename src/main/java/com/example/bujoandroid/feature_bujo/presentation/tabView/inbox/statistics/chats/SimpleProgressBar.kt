package com.example.bujoandroid.feature_bujo.presentation.tabView.inbox.statistics.chats

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.example.bujoandroid.ui.theme.OldBgColor

/**
 * Draws value as a percentage of the width; the fill never drops below minFillWidth, so 0% still
 * shows a sliver.
 */
@Composable
fun SimpleProgressBar(
    value: Double,
    height: Dp = 12.dp,
    backgroundColor: Color = MaterialTheme.colorScheme.OldBgColor,
    fillColor: Color = Color.Blue,
    minFillWidth: Dp = 5.dp // Minimum visible width of the filled portion
) {
    // Out-of-range input is pinned: 150 draws a full bar, -5 draws only the minimum sliver.
    val clampedValue = value.coerceIn(0.0, 100.0)
    val fraction = (clampedValue / 100.0).toFloat()

    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .height(height)
    ) {
        // Access the current Density to convert Px to Dp and vice-versa
        val density = LocalDensity.current

        // Calculate the exact fill width in Dp.
        val calculatedFillWidth = maxOf(
            constraints.maxWidth * fraction, // This value is in Pixels
            density.run { minFillWidth.toPx() } // This value is in Pixels
        )
        // E.g. 42.0 on a 300 px bar gives 0.42 × 300 = 126 px, converted to Dp for the width
        // modifier.
        val fillWidthInDp = density.run { calculatedFillWidth.toDp() } // Convert back to Dp

        // The track and fill share one radius so their left ends round alike.
        val cornerRadius = 4.dp // Shared corner radius

        // Background track
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = backgroundColor,
                    shape = RoundedCornerShape(cornerRadius)
                )
        )

        // Filled portion of the progress bar
        if (fraction >= 0f) { // Show filled portion for any value from 0% up to 100%
            // The fill is drawn after the track so it sits on top. A NaN value passes the clamp,
            // fails the check above, and leaves only the track.
            Box(
                modifier = Modifier
                    .width(fillWidthInDp) // Use the calculated Dp width
                    .fillMaxHeight()      // Fill the height of the parent Box
                    .background(
                        color = fillColor,
                        shape = RoundedCornerShape(cornerRadius) // Apply rounded corners
                    )
            )
        }
    }
}
