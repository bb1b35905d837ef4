// Stand-in for the outside image-previewer library (com.prileza.scale), which no registry serves.
// Only the members that this app calls: a horizontal pager of images, each zoomed by pinch or
// double tap and panned while zoomed, with Compose's own gestures.
package com.prileza.scale.image.pager

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import com.prileza.scale.zoomable.previewer.PreviewerState

@Composable
fun ImagePager(
    modifier: Modifier = Modifier,
    pagerState: PreviewerState,
    imageLoader: @Composable (page: Int) -> Pair<Painter?, Size?>,
) {
    HorizontalPager(
        state = pagerState.pagerState,
        modifier = modifier,
    ) { page ->
        val (painter, _) = imageLoader(page)
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            if (painter != null) ZoomableImage(painter)
        }
    }
}

@Composable
private fun ZoomableImage(painter: Painter) {
    var scale by remember { mutableFloatStateOf(1f) }
    var offset by remember { mutableStateOf(Offset.Zero) }
    val transform = rememberTransformableState { zoomChange, panChange, _ ->
        scale = (scale * zoomChange).coerceIn(1f, 5f)
        offset = if (scale == 1f) Offset.Zero else offset + panChange
    }
    Image(
        painter = painter,
        contentDescription = null,
        contentScale = ContentScale.Fit,
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit) {
                detectTapGestures(onDoubleTap = {
                    scale = if (scale > 1f) 1f else 2.5f
                    offset = Offset.Zero
                })
            }
            // One-finger drags pan only while zoomed; at scale 1 they page.
            .transformable(transform, canPan = { scale > 1f })
            .graphicsLayer(scaleX = scale, scaleY = scale, translationX = offset.x, translationY = offset.y),
    )
}
