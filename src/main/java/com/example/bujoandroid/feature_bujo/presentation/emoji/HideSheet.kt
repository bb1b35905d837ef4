/*
 * Suspends while the given sheet state hides the sheet.
 */
package com.example.bujoandroid.feature_bujo.presentation.emoji

import androidx.compose.material3.SheetState

suspend fun hideSheet(
    sheetState: SheetState
) {
    sheetState.hide()
}
