/*
 * Sets allowHide to true only while the sheet's suspending hide runs, and clears it once hide
 * returns.
 */
package com.example.bujoandroid.feature_bujo.presentation.User.buy

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

suspend fun hideSheetAndAllow(
    sheetState: SheetState,
    allowHide: MutableState<Boolean>
) {
    allowHide.value = true
    sheetState.hide()
    allowHide.value = false
}
