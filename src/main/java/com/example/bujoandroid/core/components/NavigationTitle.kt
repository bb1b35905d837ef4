/*
 * Shows a centered title in the theme's main font color and a monospace family, with its size
 * taken from the font manager.
 */
package com.example.bujoandroid.core.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign

import com.example.bujoandroid.core.util.ConstantsBase
import com.example.bujoandroid.core.util.Font.FontManager
import com.example.bujoandroid.core.util.Font.titleSizeFixed
import com.example.bujoandroid.ui.theme.FontMainColor

@Composable
fun NavigationTitle(title: String) {
    val context = LocalContext.current
    // Fetched from the current context on each recomposition and passed to titleSizeFixed.
    val fontManager = FontManager.getInstance(context)
    // fontSize and lineHeight share the same titleSizeFixed value, so the line height equals the
    // text size and the title gets no extra leading.
    Text(
        text = title,
        color = MaterialTheme.colorScheme.FontMainColor,
        fontSize = titleSizeFixed(fontManager),
        fontWeight = ConstantsBase.bujoBlod,
        fontFamily = FontFamily.Monospace,
        lineHeight = titleSizeFixed(fontManager),
        textAlign = TextAlign.Center,
    )
}
