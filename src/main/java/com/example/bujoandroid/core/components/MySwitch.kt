/*
 * Draws a Material3 switch with theme colors at 80% scale. Toggle events go either to a callback
 * that takes the new value or to a plain click action, depending on the useCheckedChange flag.
 */
package com.example.bujoandroid.core.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import com.example.bujoandroid.ui.theme.FontMainColor
import com.example.bujoandroid.ui.theme.MainColor
import com.example.bujoandroid.ui.theme.ThirdBgColor

/**
 * Nothing here stores the checked state, so the thumb moves only when the caller updates checked
 * from one of the callbacks.
 */
@Composable
fun MySwitch(
    checked: Boolean,
    enabled: Boolean = true,
    useCheckedChange: Boolean = true,
    onClick: () -> Unit = {},
    modifier: Modifier = Modifier,
    onCheckedChange: ((Boolean) -> Unit)? = null,
) {
    // The scale modifier shrinks only the drawing, so the switch still takes its full layout size.
    Switch(
        checked = checked,

        modifier = modifier.scale(0.8f),
        enabled = enabled,
        colors = SwitchDefaults.colors(
            checkedThumbColor = MaterialTheme.colorScheme.MainColor,
            checkedTrackColor =  MaterialTheme.colorScheme.MainColor.copy(alpha = 0.5f),
            uncheckedThumbColor = MaterialTheme.colorScheme.FontMainColor.copy(alpha = 0.3f),

            uncheckedTrackColor =  MaterialTheme.colorScheme.ThirdBgColor,
            uncheckedBorderColor = Color.Transparent
        ),
        // Either forwards the new state or falls back to a plain click callback
        onCheckedChange = remember(useCheckedChange, onClick, onCheckedChange) {
            {
                // The remember keys mean this lambda is rebuilt only when the flag or either
                // callback changes.
                if (useCheckedChange) {
                    // If onCheckedChange is null, toggling does nothing.
                    onCheckedChange?.invoke(it)
                } else {
                    // The new checked value is ignored on this path.
                    onClick()
                }
            }
        }
    )
}
