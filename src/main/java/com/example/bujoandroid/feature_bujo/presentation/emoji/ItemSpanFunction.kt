/*
 * Turns a per-string span lambda into the grid's index-based span lambda by reading items at each
 * index.
 */
package com.example.bujoandroid.feature_bujo.presentation.emoji

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class ItemSpanFunction(
    private val span: (LazyGridItemSpanScope, String) -> GridItemSpan,
    private val items: List<String>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(
        scope: LazyGridItemSpanScope,
        it: Int
    ): GridItemSpan {
        // The grid's span scope is passed through unchanged, together with the looked-up string.
        return span(scope, items[it])
    }
}
