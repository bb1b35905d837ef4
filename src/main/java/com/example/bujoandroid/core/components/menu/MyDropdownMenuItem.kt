/*
 * Draws one dropdown row: a leading icon, a label, and then either a check mark or blank space.
 * Text and icons share one color. Font scale is pinned to 1, so the 15.sp label keeps its size
 * whatever the system font setting.
 */
package com.example.bujoandroid.core.components.menu

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.example.bujoandroid.ui.theme.FontMainColor

@Composable
fun MyDropdownMenuItem(
    imageVector: ImageVector,
    hideIcon: Boolean = false,
    contentDescription: String,
    text: String,
    isCheck: Boolean,
    color: Color = MaterialTheme.colorScheme.FontMainColor,
) {
    // UI 크기 고정
    val density = LocalDensity.current
    CompositionLocalProvider(
        LocalDensity provides Density(
            density = density.density,
            fontScale = 1f
        )
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Spacer(modifier = Modifier.width(5.dp))

            // With hideIcon the icon still takes its 18dp slot but is drawn fully transparent.
            // Labels then line up with rows that do show an icon.
            Icon(
                imageVector = imageVector,
                contentDescription = contentDescription,
                modifier = Modifier.size(18.dp),
                tint = if (hideIcon) color.copy(alpha = 0.0f) else color
            )

            Spacer(modifier = Modifier.width(10.dp))

            Text(
                text = text,
                color = color,
                fontSize = 15.sp,
            )

            // A checked row ends with 60dp of space, the 18dp check and 5dp of padding, 83dp in
            // total. An unchecked row ends with only 40dp. The menu column is as wide as its
            // widest row.
            if (isCheck) {
                Spacer(Modifier.width(60.dp))
                Icon(
                    imageVector = Icons.Default.Check,
                    contentDescription = "check",
                    modifier = Modifier.size(18.dp),
                    tint = color
                )
                //오른쪽 여백
                Spacer(Modifier.width(5.dp))
            } else {
                Spacer(Modifier.width(40.dp))
            }
        }
    }
}
