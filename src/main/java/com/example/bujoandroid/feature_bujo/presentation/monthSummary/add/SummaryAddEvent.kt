/*
 * Lists the user actions the month-summary add screen can raise. It is a sealed hierarchy, so a
 * handler can match every case exhaustively in a when expression, and each case carries only the
 * data its change needs.
 */
package com.example.bujoandroid.feature_bujo.presentation.monthSummary.add

import android.content.Context
import android.graphics.Bitmap

import com.example.bujoandroid.feature_bujo.presentation.tabView.components.ImageSelectItem

sealed class SummaryAddEvent {
    data class TitleValueChange(val title: String): SummaryAddEvent()
    /**
     * Both description strings travel in one event, so desc and desc_ns change together.
     */
    data class DescTextChange(val desc: String, val desc_ns:String):SummaryAddEvent()
    data class InitData(val belongTime: Long, val summaryId: String):SummaryAddEvent()
    object ChangeImportant: SummaryAddEvent()
    data class BitsListDelete(val bitSelect: ImageSelectItem): SummaryAddEvent()
    data class BitsListChange(val bits: List<Bitmap>): SummaryAddEvent()
    data class BitsDraggableChange(val bits: List<ImageSelectItem>): SummaryAddEvent()
    data class AddItem(val context: Context): SummaryAddEvent()
}
