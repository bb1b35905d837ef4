/*
 * Draws a small round marker in the theme's main color, pushed down by top padding.
 */
package com.example.bujoandroid.core.components.timeChoose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.example.bujoandroid.ui.theme.MainColor

@Composable
fun DotView() {
    // Padding comes before size, so the 4dp dot sits 23dp down; RoundedCornerShape(50) uses
    // percent corners, making it a circle.
    Box(modifier = Modifier
        .padding(top = 15.dp + 8.dp)
        .size(4.dp)
        .background(MaterialTheme.colorScheme.MainColor, RoundedCornerShape(50)))
}
