/*
 * Applies a type choice from a bottom sheet: once the sheet has finished hiding, showSheet is
 * cleared and backData gets the new one-based type before onBack receives it.
 */
package com.example.bujoandroid.feature_bujo.presentation.components.typeTagColl

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

suspend fun selectTypeTag(
    sheetState: SheetState,
    data: TypeTagCollActionData, index: Int,
    backData: TypeTagCollActionData,
    onBack: (TypeTagCollActionData) -> Unit,
    showSheet: MutableState<Boolean>,
) {
    sheetState.hide()
    showSheet.value = false
    // selecting the current type again clears it
    if (data.type != index + 1) {
        backData.type = index + 1
    } else {
        backData.type = -1
    }
    onBack(backData)
}
