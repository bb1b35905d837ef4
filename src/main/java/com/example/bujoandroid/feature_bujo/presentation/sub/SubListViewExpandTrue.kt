/*
 * Opens a menu by setting the shared expanded state to true, as a no-argument callback.
 */
package com.example.bujoandroid.feature_bujo.presentation.sub

import androidx.compose.runtime.MutableState

class SubListViewExpandTrue(
    private val expanded: MutableState<Boolean>,
) : ( )->Unit{
    override operator fun invoke() {
        expanded.value = true
    }
}
