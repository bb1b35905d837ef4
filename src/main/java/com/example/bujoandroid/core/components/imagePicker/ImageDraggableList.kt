/*
 * Shows a horizontal strip of image thumbnails that can be reordered by long-press dragging,
 * deleted with a corner button, or tapped to open a full-screen viewer. The caller owns the list:
 * a reorder builds a new list and hands it to onSorted, and a delete hands the item to onDelete,
 * so the strip changes only when new images arrive. A tap first stores the thumbnail's position in
 * initialPage and then sets showImageViewerView. That flag both shows the viewer sheet and,
 * whenever it becomes false, schedules the keyboard to be shown.
 */
package com.example.bujoandroid.core.components.imagePicker

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import com.example.bujoandroid.core.components.FullScreenBottomSheet
import com.example.bujoandroid.core.components.imagePicker.imageViewer.ImageViewerView
import com.example.bujoandroid.feature_bujo.presentation.tabView.components.ImageSelectItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.rememberReorderableLazyListState

@Composable
fun DraggableImageList(
    showBlackTop: MutableState<Boolean>,
    images: List<ImageSelectItem>,
    onSorted: (List<ImageSelectItem>) -> Unit,
    onDelete: (ImageSelectItem) -> Unit
) {
    val state = rememberLazyListState()
    // Works on a copy of the current images. For a move from index 3 to 1, removeAt(3) takes the
    // item out and add(1, …) puts it back, so the items at 1 and 2 shift right. The from and to
    // indexes match list positions because the row holds only these items.
    val reorderableLazyListState = rememberReorderableLazyListState(state) { from, to ->
        val list = images.toMutableList()
        list.add(to.index, list.removeAt(from.index))
        onSorted(list)
    }

    // The MutableState object itself, not its value, is passed to FullScreenBottomSheet.
    val showImageViewerView = remember { mutableStateOf(false) }
    val isFullScreen = remember { mutableStateOf(false) }
    // Index within images of the last tapped thumbnail. The viewer reads it as its starting page.
    val initialPage = remember { mutableStateOf(0) }

    val focusManager = LocalSoftwareKeyboardController.current

    val scope = rememberCoroutineScope()
    // Re-show the keyboard shortly after the image viewer is closed
    LaunchedEffect(showImageViewerView.value) {
        // The effect also runs on first composition, when the flag is false. So the keyboard is
        // requested then as well, not only after the viewer closes.
        if (!showImageViewerView.value) {
            scope.launch {
                delay(50)
                focusManager?.show()
            }
        }
    }
    LazyRow(
        modifier = Modifier
            .fillMaxWidth(),
        state = state,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The key is item.id, and ReorderableItem uses the same id, which lets Compose follow
        // items as they move. Compose's lazy layouts reject duplicate keys, so ids must be unique
        // within images.
        items(images, key = {it.id}) { item ->
            ReorderableItem(reorderableLazyListState, item.id) { isDragging ->
                val elevation by animateDpAsState(if (isDragging) 16.dp else 0.dp)
                // While an item is dragged, its shadow animates to 16dp and its scale to 1.1×.
                // Both return to 0 and 1 on release.
                val scale by animateFloatAsState(if (isDragging) 1.1f else 1f)

                // The shadow is applied before the clip so it is drawn outside the rounded shape.
                // graphicsLayer scales only the drawing, so the 75dp layout slot and the
                // neighbours stay put. Dragging starts on a long press, which leaves plain taps to
                // the clickables inside.
                Box(
                    modifier = Modifier
                        .shadow(elevation, RoundedCornerShape(7.dp))
                        .graphicsLayer {
                            scaleX = scale
                            scaleY = scale
                        }
                        .clip(RoundedCornerShape(7.dp))
                        .size(75.dp)
                        .longPressDraggableHandle()
                ) {
                    Image(
                        bitmap = item.bit.asImageBitmap(),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize()
                            .clickable {
                                // indexOf searches the images list from this composition using
                                // ImageSelectItem equality.
                                initialPage.value = images.indexOf(item)
                                showImageViewerView.value = true
                            },
                        contentScale = ContentScale.Crop
                    )
                    Box(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(3.dp)
                            .size(22.dp)
                            .clip(CircleShape)
                            .background(Color.Black.copy(alpha = 0.5f))
                            .clickable {
                                // onDelete is called only if the item is still found in images.
                                if (images.indexOf(item) != -1) {
                                    onDelete(item)
                                }
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = "Delete",
                            modifier = Modifier.size(14.dp),
                            tint = Color.White
                        )
                    }
                }
            }
        }
    }

    // The viewer exists only while the flag is true. It pages through every bitmap in the current
    // order, starting at initialPage.
    if (showImageViewerView.value) {
        FullScreenBottomSheet(
            "",
            showImageViewerView,
            showBlackTop = showBlackTop,
        ) {
            ImageViewerView(
                bits = images.map { it.bit },
                initialPage = initialPage.value
            )
        }
    }
}
