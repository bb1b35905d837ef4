/*
 * Holds one composable lambda for indexed lazy-list items that emits an 80 dp tall spacer. The
 * same spacer is emitted for every index, and the lambda instance is shared through the object.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.typeList

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsTypeListViewKt {
    // Bottom padding items of the type list
    val bottomSpacer: @Composable LazyItemScope.(index: Int) -> Unit = @Composable { index ->
            Spacer(Modifier.height(80.dp))
          }
}
