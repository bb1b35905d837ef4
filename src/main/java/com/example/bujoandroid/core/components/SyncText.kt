/*
 * Renders a short caption just below the status bar in the theme's FontFourColor at 11 sp.
 */
package com.example.bujoandroid.core.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.example.bujoandroid.ui.theme.FontFourColor

@Composable
fun SyncText(text: String, modifier: Modifier = Modifier) {
    // Line height equals the font size, 11 sp, so the text adds no extra vertical spacing, and the
    // 2 dp top gap comes after the status bar inset.
    Text(
        text = text,
        modifier = modifier
            .statusBarsPadding()
            .padding(
                start = 0.dp,
                top = 2.dp,
                end = 0.dp,
                bottom = 0.dp
            ),
        color = MaterialTheme.colorScheme.FontFourColor,
        fontSize = 11.sp,
        lineHeight = 11.sp
    )
}
