/*
 * Draws single-line text that shrinks to fit its width. It starts at fontSize, and each layout
 * pass that reports visual overflow lowers scale. That change recomposes Text with a smaller font
 * and lineHeight, and the loop repeats until the text fits or scale reaches minScale.
 */
package com.example.bujoandroid.core.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

@Composable
fun AutoResizeText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color,
    fontSize: TextUnit = 20.sp,
    minScale: Float = 0.5f,
    fontWeight: FontWeight = FontWeight.Bold,
    fontFamily: FontFamily = FontFamily.Monospace
) {
    // Remembered without a key and only ever lowered, so if text later becomes shorter it stays at
    // the reduced size.
    var scale by remember { mutableStateOf(1f) }

    // Clip with maxLines 1 keeps the text from wrapping, so a width overflow shows up as
    // hasVisualOverflow.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize * scale,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        overflow = TextOverflow.Clip,
        maxLines = 1,
        onTextLayout = { result ->
            // Shrink by 10% per overflowing layout pass until minScale is reached
            if (result.hasVisualOverflow && scale > minScale) {
                // With minScale 0.5, scale goes 1, 0.9, 0.81, and on to 0.531. The next step gives
                // 0.478, which is clamped to 0.5, and the check then stops. At 20.sp the text ends
                // at 10.sp.
                scale = (scale * 0.9f).coerceAtLeast(minScale)
            }
        },
        lineHeight = fontSize * scale
    )
}
