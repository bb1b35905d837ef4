/*
 * Holds two reusable composable lambdas: a 28dp add icon and an 80dp bottom spacer, kept as single
 * instances so each use shares the same lambda.
 */
package com.example.bujoandroid.feature_bujo.presentation.collection.collList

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

internal object ComposableSingletonsCollListViewKt {
    /**
     * "添加" is the content description that accessibility services read for this icon.
     */
    internal val addIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Default.Add, contentDescription = "添加", modifier = Modifier.size(28.dp))
    }
    /**
     * The LazyItemScope receiver and Int index let it fill a lazy list item slot; it ignores the
     * index and always emits the same 80dp gap.
     */
    internal val bottomSpacer: @Composable LazyItemScope.(Int) -> Unit = {
        Spacer(modifier = Modifier.height(80.dp))
    }
}
