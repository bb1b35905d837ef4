/*
 * Shows a small red dot below the status bar while isVisible is true.
 */
package com.example.bujoandroid.core.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Circle
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun SyncRedDots(isVisible: Boolean, modifier: Modifier = Modifier) {
    // When the flag is false nothing is composed, so the dot leaves no gap in the layout.
    if (isVisible) {
        // The status bar inset and the 8 dp top and 16 dp end padding are added outside the 5 dp
        // size, so the dot sits below the status bar.
        Icon(
            imageVector = Icons.Filled.Circle,
            contentDescription = "ArrowCircleUp",
            modifier = modifier
                .statusBarsPadding()
                .padding(
                    start = 0.dp,
                    top = 8.dp,
                    end = 16.dp,
                    bottom = 0.dp
                )
                .size(5.dp),
            tint = Color.Red
        )
    }
}
