/*
 * Shows a bullet's attached images as a horizontal row of square tiles, each drawn from a file in
 * the app cache named by the image id. If that file is missing, a gray tile with a spinner appears
 * and ImageDownloadState is asked to fetch it. Its shared reloadTrigger state makes the row
 * recompose, so the tile turns into the thumbnail once the file is written. Tapping a tile stores
 * its index as the viewer's start page. It then either navigates to the image viewer route or,
 * when no navController is given, opens the viewer in a full-screen bottom sheet.
 */
package com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.components

import android.util.Log
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.example.bujoandroid.core.components.FullScreenBottomSheet
import com.example.bujoandroid.core.components.imagePicker.imageViewer.ImageViewerView
import com.example.bujoandroid.feature_bujo.data.model.Bullet_img_link
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.imageSyncUtils.ImageDownloadState

import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.animation.crossfade.CrossfadePlugin
import com.skydoves.landscapist.components.rememberImageComponent
import com.skydoves.landscapist.glide.GlideImage

import java.io.File

/**
 * isHMove and bulletId only shape the navigation route, and showBlackTop is only passed through to
 * the bottom sheet.
 */
@Composable
fun BulletItemImgList(
    imgList: List<Bullet_img_link>,
    navController : NavHostController?=null,
    bulletId : String="",
    isHMove : Boolean = false,
    showBlackTop : MutableState<Boolean>,
) {
    // Remembered so the row keeps its scroll position across recompositions.
    val listState = rememberLazyListState()
    var showImageViewerView = remember { mutableStateOf(false) }
    val showSheet = remember { mutableStateOf(false) }

    // Written by every tap before either viewer path opens, so the sheet reads the tapped index;
    // tapping the third tile sets it to 2.
    val initialPage = remember { mutableStateOf(0) }

    var imageList by remember { mutableStateOf<List<BulletItemImgViewer>>(listOf()) }

    val isShown = remember { mutableStateOf(false) }
    // Delegating with by subscribes this composable to the shared counter, so any bump recomposes
    // the row.
    val reloadTrigger by ImageDownloadState.reloadTrigger
    val alpha by animateFloatAsState(
        targetValue = if (isShown.value) 1f else 0f,
        animationSpec = tween(durationMillis = 200)
    )

    Box(
        modifier = Modifier
            .height(90.dp),
        contentAlignment = Alignment.Center
    ) {

        LazyRow(
            modifier = Modifier
                .fillMaxWidth(),
            state = listState,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {

            // Compose requires item keys to be unique, so two entries with the same id would fail
            // here. In onClick, indexOf gives the first equal entry, or -1 if the image is no
            // longer in imgList.
            items(imgList, key = { img -> img.id }, itemContent = { img ->

                // Opens the viewer through navigation when a controller is given, otherwise in the bottom sheet
                val onClick = {
                    val index = imgList.indexOf(img)
                    initialPage.value = index
                    Log.d("initialPage1", index.toString())
                    if (navController != null) {
                        // Tells the viewer screen which way to page: true gives horizontal, false
                        // gives vertical.
                        val slideType = if (isHMove) {
                            "horizontal"
                        } else {
                            "vertical"
                        }
                        // For index 2, bulletId "b1" and isHMove false the route is
                        // goImageImageViewer?initialPage=2&bulletId=b1&slideType=vertical; the
                        // default bulletId leaves that parameter empty.
                        navController.navigate("goImageImageViewer?initialPage=${index}&bulletId=${bulletId}&slideType=$slideType")
                    } else {
                        // The sheet path relies on initialPage having been set just above in the
                        // same click.
                        showImageViewerView.value = true
                    }
                }

                val context = LocalContext.current
                val cacheFile = File(context.cacheDir, img.id)
                val thumbSize = ImageDownloadState.getBulletImageThumbnails()
                val isThumb = true
                // Checked again whenever reloadTrigger changes: a finished download bumps it, and
                // reading it here makes the placeholder tile recompose into the thumbnail.
                val cacheExists = remember(cacheFile, reloadTrigger) { cacheFile.exists() }
                if (cacheExists) {
                    // Reading reloadTrigger here recomposes the row when it changes. Each bump
                    // gives a new model string (the cache file path plus a query the loader
                    // ignores), so the thumbnail is requested again instead of reused.
                    val imgSrc = cacheFile.absolutePath + "?Re=" + reloadTrigger + "&isThumb=" + isThumb + "&thumbSize=$thumbSize"
                    // Loaded tiles are 90dp squares, matching the row height, and Crop fills the
                    // square without stretching the image.
                    GlideImage(
                        imageModel = { imgSrc },
                        loading = {
                            Box(Modifier.matchParentSize()) {
                                // Shown while the loader decodes the cached file, separate from
                                // the gray tile used when the file is absent.
                                CircularProgressIndicator()
                            }
                        },
                        component = rememberImageComponent {
                            +CrossfadePlugin(
                                duration = 650
                            )
                        },
                        modifier = Modifier
                            .height(90.dp)
                            .width(90.dp)
                            .clickable { onClick() },

                        imageOptions = ImageOptions(
                            contentScale = ContentScale.Crop,
                            alignment = Alignment.Center
                        ),
                    )

                } else {
                    // Logged on each composition that finds the file missing, so it repeats until
                    // the download lands.
                    Log.d("BulletItemImg", "not exists")
                    // The placeholder is 80dp, smaller than the 90dp image tile, and stays
                    // clickable so the viewer can open before the image arrives.
                    Box(
                        modifier = Modifier
                            .height(80.dp)
                            .width(80.dp)
                            .clip(RoundedCornerShape(4.dp))
                            .background(Color.Gray) // 背景
                            .clickable { onClick() },
                        contentAlignment = Alignment.Center
                    ) {
                        // Sized and colored to sit centered on the gray background.
                        CircularProgressIndicator(
                            modifier = Modifier.size(40.dp),
                            color = Color.White,
                            strokeWidth = 3.dp
                        )
                    }

                    // This is called from composition; downloadImage starts one job per id and
                    // bumps reloadTrigger when the cache file is written, which recomposes the row.
                    ImageDownloadState.downloadImage(context, cacheFile, img.id, isThumb, img.img_small_path)
                }


            })


        }

    }
    // The sheet is composed only while this flag is true. The same MutableState is handed to the
    // sheet so it can change it.
    if (showImageViewerView.value) {

        // The title is empty and the trailing icon slot is left blank.
        FullScreenBottomSheet("", showImageViewerView, showBlackTop = showBlackTop, onCloseAction = showSheet.value, trailingIcon = {

        }) {

            // Only ids are passed, in imgList order, so initialPage lines up with the tile that
            // was tapped.
            ImageViewerView(imgList.map { item ->
                item.id
            }, initialPage = initialPage.value)
        }

    }
}
