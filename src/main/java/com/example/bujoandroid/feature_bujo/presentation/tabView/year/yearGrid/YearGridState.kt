/*
 * Year grid state with bullet items, a time list, belongTime and ascending; defaults are empty
 * lists, 0L and false.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.year.yearGrid

import com.example.bujoandroid.feature_bujo.data.model.Bullet_item

data class YearGridState (
    val bulletList:List<Bullet_item> = emptyList(),
    val ascending:Boolean = false,
    val timeList:List<Long> = emptyList(),
    val belongTime:Long = 0L
) {
}
