/*
 * Renders a status message across the full width, centred and in the theme's FontFourColor. Its
 * 28sp line height is double the 14sp font size, which spaces wrapped lines widely.
 */
package com.example.bujoandroid.core.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.example.bujoandroid.ui.theme.FontFourColor

@Composable
fun LoadingTextView(text: String) {
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        color = MaterialTheme.colorScheme.FontFourColor,
        fontSize = 14.sp,
        textAlign = TextAlign.Center,
        lineHeight = 28.sp
    )
}
