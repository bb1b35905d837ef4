/*
 * Holds one shared composable lambda that receives a content slot and just invokes it, adding
 * nothing around it.
 */
package com.prileza.scale.zoomable.previewer

import androidx.compose.runtime.Composable

object `ComposableSingletons$PopupPreviewerKt` {

    /**
     * (innerBox: @Composable () -> Unit) -> Unit
     */
    internal val `lambda$1727223775`: @Composable (innerBox: @Composable () -> Unit) -> Unit =
        { innerBox ->
            innerBox()
        }

}
