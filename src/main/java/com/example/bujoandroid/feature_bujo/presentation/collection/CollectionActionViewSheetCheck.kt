/*
 * Combines four sheet-visibility flags into one boolean and reports it through onSheetShow: true
 * if any flag is set, false only when all are clear.
 */
package com.example.bujoandroid.feature_bujo.presentation.collection

import androidx.compose.runtime.MutableState

class CollectionActionViewSheetCheck(
    val showBottomSheet: MutableState<Boolean>,
    val showProBuySheet: MutableState<Boolean>,
    val showEmojiSheet: MutableState<Boolean>,
    val showMoveToSheet: MutableState<Boolean>,
    val onSheetShow: (Boolean) -> Unit
) {
    /**
     * Reads the flags only when called, so it must be called again after any of them changes.
     */
    fun check() {
        if (
            showBottomSheet.value ||
            showProBuySheet.value ||
            showEmojiSheet.value ||
            showMoveToSheet.value
        ) {
            onSheetShow(true)
        } else {
            onSheetShow(false)
        }
    }
}
