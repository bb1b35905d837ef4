/*
 * Closes a menu by setting the shared expanded state to false, as a no-argument callback.
 */
package com.example.bujoandroid.feature_bujo.presentation.sub

import androidx.compose.runtime.MutableState

class SubListViewExpandFalse(
    private val expanded: MutableState<Boolean>,
) : ( )->Unit{
    override operator fun invoke() {
        expanded.value = false
    }
}
