// Stand-in for the landscapist library (com.github.skydoves:landscapist), which no registry here
// serves. Only the members this app calls are present.
package com.skydoves.landscapist

import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.layout.ContentScale

/** How a loaded image is drawn: the arguments of Compose's Image. */
data class ImageOptions(
    val alignment: Alignment = Alignment.Center,
    val contentDescription: String? = null,
    val contentScale: ContentScale = ContentScale.Crop,
    val colorFilter: ColorFilter? = null,
    val alpha: Float = DefaultAlpha,
)
