/*
 * Holds one composable lambda for lazy-list items that always emits an 80 dp tall spacer. It lives
 * in an object, so one instance is created and shared by every caller.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.typeList

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsTypeListPaperViewKt {
    // Bottom padding item of the type list
    val bottomSpacer: @Composable LazyItemScope.() -> Unit = @Composable {
            Spacer(Modifier.height(80.dp))
          }
}
