/*
 * Shows a Material 3 DropdownMenu with 10dp rounded corners, the theme's MainBgColor, a 5dp shadow
 * and a popup that closes on outside clicks. The caller controls visibility through expanded and
 * hides it in onDismissRequest. Font scale is pinned to 1 for everything inside.
 */
package com.example.bujoandroid.core.components.menu

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties

import com.example.bujoandroid.ui.theme.MainBgColor

@Composable
fun MyDropdownMenu(
    expanded: Boolean,
    focusable: Boolean = true,
    offset: DpOffset = DpOffset(0.dp, 0.dp),
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    // UI 크기 고정
    val density = LocalDensity.current
    // Keeps the device pixel density but sets fontScale to 1, so sp converts as if the system font
    // scale were 1.0. For example, 15.sp stays 15dp even when the user picks 1.3.
    CompositionLocalProvider(
        LocalDensity provides Density(
            density = density.density,
            fontScale = 1f
        )
    ) {
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = onDismissRequest,
            modifier = modifier,
            offset = offset,
            properties = PopupProperties(
                focusable = focusable,
                dismissOnClickOutside = true,
            ),
            shape = RoundedCornerShape(10.dp),
            containerColor = MaterialTheme.colorScheme.MainBgColor,
            shadowElevation = 5.dp,
            content = content
        )
    }
}
