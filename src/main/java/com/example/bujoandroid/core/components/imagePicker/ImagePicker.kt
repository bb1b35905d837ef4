/*
 * Lets a screen get images from the system photo picker or the camera and hands them back as
 * decoded Bitmaps. Each composable launches its system activity once when it enters composition.
 * On a result, it runs a coroutine that decodes and compresses the images while an isCompressing
 * flag shows a loading dialog. Both paths share convertUrisToCompressedBitmaps, which sends each
 * URI through loadBitmap and then Utils.compressBitmapIfNeeded, dropping any URI that fails
 * instead of failing the whole batch.
 */
package com.example.bujoandroid.core.components.imagePicker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.content.FileProvider
import com.example.bujoandroid.R
import com.example.bujoandroid.core.components.LoadingDialog
import com.example.bujoandroid.core.util.Utils
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Opens the multi-image picker, limited to images. A non-empty selection is passed to onPicked
 * after decoding, and the list may be shorter than the selection if some images fail. An empty
 * result, which is what a cancelled picker returns, calls onClosed.
 */
@Composable
fun SystemImagePicker(
    onPicked: (List<Bitmap>) -> Unit,
    onClosed: () -> Unit,
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // This is Compose state, so flipping it recomposes the picker and shows or hides the
    // LoadingDialog below.
    var isCompressing by remember { mutableStateOf(false) }

    val pickMediaLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.PickMultipleVisualMedia()
    ) { uris ->
        if (uris.isNotEmpty()) {
            // The scope comes from rememberCoroutineScope, so leaving composition mid-compression
            // cancels the work and onPicked is never called.
            coroutineScope.launch {
                isCompressing = true
                val bitmaps = convertUrisToCompressedBitmaps(context, uris)
                isCompressing = false
                onPicked(bitmaps)
            }
        } else {
            onClosed()
        }
    }

    LaunchedEffect(Unit) {
        pickMediaLauncher.launch(
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
        )
    }

    if (isCompressing) {
        LoadingDialog(
            isLoading = true,
            title = stringResource(R.string.compressing)
        )
    }
}

/**
 * Opens the camera app once when it enters composition. The photo is written to a cache file
 * shared through the app's FileProvider (R.xml.file_paths), then decoded and compressed like a
 * gallery pick and handed to onPicked as one Bitmap. A cancelled shot, a missing camera app or an
 * undecodable photo calls onDismissRequest.
 */
@Composable
fun TakePhotoPicker(
    onPicked: (Bitmap) -> Unit,
    onDismissRequest: () -> Unit,
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    var isCompressing by remember { mutableStateOf(false) }

    // The file is remembered, so recompositions keep the same file and URI that the launcher
    // callback later reads.
    val photoFile = remember {
        File(context.cacheDir, "camera_${System.currentTimeMillis()}.jpg")
    }
    val photoUri = remember(photoFile) {
        FileProvider.getUriForFile(context, "com.example.bujoandroid.fileprovider", photoFile)
    }

    val takePictureLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.TakePicture()
    ) { success ->
        if (success) {
            coroutineScope.launch {
                isCompressing = true
                val bitmap = convertUrisToCompressedBitmaps(context, listOf(photoUri)).firstOrNull()
                // The decoded bitmap no longer needs the cache file, so it is deleted on the IO
                // dispatcher.
                withContext(Dispatchers.IO) { photoFile.delete() }
                isCompressing = false
                if (bitmap != null) onPicked(bitmap) else onDismissRequest()
            }
        } else {
            photoFile.delete()
            onDismissRequest()
        }
    }

    // Keyed on Unit, so the camera opens once when this enters composition.
    LaunchedEffect(Unit) {
        try {
            takePictureLauncher.launch(photoUri)
        } catch (e: Exception) {
            // No app can take the picture.
            e.printStackTrace()
            onDismissRequest()
        }
    }

    if (isCompressing) {
        LoadingDialog(
            isLoading = true,
            title = stringResource(R.string.compressing)
        )
    }
}

private suspend fun convertUrisToCompressedBitmaps(
    context: Context,
    uris: List<Uri>,
): List<Bitmap> = withContext(Dispatchers.IO) {
    // Because this uses mapNotNull, failed URIs are dropped: three URIs with one undecodable image
    // give two bitmaps, and all failing gives an empty list.
    uris.mapNotNull { uri ->
        try {
            val bmp = loadBitmap(context, uri)
            bmp?.let {
                val compressedBitmap = Utils.compressBitmapIfNeeded(it)

                // The JPEG encoding only measures size for the debug log; the bitmap itself is
                // returned, not these bytes. The integer division truncates, so 2047 bytes logs as
                // 1KB.
                val baos = ByteArrayOutputStream()
                compressedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                val sizeInKB = baos.size() / 1024
                Log.d("Compressed", "w=${compressedBitmap.width}, h=${compressedBitmap.height}, size=${sizeInKB}KB")
                compressedBitmap
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}

/**
 * Any decode error becomes null here, so the caller's catch mainly guards the compression steps.
 */
private fun loadBitmap(context: Context, uri: Uri): Bitmap? {
    return try {
        ImageDecoder.decodeBitmap(
            ImageDecoder.createSource(context.contentResolver, uri)
        )
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
