/*
 * A function object that collapses a section by setting the shared expanded state to false on
 * every call.
 */
package com.example.bujoandroid.feature_bujo.presentation.monthSummary.type.components

import androidx.compose.runtime.MutableState

internal class CategoryEditExpandedClose(private val expanded: MutableState<Boolean>) :
    Function0<Unit> {
    override fun invoke() {
        this.expanded.value = false
    }
}
