/*
 * Moves image bytes stored in database rows into files. It loads every big and small image row,
 * groups them by bullet_id and pairs them by index within each bullet. Each pair is saved through
 * ImageStorageManager under one shared random UUID, and the DAO then stores the returned path and
 * clears the bytes. Progress goes out through three StateFlows, and the migration flag is cleared
 * only after every pair succeeds.
 */
package com.example.bujoandroid.feature_bujo.presentation.User.migrateImage

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.bujoandroid.core.util.AppSettings
import com.example.bujoandroid.core.util.ImageStorageManager
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.feature_bujo.data.data_source.BigImgLinkDao
import com.example.bujoandroid.feature_bujo.data.data_source.BulletImgLinkDao
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MigtateImageViewModel @Inject constructor(
        private val bulletImgLinkDao: BulletImgLinkDao,
        private val bigImgLinkDao: BigImgLinkDao
):ViewModel(){

    /**
     * One log line is appended per migrated pair, plus a final completion line; the UI reads the
     * whole list.
     */
    private val _progressText = MutableStateFlow<List<String>>(listOf())
    val progressText: StateFlow<List<String>> = _progressText

    /**
     * Fraction of pairs done, from 0 to 1.
     */
    private val _progressPercent = MutableStateFlow(0f)
    val progressPercent: StateFlow<Float> = _progressPercent

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading

    fun migrateImages(context: Context) {
        // An image that cannot be written stops the migration; the flag stays set, as below.
        viewModelScope.launch(CoroutineExceptionHandler { _, e ->
            Log.e("MigrateImage", "图片迁移失败", e)
            // The handler only resets loading, so the setting at the end is not cleared and the
            // migration is still requested next time.
            _isLoading.value = false
        }) {
            _isLoading.value = true

            val isChinese = Utils.isChineseLocale(context)
            //加载所有图片
            val bigImages = bigImgLinkDao.getAllWithImgData()
            // Bullets with only big or only small images still appear, because the union below
            // merges both key sets.
            val groupedBig = bigImages.groupBy { it.bullet_id }
            val smallImages = bulletImgLinkDao.getAllWithImgSmallData()
            val groupedSmall = smallImages.groupBy { it.bullet_id }
            val bulletIds = groupedBig.keys.union(groupedSmall.keys)
            // One step per big/small pair, as the loop below counts them.
            val total = bulletIds.sumOf { maxOf(groupedBig[it]?.size ?: 0, groupedSmall[it]?.size ?: 0) }
            var count = 0

            for (bulletId in bulletIds) {
                val bigList = groupedBig[bulletId] ?: emptyList()
                val smallList = groupedSmall[bulletId] ?: emptyList()
                val maxLen = maxOf(bigList.size, smallList.size)
                // Example: 3 big and 1 small give indices 0 to 2, and the small image goes only
                // with index 0.
                for (i in 0 until maxLen) {
                    count++
                    val uuid = UUID.randomUUID().toString()
                    val big = bigList.getOrNull(i)
                    if (big != null) {
                        ImageStorageManager.saveBigImage(context, big.img_data, uuid).also { uri ->
                            bigImgLinkDao.clearImgDataAndSetPath(big.id, uri)
                        }
                    }
                    val small = smallList.getOrNull(i)
                    if (small != null) {
                        ImageStorageManager.saveSmallImage(context, small.img_small_data, uuid).also { uri ->
                            bulletImgLinkDao.clearImgSmallDataAndSetPath(small.id, uri)
                        }
                    }
                    // Uses += to build a new list, so the StateFlow emits a changed value.
                    _progressText.value += (if (isChinese) "正在迁移图片 $count/$total" else "Migrating image $count/$total")
                    // total cannot be zero here, because the loop runs only when at least one
                    // image exists.
                    _progressPercent.value = count.toFloat() / total
                }
            }
            _progressText.value += (if (isChinese) "🎉迁移完成" else "🎉Migration complete")
            _progressPercent.value = 1f
            // Reached only when no pair threw an exception.
            AppSettings.setShouldMigrateImage(context, false)
            Toast.makeText(context,if (isChinese) "🎉迁移完成" else "🎉Migration complete",Toast.LENGTH_SHORT).show()
            _isLoading.value = false
        }
    }
}
