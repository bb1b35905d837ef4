/*
 * Loads bitmaps by link id on the IO dispatcher and caches them in a Compose state map, so
 * composables reading imageMap redraw once an entry arrives.
 */
package com.example.bujoandroid.core.components.imagePicker.imageViewer

import android.graphics.Bitmap
import android.util.Log
import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.bujoandroid.core.util.ImageStorageManager
import com.example.bujoandroid.feature_bujo.data.data_source.BigImgLinkDao
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ImageViewerViewModel @Inject constructor(
    private val bigImgLinkDao: BigImgLinkDao
) : ViewModel() {

    /**
     * Only loadImageById writes here; callers get a read-only Map view.
     */
    private val _imageMap = mutableStateMapOf<String, Bitmap>()
    val imageMap: Map<String, Bitmap> get() = _imageMap

    fun loadImageById(id: String) {
        if (_imageMap.containsKey(id)) return
        Log.d("loadImageById", id)
        viewModelScope.launch(Dispatchers.IO) {

            val v = bigImgLinkDao.getImagesByLinkIdSuspend(id)
            // Only the first row's path is used. With no rows nothing is stored, so a later call
            // queries the DAO again.
            if (v.isNotEmpty()) {
                val imgPath = v[0].img_path
                val bmp = ImageStorageManager.loadImage(imgPath ?: "")
                _imageMap[id] = bmp
            }
        }
    }

}
