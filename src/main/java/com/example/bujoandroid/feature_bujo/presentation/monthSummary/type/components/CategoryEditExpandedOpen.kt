/*
 * A function object that expands a section by setting the shared expanded state to true on every
 * call.
 */
package com.example.bujoandroid.feature_bujo.presentation.monthSummary.type.components

import androidx.compose.runtime.MutableState

internal class CategoryEditExpandedOpen(private val expanded: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        this.expanded.value = true
    }
}
