/*
 * Hides a bottom sheet, waiting for its animation, then clears the flag that shows it.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

suspend fun hideSheet(
    sheetState: SheetState,
    showSheet: MutableState<Boolean>,
) {
    sheetState.hide()
    showSheet.value = false
}
