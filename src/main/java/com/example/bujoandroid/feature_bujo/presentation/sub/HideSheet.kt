/*
 * Suspends until the given sheet state has animated its bottom sheet to hidden.
 */
package com.example.bujoandroid.feature_bujo.presentation.sub

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
suspend fun hideSheet(sheetState: SheetState){
    sheetState.hide()
}
