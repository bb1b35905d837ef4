/*
 * Merges four sheet visibility flags into one signal: onSheetShow gets true when any flag is set,
 * false only when all are false.
 */
package com.example.bujoandroid.feature_bujo.presentation.tag

import androidx.compose.runtime.MutableState

/**
 * 判断是否有显示Sheet
 */
class TagActionViewSheetCheck(
    private val showBottomSheet: MutableState<Boolean>,
    private val showProBuySheet: MutableState<Boolean>,
    private val showEmojiSheet: MutableState<Boolean>,
    private val showMoveToSheet: MutableState<Boolean>,
    private val onSheetShow: (Boolean) -> Unit
) {
    /**
     * Nothing here observes the states, so call this again after any flag changes.
     */
    fun check() {
        val show =
            (showBottomSheet.value || showProBuySheet.value || showEmojiSheet.value ||
                    showMoveToSheet.value)
        if (!show) {
            onSheetShow(false)
        } else {
            onSheetShow(true)
        }
    }
}
