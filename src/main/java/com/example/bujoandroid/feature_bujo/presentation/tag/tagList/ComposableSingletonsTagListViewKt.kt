/*
 * Keeps two composable lambdas in object fields, so each is built once and the same instance can
 * be passed wherever it is needed.
 */
package com.example.bujoandroid.feature_bujo.presentation.tag.tagList

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The add icon has a fixed 28 dp size. bottomSpacer takes a LazyItemScope receiver and an Int that
 * it ignores, which matches a lazy list item-content slot, so it adds the same 80 dp of height at
 * any index.
 */
internal object ComposableSingletonsTagListViewKt {
    // "Add" icon shown on the add button
    internal val addIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Add,
            contentDescription = "添加",
            modifier = Modifier.size(28.dp)
        )
    }

    // Bottom spacer at the end of the list
    internal val bottomSpacer: @Composable LazyItemScope.(Int) -> Unit = {
        Spacer(modifier = Modifier.height(80.dp))
    }
}
