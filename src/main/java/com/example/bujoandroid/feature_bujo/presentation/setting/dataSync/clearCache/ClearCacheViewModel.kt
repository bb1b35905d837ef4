/*
 * Measures the bujo_db database file and its orphaned big image data, and frees space by deleting
 * orphan big image links and vacuuming the database. loadDbInfo and cleanCache run on the IO
 * dispatcher and publish results through StateFlows: dbCacheInfo holds sizes, and isCleaning and
 * cleanProgress track a cleanup run. cleanCache calls loadDbInfo at its end to refresh the sizes.
 * A separate flag records whether either image DAO query returned any rows.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.clearCache

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.bujoandroid.feature_bujo.data.data_source.BigImgLinkDao
import com.example.bujoandroid.feature_bujo.data.data_source.BujoDatabase
import com.example.bujoandroid.feature_bujo.data.data_source.BulletImgLinkDao
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class ClearCacheViewModel @Inject constructor(
    private val bigImgLinkDao: BigImgLinkDao,
    private val db: BujoDatabase,
    private val app: Application,
    private val bulletImgLinkDao: BulletImgLinkDao
) : ViewModel() {

    private fun getDbFilePath(): String =
        app.getDatabasePath("bujo_db").absolutePath

    private val _dbCacheInfo = MutableStateFlow(DbCacheInfo())
    val dbCacheInfo: StateFlow<DbCacheInfo> = _dbCacheInfo

    fun loadDbInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            // File.length returns 0 when the file is missing, so the total then reads 0.0 MB.
            val totalDbSizeBytes = File(getDbFilePath()).length().toDouble()
            val totalDbSizeMb = totalDbSizeBytes / 1024.0 / 1024.0

            // The freelist size is not measured and is always reported as 0.
            val freelistSizeMb = 0.0

            // orphan big images size
            val orphanBytes = try {
                // A null result or any thrown error counts as zero orphan bytes.
                bigImgLinkDao.getOrphanImgDataSize() ?: 0L
            } catch (e: Throwable) {
                0L
            }.toDouble()
            // Bytes become megabytes by dividing twice by 1024, so 5,242,880 bytes gives 5.0.
            val orphanSizeMb = orphanBytes / 1024.0 / 1024.0


            // The freelist is fixed at 0, so the reclaimable estimate equals the orphan size.
            val vacuumSizeMb = orphanSizeMb + freelistSizeMb

            _dbCacheInfo.value = DbCacheInfo(
                totalDbSizeMb = totalDbSizeMb,
                orphanSizeMb = orphanSizeMb,
                freelistSizeMb = freelistSizeMb,
                vacuumSizeMb = vacuumSizeMb
            )
        }
    }

    private val _isCleaning = MutableStateFlow(false)
    val isCleaning: StateFlow<Boolean> = _isCleaning

    private val _cleanProgress = MutableStateFlow(0)
    val cleanProgress: StateFlow<Int> = _cleanProgress

    private val _showMigrateImage = MutableStateFlow(false)
    val showMigrateImage: StateFlow<Boolean> = _showMigrateImage

    fun cleanCache(onComplete: (() -> Unit)? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            _isCleaning.value = true
            _cleanProgress.value = 0

            // Step 1: delete orphan big img links
            bigImgLinkDao.deleteOrphanBigImgLinks()
            // Progress jumps to 50 after the delete, and the loop below drives the rest.
            _cleanProgress.value = 50

            // Step 2: checkpoint and vacuum to reclaim space
            try {
                val supportDb = db.openHelper.writableDatabase
                // The checkpoint moves write-ahead log content into the main file before VACUUM
                // rebuilds it; errors from either are swallowed so the run still completes.
                supportDb.execSQL("PRAGMA wal_checkpoint(FULL)")
                supportDb.execSQL("VACUUM")
            } catch (e: Throwable) {
                // ignore any errors from raw operations here; we will still finish
            }

            // Small delay to show some progress
            for (i in 51..100) {
                _cleanProgress.value = i
                delay(10)
            }

            // Update numbers after cleaning
            loadDbInfo()

            // loadDbInfo launches its own coroutine and is not awaited, so dbCacheInfo may update
            // after this and after onComplete.
            _isCleaning.value = false
            _cleanProgress.value = 100
            // The callback runs on the main thread, because this coroutine runs on IO.
            withContext(Dispatchers.Main) {
                onComplete?.invoke()
            }
        }
    }

    fun getMigrateImages() {
        viewModelScope.launch {
            val bigImgsToMigrate = bigImgLinkDao.getAllWithImgData()
            val bulletImgsToMigrate = bulletImgLinkDao.getAllWithImgSmallData()
            // The flag is only raised here, and hideMigrateImages is what clears it.
            if (bigImgsToMigrate.size > 0 || bulletImgsToMigrate.size > 0) {
                _showMigrateImage.value = true
            }
        }
    }

    fun hideMigrateImages() {
        _showMigrateImage.value = false
    }
}
