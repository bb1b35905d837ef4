/*
 * Shows the image files kept in the app's internal storage in a three-column grid, with a count of
 * each kind and a button that deletes them. On first composition it captures two file lists from
 * the directories that ImageStorageManager returns. A one-shot effect then scans
 * filesDir/bullet_images/big and small for .jpg files and wraps each one in a StoredImage tagged
 * "big" or "small". The counts and the image list are Compose state, so assigning them redraws the
 * count text and the grid. Each grid cell decodes its own file into a bitmap and caches it for
 * that image.
 */
package com.example.bujoandroid.feature_bujo.presentation.User

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Button
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.example.bujoandroid.core.components.CloseButton
import com.example.bujoandroid.core.util.ImageStorageManager
import com.example.bujoandroid.ui.theme.MainBgColor
import java.io.File

@Composable
fun InternalImageBrowser(navController: NavHostController) {
    val context = LocalContext.current
    // Starts empty and is filled by the effect below, so the first frame shows an empty grid and
    // zero counts.
    var images by remember { mutableStateOf(listOf<StoredImage>()) }
    // Listed once, when first remembered; listFiles returns null if the directory is missing or
    // unreadable, and that becomes an empty list. After that it only changes when the clear button
    // sets it to empty.
    var smallFiles by remember {
        mutableStateOf(ImageStorageManager.getSmallDir(context).listFiles()?.toList() ?: emptyList())
    }
    var bigFiles by remember {
        mutableStateOf(ImageStorageManager.getBigDir(context).listFiles()?.toList() ?: emptyList())
    }
    // Set by the effect from the scanned .jpg lists and reset to zero by the clear button, and
    // never derived from images.
    var bigCount by remember { mutableStateOf(0) }
    var smallCount by remember { mutableStateOf(0) }
    
    val bgColor = MaterialTheme.colorScheme.MainBgColor

    // Keyed on Unit, so it runs once when the screen enters composition and does not run again on
    // recomposition.
    LaunchedEffect(Unit) {
        val bigDir = File(context.filesDir, "bullet_images/big")
        val smallDir = File(context.filesDir, "bullet_images/small")

        // Keeps only regular files whose name ends in ".jpg", and the match is case-sensitive. For
        // example, a directory holding a.jpg, b.JPG, c.png and a subfolder yields one StoredImage.
        val bigImages = bigDir.listFiles()
            ?.filter { it.isFile && it.name.endsWith(".jpg") }
            ?.map { StoredImage(it, "big") } ?: emptyList()
        
        val smallImages = smallDir.listFiles()
            ?.filter { it.isFile && it.name.endsWith(".jpg") }
            ?.map { StoredImage(it, "small") } ?: emptyList()
        
        bigCount = bigImages.size
        smallCount = smallImages.size
        // Big images come before small ones, so the grid shows every big image first.
        images = bigImages + smallImages
    }

    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = { ComposableSingletonsInternalImageBrowserKt.screenTitle() },
                navigationIcon = {
                    CloseButton(showBackArrow = true) { navController.popBackStack() }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = bgColor
                )
            )
        },
        containerColor = bgColor
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(bgColor)
                .padding(
                    top = padding.calculateTopPadding(),
                    bottom = padding.calculateBottomPadding()
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Deletes every entry in the two captured lists, whatever its extension, and ignores
            // the result of each delete. It then empties all state, so the counts read zero and
            // the grid clears without a rescan.
            Button(
                onClick = {
                    smallFiles.forEach { it.delete() }
                    bigFiles.forEach { it.delete() }
                    smallFiles = emptyList()
                    bigFiles = emptyList()
                    images = emptyList()
                    bigCount = 0
                    smallCount = 0
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp)
            ) {
                ComposableSingletonsInternalImageBrowserKt.clearAllLabel(this)
            }

            // Count display
            Text(
                text = "Big Images: $bigCount, Small Images: $smallCount",
                modifier = Modifier.padding(8.dp),
                fontSize = 14.sp
            )

            Spacer(modifier = Modifier.height(8.dp))

            // Image grid - 3 columns
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(4.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // Each StoredImage becomes one cell, three to a row. For example, 7 images fill
                // three rows, and the last row holds one cell.
                items(images) { image ->
                    InternalImageItem(image)
                }
            }
        }
    }
}

/**
 * One stored image file in the grid, square, with its kind ("big" or "small") under it.
 */
@Composable
private fun InternalImageItem(image: StoredImage) {
    // Keyed on the image, so the file is decoded again only when a different StoredImage lands in
    // this cell. decodeFile returns null when the file cannot be decoded.
    val bitmap = remember(image) { BitmapFactory.decodeFile(image.file.path) }
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // When decoding fails, the image is left out, but the type label below is still shown.
        if (bitmap != null) {
            // Crop together with an aspect ratio of 1 gives a square as wide as the cell, with the
            // longer side of the picture trimmed.
            Image(
                bitmap = bitmap.asImageBitmap(),
                contentDescription = image.file.name,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxWidth().aspectRatio(1f)
            )
        }
        Text(text = image.type, fontSize = 12.sp)
    }
}
