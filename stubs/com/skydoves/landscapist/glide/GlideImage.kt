// Stand-in for the landscapist library (com.github.skydoves:landscapist-glide), which no registry
// here serves. Only the members this app calls are present. It does not use Glide: it decodes the
// model itself on a background thread and draws it with Compose's Image.
package com.skydoves.landscapist.glide

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.animation.crossfade.CrossfadePlugin
import com.skydoves.landscapist.components.ImageComponent
import com.skydoves.landscapist.components.ImagePluginComponent
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private sealed interface LoadState {
    object Loading : LoadState
    class Success(val bitmap: Bitmap) : LoadState
    object Failure : LoadState
}

/**
 * Loads imageModel() and shows it. Accepted models: Bitmap, ByteArray, File, android.net.Uri, and
 * String as a file path (a "?query" suffix, which callers use as a cache key, is ignored).
 * loading is shown until the image is decoded, failure when it cannot be.
 */
@Composable
fun GlideImage(
    imageModel: () -> Any?,
    modifier: Modifier = Modifier,
    component: ImageComponent = remember { ImagePluginComponent() },
    imageOptions: ImageOptions = ImageOptions(),
    loading: @Composable (BoxScope.() -> Unit)? = null,
    failure: @Composable (BoxScope.() -> Unit)? = null,
) {
    val context = LocalContext.current
    val model = imageModel()
    val state by produceState<LoadState>(LoadState.Loading, model) {
        value = LoadState.Loading
        val bitmap = withContext(Dispatchers.IO) {
            try {
                when (model) {
                    is Bitmap -> model
                    is ByteArray -> BitmapFactory.decodeByteArray(model, 0, model.size)
                    is File -> BitmapFactory.decodeFile(model.absolutePath)
                    is Uri -> context.contentResolver.openInputStream(model)?.use { BitmapFactory.decodeStream(it) }
                    is String -> BitmapFactory.decodeFile(model.substringBefore('?'))
                    else -> null
                }
            } catch (e: Exception) {
                null
            }
        }
        value = if (bitmap != null) LoadState.Success(bitmap) else LoadState.Failure
    }
    val crossfade = (component as? ImagePluginComponent)?.plugins?.filterIsInstance<CrossfadePlugin>()?.firstOrNull()

    Box(modifier = modifier) {
        when (val s = state) {
            is LoadState.Loading -> loading?.invoke(this)
            is LoadState.Failure -> failure?.invoke(this)
            is LoadState.Success -> {
                val fade = remember(s) { Animatable(if (crossfade != null) 0f else 1f) }
                LaunchedEffect(s) {
                    if (crossfade != null) fade.animateTo(1f, tween(crossfade.duration))
                }
                Image(
                    bitmap = s.bitmap.asImageBitmap(),
                    contentDescription = imageOptions.contentDescription,
                    modifier = Modifier.matchParentSize(),
                    alignment = imageOptions.alignment,
                    contentScale = imageOptions.contentScale,
                    alpha = imageOptions.alpha * fade.value,
                    colorFilter = imageOptions.colorFilter,
                )
            }
        }
    }
}
