/*
 * Shows a square-or-ratio-sized horizontal pager of images, where the whole box is one tap target
 * reporting the current page. Pages come from the given bitmaps when that list is non-empty, and
 * from ids otherwise. For ids, each page asks ImageViewerViewModel to load the image and reads its
 * imageMap, drawing a 1x1 blank bitmap until the entry appears.
 */
package com.example.bujoandroid.core.components.imagePicker.imageViewer

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

@Composable
fun SquareImagePager(
    ids: List<String>,
    bitmaps: List<Bitmap> = emptyList(),
    initialPage: Int = 0,
    ratio: Float = 1f,
    onClick: (Int) -> Unit,
    viewModel: ImageViewerViewModel = hiltViewModel()
) {
    val imageMap = viewModel.imageMap

    // Bitmaps take precedence for the count, so 3 bitmaps with 5 ids gives 3 pages. Keying on both
    // lists rebuilds the count lambda when either list changes.
    val state = rememberPagerState(
        initialPage = initialPage,
        pageCount = remember(bitmaps, ids) { { if (bitmaps.isNotEmpty()) bitmaps.size else ids.size } }
    )

    val interactionSource = remember { MutableInteractionSource() }

    // The page is read inside the lambda at tap time, so the callback gets the page on screen when
    // tapped.
    val clickHandler = remember(onClick, state) {
        { onClick(state.currentPage) }
    }

    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = clickHandler
            )
            .aspectRatio(1f / ratio)
    ) {
        HorizontalPager(state = state) { page ->
            // Prefer the supplied bitmaps; otherwise load by id, showing a 1x1 placeholder until loaded
            val painter = if (bitmaps.isNotEmpty()) {
                val bmp = bitmaps[page]
                BitmapPainter(bmp.asImageBitmap())
            } else {
                val id = ids[page]
                // This runs on every composition of the page; the view model returns early once
                // the id is in its map.
                viewModel.loadImageById(id)
                // imageMap is backed by a snapshot state map, so this read recomposes the page
                // when the background load stores the bitmap.
                val bmp = imageMap[id] ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
                BitmapPainter(bmp.asImageBitmap())
            }

            Image(
                painter = painter,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}
