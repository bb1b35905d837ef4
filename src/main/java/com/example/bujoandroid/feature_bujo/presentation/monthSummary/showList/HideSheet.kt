/*
 * Hides a bottom sheet by suspending on its state, so call it from a coroutine.
 */
package com.example.bujoandroid.feature_bujo.presentation.monthSummary.showList

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

//用于隐藏 bottomSheet 的方法
@OptIn(ExperimentalMaterial3Api::class)
suspend fun hideSheet(sheetState: SheetState) {
    sheetState.hide()
}
