/*
 * Builds one selection item per image link, keeping the list's order: each link's big images are
 * fetched through the DAO, and the first one found is loaded from storage and flagged true, while
 * a link with none gets a bitmap made from an empty byte array. The finished list then replaces
 * chooseBits in the view model's state.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.addView

import com.example.bujoandroid.core.util.ImageStorageManager
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.feature_bujo.data.model.Bullet_img_link
import com.example.bujoandroid.feature_bujo.presentation.tabView.components.ImageSelectItem

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun addImageItems(sortedImages: List<Bullet_img_link>, model: AddViewModel) {
    val images = arrayListOf<ImageSelectItem>()
    val big_img_link_list = sortedImages
    big_img_link_list.forEach { imgLink ->
        val relatedBigImages = model.bigImgLinkDao.getImagesByLinkIdSuspend(imgLink.id)
        // Only the first related big image is used, even when a link has several.
        val imageSelectItem = if (relatedBigImages.isNotEmpty()) {
            ImageSelectItem(
                imgLink.id,
                ImageStorageManager.loadImage(relatedBigImages[0].img_path ?: ""),
                true
            )
        } else {
            ImageSelectItem(imgLink.id, Utils.byteArrayToBitmap(byteArrayOf()))
        }
        images.add(imageSelectItem)
    }

    // state is updated on the main thread
    withContext(Dispatchers.Main) {
        // copy keeps every other state field and swaps in only the new chooseBits list.
        model._state.value = model.state.value.copy(
            chooseBits = images
        )
    }
}
