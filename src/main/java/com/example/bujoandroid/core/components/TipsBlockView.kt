/*
 * Shows a short hint inside a CardContainer as a top-aligned row: a small outline icon followed by
 * the given text, both tinted with the theme's FontFourColor.
 */
package com.example.bujoandroid.core.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.example.bujoandroid.feature_bujo.presentation.setting.theme.CardContainer
import com.example.bujoandroid.ui.theme.FontFourColor

@Composable
fun TipsBlockView(
    text: String,
    modifier: Modifier = Modifier
) {
    CardContainer {
        // The caller's modifier goes on this inner Row rather than on the card, and the 16dp
        // padding is added to whatever it already holds.
        Row(
            modifier = modifier.padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // With Alignment.Top, the 1dp top padding lines the 13dp icon up with the first line
            // of text, so it stays there when the text wraps.
            Icon(
                imageVector = Icons.Default.ErrorOutline,
                contentDescription = "ErrorOutline",
                modifier = Modifier
                    .padding(top = 1.dp)
                    .size(13.dp),
                tint = MaterialTheme.colorScheme.FontFourColor
            )
            Spacer(modifier = Modifier.width(5.dp))
            // The line height is 1.2 times the font size, so 12sp text gets 14.4sp lines.
            Text(
                text = text,
                color = MaterialTheme.colorScheme.FontFourColor,
                fontSize = 12.sp,
                lineHeight = 12.sp * 1.2
            )
        }
    }
}
