/*
 * Keeps three shared composable lambdas: one calls its given content slot unchanged, and the other
 * two take no arguments and draw nothing.
 */
package com.prileza.scale.zoomable.previewer

import androidx.compose.runtime.Composable

object `ComposableSingletons$TransformPreviewerKt` {

    internal val `lambda$_111591136`: @Composable (innerBox: @Composable () -> Unit) -> Unit =
        { innerBox ->
            innerBox()
        }

    internal val `lambda$_2030035416`: @Composable () -> Unit =
        {
        }

    internal val `lambda$_1071396685`: @Composable () -> Unit =
        {
        }

}
