package com.example.bujoandroid.feature_bujo.presentation.tag

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

/**
 * 判断是否有显示Sheet
 */
class TagActionViewSheetCheck(
    private val showBottomSheet: Ref.ObjectRef<MutableState<Boolean>>,
    private val showProBuySheet: Ref.ObjectRef<MutableState<Boolean>>,
    private val showEmojiSheet: Ref.ObjectRef<MutableState<Boolean>>,
    private val showMoveToSheet: Ref.ObjectRef<MutableState<Boolean>>,
    private val onSheetShow: (Boolean) -> Unit
) {
    fun check() {
        // True if any one of the four sheets is showing; onSheetShow gets false only when all four
        // are closed.
        val show =
            (showBottomSheet.element.value || showProBuySheet.element.value || showEmojiSheet.element.value ||
                    showMoveToSheet.element.value)
        if (!show) {
            onSheetShow(false)
        } else {
            onSheetShow(true)
        }
    }
}
