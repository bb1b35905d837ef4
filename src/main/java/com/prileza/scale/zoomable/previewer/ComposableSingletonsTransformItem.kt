package com.prileza.scale.zoomable.previewer

import androidx.compose.runtime.Composable

/**
 * Each value here is a single shared instance, reused wherever referenced.
 */
object `ComposableSingletons$TransformItemKt` {

    // Draws nothing for the given item
    internal val `lambda$_1221740666`: @Composable (Any) -> Unit =
        {
        }
}
