package com.example.bujoandroid.feature_bujo.presentation.tabView.mainList

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Keeps one shared lambda instance in an object, so every caller gets the same reference instead
 * of a new allocation.
 */
@Suppress("unused")
internal object ComposableSingletonsMainListViewKt {
	// Trailing list item that leaves 80dp of empty space at the end of the list
	internal var bottomSpacer: @Composable LazyItemScope.(index: Int) -> Unit = {
		Spacer(modifier = Modifier.height(80.dp))
	}
}
