/*
 * Draws a theme-coloured horizontal divider that separates dropdown menu entries, inset 16 dp on
 * each side, with 7 dp of space above and below.
 */
package com.example.bujoandroid.core.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.example.bujoandroid.ui.theme.LineColor

@Composable
fun DropdownMenuLine() {
    HorizontalDivider(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(vertical = 7.dp),
        color = MaterialTheme.colorScheme.LineColor
    )
}
