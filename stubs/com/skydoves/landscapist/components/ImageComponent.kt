// Stand-in for the landscapist library (com.github.skydoves:landscapist), which no registry here
// serves. Only the members this app calls are present.
package com.skydoves.landscapist.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.skydoves.landscapist.plugins.ImagePlugin

/** The extras an image composable applies while loading and drawing. */
interface ImageComponent

/** Holds the plugins added inside rememberImageComponent { +plugin }. */
class ImagePluginComponent : ImageComponent {
    val plugins: MutableList<ImagePlugin> = mutableListOf()

    operator fun ImagePlugin.unaryPlus() {
        plugins.add(this)
    }
}

/** Remembers one component and fills it from block on each composition. */
@Composable
fun rememberImageComponent(block: @Composable ImagePluginComponent.() -> Unit): ImagePluginComponent {
    val component = remember { ImagePluginComponent() }
    component.plugins.clear()
    component.block()
    return component
}
