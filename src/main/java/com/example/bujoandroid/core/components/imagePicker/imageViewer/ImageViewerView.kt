/*
 * Shows a full-screen, swipeable image viewer with a page indicator pinned to the bottom. Pages
 * come from the bitmaps passed in when there are any; otherwise each id is resolved through the
 * view model's image map. The pager is kept out of composition until a delay has passed, and then
 * faded in. The indicator reads the pager state's current page, so it follows each swipe.
 */
package com.example.bujoandroid.core.components.imagePicker.imageViewer

import android.graphics.Bitmap
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.example.bujoandroid.ui.theme.FontMainColor
import com.example.bujoandroid.ui.theme.ThirdBgColor
import com.prileza.scale.image.pager.ImagePager
import com.prileza.scale.zoomable.previewer.rememberPreviewerState
import kotlinx.coroutines.delay

@Composable
fun ImageViewerView(
    ids: List<String> = listOf(),
    bits: List<Bitmap> = listOf(),
    initialPage: Int = 0,
    delayTime: Long = 300L,

    viewModel: ImageViewerViewModel = hiltViewModel(),
) {
    // The loader below asks the view model to load an id and then reads this map. If the id is
    // missing at that moment, a placeholder is used instead.
    val imageMap = viewModel.imageMap

    // Bitmaps take priority over ids. For example, 3 bitmaps and 5 ids give 3 pages, while no
    // bitmaps and 5 ids give 5 pages.
    val imageCount = if (bits.isNotEmpty()) bits.size else ids.size

    // The page count is supplied as a lambda over imageCount. The initial page is passed through
    // exactly as given.
    val state = rememberPreviewerState(
        pageCount = { imageCount },
        initialPage = initialPage
    )

    // Held in remember so the flag survives recomposition and the delay is not restarted on each
    // redraw.
    val isInitialized = remember { mutableStateOf(false) }

    // Wait before showing the pager
    LaunchedEffect(Unit) {
        // Keyed on Unit, this runs once per entry into composition. A later change to delayTime
        // does not restart it.
        delay(delayTime)
        isInitialized.value = true
    }

    // Animates from 0 to 1 over 200 ms once the flag flips. Because the pager only appears at that
    // same moment, the pager itself fades in.
    val alpha = animateFloatAsState(
        targetValue = if (isInitialized.value) 1f else 0f,
        animationSpec = tween(durationMillis = 200)
    ).value

    Box(
        modifier = Modifier
            .fillMaxSize()
            .alpha(alpha),
        contentAlignment = Alignment.Center
    ) {
        // Until the delay ends, the outer Box stays empty.
        if (isInitialized.value) {
            ImagePager(
                modifier = Modifier.fillMaxSize(),
                pagerState = state,
                imageLoader = { page ->
                    // Load bitmap by Id from imageMap
                    if (bits.isNotEmpty()) {
                        // The page index is used directly as the bitmap index. This works because
                        // the page count equals bits.size whenever bitmaps are present.
                        val painter = BitmapPainter(bits[page].asImageBitmap())
                        painter to painter.intrinsicSize
                    } else {
                        val imageId = ids[page]
                        // The load is requested before the map lookup. The lookup reads whatever
                        // the map holds at the moment the page is loaded.
                        viewModel.loadImageById(imageId)
                        val bitmap =
                            imageMap[imageId]
                                ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)

                        // When the id is missing from the map, a 1x1 ARGB_8888 bitmap stands in.
                        // This means the pager always receives a painter and a size.
                        val painter = BitmapPainter(bitmap.asImageBitmap())
                        painter to painter.intrinsicSize
                    }

                }
            )

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(bottom = 25.dp),
                contentAlignment = Alignment.BottomCenter
            ) {
                // Reading the pager state here makes this indicator recompose as the page changes.
                val currentPage = state.currentPage

                // Up to 10 images get one dot each. Larger sets switch to a text counter to save
                // width.
                if (imageCount <= 10) {
                    // dots
                    Row(
                        modifier = Modifier
                            .clip(RoundedCornerShape(20.dp))
                            .background(MaterialTheme.colorScheme.ThirdBgColor)
                            .padding(horizontal = 5.dp, vertical = 5.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        for (i in 0 until imageCount) {
                            // The current page's dot is drawn at full opacity, and every other dot
                            // at 25%.
                            val isSelected = currentPage == i
                            val dotColor =
                                if (isSelected) MaterialTheme.colorScheme.FontMainColor
                                else MaterialTheme.colorScheme.FontMainColor.copy(alpha = 0.25f)

                            Box(
                                modifier = Modifier
                                    .padding(horizontal = 4.dp)
                                    .size(7.dp)
                                    .clip(CircleShape)
                                    .background(dotColor)
                            )
                        }
                    }
                } else {
                    // text
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(20.dp))
                            .background(MaterialTheme.colorScheme.ThirdBgColor)
                            .padding(horizontal = 10.dp, vertical = 4.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Text(
                            text = "${currentPage + 1}/$imageCount",
                            color = MaterialTheme.colorScheme.FontMainColor,
                            fontSize = 13.sp,
                            lineHeight = 13.sp
                        )
                    }
                }
            }
        }
    }
}
