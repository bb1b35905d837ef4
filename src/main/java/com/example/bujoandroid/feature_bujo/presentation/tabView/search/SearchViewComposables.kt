/*
 * Holds reusable lazy-list item lambdas that each draw a fixed-height vertical gap, so they can be
 * passed directly as item content.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.search

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SearchViewComposables {
    /**
     * The Int argument is ignored, so every call gives the same 20.dp gap.
     */
    val spacer20dp: @Composable LazyItemScope.(Int) -> Unit = {
        Spacer(modifier = Modifier.height(20.dp))
    }

    /**
     * 40.dp gap, twice the height of spacer20dp.
     */
    val spacer40dp: @Composable LazyItemScope.(Int) -> Unit = {
        Spacer(modifier = Modifier.height(40.dp))
    }
}
