/*
 * Emits a fixed 15 dp vertical gap, half the height of OverdueViewTallSpacer; as a LazyItemScope
 * extension it can only be called inside a lazy-list item block.
 */
package com.example.bujoandroid.feature_bujo.presentation.overdue

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun LazyItemScope.OverdueViewShortSpacer(index: Int) {
    Spacer(Modifier.height(15.dp))
}
