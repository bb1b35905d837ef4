package com.example.bujoandroid.core.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import com.example.bujoandroid.ui.theme.MainBgColor
import androidx.compose.material3.MaterialTheme

/**
 * A material3 ModalBottomSheet whose content ignores the system font scale (fontScale 1), like
 * the rest of the app (MainActivity). The sheet has its own window, so the density is provided
 * again inside it. Pass null as dragHandle for a sheet without the handle.
 */
@Composable
fun FixedFontModalBottomSheet(
    onDismissRequest: () -> Unit,
    sheetState: SheetState = rememberModalBottomSheetState(),
    dragHandle: (@Composable () -> Unit)? = { BottomSheetDefaults.DragHandle() },
    content: @Composable ColumnScope.() -> Unit
) {
    val density = LocalDensity.current
    val fixedDensity = Density(density = density.density, fontScale = 1f)
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        sheetState = sheetState,
        containerColor = MaterialTheme.colorScheme.MainBgColor,
        dragHandle = dragHandle,
    ) {
        CompositionLocalProvider(LocalDensity provides fixedDensity) {
            content()
        }
    }
}
