/*
 * Gives the image viewer screen the image links of a bullet by asking the DAO's query that does
 * not return a Flow.
 */
package com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.components.imgViewerNav

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import com.example.bujoandroid.feature_bujo.data.data_source.BulletImgLinkDao
import com.example.bujoandroid.feature_bujo.data.model.Bullet_img_link
import javax.inject.Inject

@HiltViewModel
class ImgViewerNavViewModel @Inject constructor(
    private val bulletImgLinkDao: BulletImgLinkDao
) : ViewModel() {
    /**
     * Returns a one-time snapshot, so later database changes are not pushed to the screen.
     */
    suspend fun getImages(bulletId: String): List<Bullet_img_link> {
        return bulletImgLinkDao.getImagesByBulletIdNoFlow(bulletId)
    }
}
