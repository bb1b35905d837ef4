/*
 * Injectable entry point that hands its two link DAOs, with the caller's Context and force flag,
 * to ImageSyncManager.sync.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.imageSyncUtils

import android.content.Context
import com.example.bujoandroid.feature_bujo.data.data_source.BigImgLinkDao
import com.example.bujoandroid.feature_bujo.data.data_source.BulletImgLinkDao
import jakarta.inject.Inject

// 图片同步仓库 用于处理图片的上传下载同步
class ImageSyncRepository @Inject constructor(
    private val bulletImgLinkDao: BulletImgLinkDao,
    private val bigImgLinkDao: BigImgLinkDao
) {
    /**
     * Passes bigImgLinkDao before bulletImgLinkDao, the reverse of the constructor order.
     */
    suspend fun sync(context: Context,force: Boolean = false) {
        ImageSyncManager.sync(context, bigImgLinkDao, bulletImgLinkDao, force)
    }
}
