/*
 * Lays out an optional large emoji and a grey message in a full-width column, padded 40dp above
 * and below, with both centred.
 */
package com.example.bujoandroid.core.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.bujoandroid.ui.theme.FontThridColor

/**
 * Placeholder for an empty or failed list: an optional emoji above a centred line of text.
 */
@Composable
fun EmptyView(
    emoji: String? = null,
    text: String,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied first, and the full width and vertical padding are added
    // after it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 40.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Without an emoji the 12dp spacer is skipped too, so the text starts right below the top
        // padding.
        if (emoji != null) {
            Text(text = emoji, fontSize = 40.sp, lineHeight = 44.sp)
            Spacer(modifier = Modifier.height(12.dp))
        }
        // Line height is 14sp times 1.2, which is 16.8sp, so the lines of a wrapped message get a
        // little spacing.
        Text(
            text = text,
            color = MaterialTheme.colorScheme.FontThridColor,
            fontSize = 14.sp,
            lineHeight = 14.sp * 1.2,
            textAlign = TextAlign.Center
        )
    }
}
