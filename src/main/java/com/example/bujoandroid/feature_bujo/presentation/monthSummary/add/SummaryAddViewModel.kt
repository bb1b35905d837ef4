/*
 * Backs a screen that creates or edits one month summary entry: title, rich-text description,
 * importance flag and attached images. UI events enter through onEvent, and each one replaces a
 * single immutable SummaryAddState held in Compose state. InitData loads an existing summary and
 * its images. AddItem saves through onAddItem, which upserts the summary row and then either
 * writes image files and link rows or removes every image of the summary. Images the user removes
 * are only collected in deleteBits, and their files and rows are deleted when the summary is
 * saved.
 */
package com.example.bujoandroid.feature_bujo.presentation.monthSummary.add

import android.content.Context
import android.util.Log

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.bujoandroid.core.AppState
import com.example.bujoandroid.core.util.ImageStorageManager
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.feature_bujo.data.data_source.BigImgLinkDao
import com.example.bujoandroid.feature_bujo.data.data_source.BulletImgLinkDao
import com.example.bujoandroid.feature_bujo.data.data_source.MonthSummaryItemDao
import com.example.bujoandroid.feature_bujo.data.model.Big_img_link
import com.example.bujoandroid.feature_bujo.data.model.Bullet_img_link
import com.example.bujoandroid.feature_bujo.data.model.Month_summary_item
import com.example.bujoandroid.feature_bujo.data.repository.BigImgLinkRepository
import com.example.bujoandroid.feature_bujo.data.repository.BulletImgLinkRepository
import com.example.bujoandroid.feature_bujo.data.repository.MonthSummaryItemRepository
import com.example.bujoandroid.feature_bujo.presentation.tabView.components.ImageSelectItem

import java.time.Instant
import java.util.UUID

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * appState supplies the pro flag and the current month summary type id; both are read through
 * .value at the moment of use, so later changes are seen.
 */
class SummaryAddViewModel @Inject constructor(
    private val monthSummaryItemDao: MonthSummaryItemDao,
    private val bigImgLinkDao: BigImgLinkDao,
    private val bigImgLinkRepository: BigImgLinkRepository,
    private val bulletImgLinkRepository: BulletImgLinkRepository,
    private val bulletImgLinkDao: BulletImgLinkDao,
    private val monthSummaryItemRepository: MonthSummaryItemRepository,
    appState: AppState,
) : ViewModel() {
    /**
     * Writable state stays private and the public view is read-only; every update builds a new
     * state with copy so Compose observes the change.
     */
    private val _state = mutableStateOf(SummaryAddState())
    val state: State<SummaryAddState> = _state
    val isPro = appState.isPro
    val monthSummaryTypeId = appState.monthSummaryTypeId


    fun onEvent(event: SummaryAddEvent) {
        when (event) {
            is SummaryAddEvent.AddItem -> {
                // A null or empty title blocks the save: only the "titleEmpty" toast key is set,
                // and nothing is written.
                if (!_state.value.title.isNullOrEmpty()) {
                    viewModelScope.launch {
                        onAddItem(event.context)
                    }
                } else {
                    showToast("titleEmpty")
                }
            }

            is SummaryAddEvent.ChangeImportant -> {
                // Flips whatever value the state currently holds, so each event toggles once.
                _state.value = state.value.copy(is_important = !_state.value.is_important)
            }

            is SummaryAddEvent.BitsDraggableChange -> {
                // Replaces the whole list, for example after a drag; the position in this list
                // later becomes each image's stored order.
                _state.value = state.value.copy(chooseBits = event.bits)
            }

            is SummaryAddEvent.BitsListChange -> {
                // Each new bitmap gets a fresh random id, which is what BitsListDelete matches on.
                val newBits = event.bits.map { bitmap ->
                    ImageSelectItem(
                        id = UUID.randomUUID().toString(),
                        bit = bitmap
                    )
                }
                // Worked example: 2 chosen plus 3 new gives 5; for non-pro users take(3) keeps the
                // 2 existing and the first new one, dropping the rest.
                var newBitList = state.value.chooseBits.toMutableList() + newBits
                // Non-pro users may attach at most three images
                if (!isPro.value && newBitList.size > 3) {
                    newBitList = newBitList.take(3)
                    showToast("imageTooMany")
                }
                _state.value = state.value.copy(chooseBits = newBitList)
            }

            is SummaryAddEvent.BitsListDelete -> {
                val currentList = state.value.chooseBits
                // An id that is not in the list changes nothing. A match moves into deleteBits so
                // its stored rows and files can be removed at save; addImageLinkList never writes
                // a row under the random ids from BitsListChange.
                val deletedItem = currentList.find { it.id == event.bitSelect.id }
                if (deletedItem != null) {
                    _state.value = state.value.copy(
                        chooseBits = currentList.filter { it.id != event.bitSelect.id },
                        deleteBits = state.value.deleteBits + deletedItem
                    )}
            }

            is SummaryAddEvent.DescTextChange -> {
                // Both fields are kept, but getSummaryItem builds the saved entity from desc_ns
                // alone.
                _state.value = state.value.copy(
                    desc = event.desc,
                    desc_ns = event.desc_ns
                )
            }

            is SummaryAddEvent.TitleValueChange -> {
                _state.value = state.value.copy(title = event.title)
            }

            is SummaryAddEvent.InitData -> {
                // belong_time is set first so a new entry has one; for an existing entry the
                // stored value overwrites it below.
                _state.value = state.value.copy(belong_time = event.belongTime)
                // An empty summaryId means a new entry, so init is marked finished at once without
                // any loading.
                if (event.summaryId.isNotEmpty()) {
                    viewModelScope.launch {
                        val summaryWithImages =
                            monthSummaryItemDao.getItemById(event.summaryId)
                        // When no row is found, only belong_time is set, and init is still marked
                        // finished further down.
                        if (summaryWithImages != null) {

                            val summary = summaryWithImages.summary
                            _state.value = state.value.copy(
                                id = event.summaryId,
                                title = summary.title,
                                belong_time = summary.belong_time,
                                add_time = summary.add_time,
                                is_important = summary.is_important,
                                desc = summary.desc,
                                desc_ns = summary.desc_ns ?: "",
                                type_id = summary.type_id
                            )
                            val images = summaryWithImages.images
                            if (images.isNotEmpty()) {
                                // Sorting by order restores the saved sequence; each item's id is
                                // the small image link row id, the key later used to rewrite order
                                // and to delete.
                                val chooseBits = images.sortedBy { it.order }
                                // Database reads and image file loading run on the IO dispatcher,
                                // and the resulting list comes back to the coroutine.
                                val newChooseList = withContext(Dispatchers.IO) {
                                    chooseBits.map { image ->
                                        val imgLinks =
                                            bigImgLinkDao.getImagesByLinkIdSuspend(image.id)
                                        // Only the first big image row's path is used. Without
                                        // one, the item gets an empty bitmap and no isOldImg =
                                        // true, so a save sends it through the new-image branch.
                                        if (imgLinks.isNotEmpty()) {
                                            val imgData = imgLinks[0].img_path ?: ""
                                            val img = ImageStorageManager.loadImage(imgData)
                                            ImageSelectItem(
                                                id = image.id,
                                                bit = img,
                                                isOldImg = true,
                                            )
                                        } else ImageSelectItem(
                                            id = image.id,
                                            bit = Utils.byteArrayToBitmap(
                                                ByteArray(
                                                    0
                                                )
                                            ),
                                        )
                                    }
                                }
                                // The state write is switched back to the main dispatcher.
                                withContext(Dispatchers.Main) {
                                    _state.value =
                                        state.value.copy(chooseBits = newChooseList)
                                }
                            }
                        }
                        // Runs after any image loading, because the coroutine is sequential, and
                        // whether or not the summary was found.
                        _state.value = state.value.copy(
                            isInitFiinsh = true
                        )
                    }
                } else {
                    _state.value = state.value.copy(
                        isInitFiinsh = true
                    )
                }
            }
        }
    }


    suspend fun onAddItem(
        context: Context
    ) {
        // The time range comes from Utils.getStartAndEndTime for the entry's belong_time and is
        // only used by the type-change cleanup below.
        val (startTime, endTime) = Utils.getStartAndEndTime(
            1, _state.value.belong_time
        )
        // The id kept by InitData becomes the key of the upsert, so editing overwrites the same
        // row.
        val currentId = _state.value.id
        // isAddBtnLoading is raised outside the try, so the catch block has to lower it again.
        _state.value = state.value.copy(isAddBtnLoading = true)
        val monthSummaryItem = getSummaryItem(currentId)
        try {
            // When the loaded type_id differs from the current type, every summary item of the
            // current type in that time range is deleted before the upsert.
            if (_state.value.type_id != monthSummaryTypeId.value) {
                monthSummaryItemRepository.deleteItemsByBelongTime(
                    startTime,
                    endTime,
                    monthSummaryTypeId.value
                )
            }

            monthSummaryItemRepository.upsertMonthSummaryItem(monthSummaryItem)

            // An empty image list removes all images of this summary, both files and rows.
            if (state.value.chooseBits.isNotEmpty()) {
                addImageLinkList(
                    monthSummaryItem.id,
                    context
                )
            } else {
                deleteOldSqlImgAndSdImg(monthSummaryItem.id)
            }

            // onDissMissClick = true signals the screen to close after a full save.
            _state.value = state.value.copy(
                isAddBtnLoading = false,
                onDissMissClick = true,
            )

        } catch (e: Exception) {
            // On failure onDissMissClick stays false, so the screen remains open.
            Log.d("Exception", e.toString())
            _state.value = state.value.copy(isAddBtnLoading = false)
            showToast("error")
        }
    }

    /**
     * Runs on IO: it first applies pending deletions, then walks chooseBits in order. The returned
     * list of Unit comes from mapIndexed, and onAddItem does not use it.
     */
    suspend fun addImageLinkList(
        bulletItemId: String,
        context: Context
    ): List<Unit> {
        return withContext(Dispatchers.IO) {
            deleteOldSqlImgAndSdImgByDeleteBits()
            // One timestamp is shared by every row written in this save.
            val time = Instant.now().toEpochMilli()
            // Order is index + 1 for every image, so [old, new, new] writes orders 1, 2 and 3;
            // images loaded from storage only get their order rewritten.
            state.value.chooseBits.mapIndexed { index, image ->
                if (!image.isOldImg) {
                    // Both files are named after imgLinkId: the full bitmap as bytes and a copy
                    // compressed by Utils.compressImagewh100.
                    val imgLinkId = UUID.randomUUID().toString()
                    val bigImgData = Utils.bitmapToByteArray(image.bit)
                    val imgWh100 = Utils.compressImagewh100(image.bit)
                    val smallImgId = UUID.randomUUID().toString()
                    val imgWh100Path =
                        ImageStorageManager.saveSmallImage(context, imgWh100, imgLinkId)
                    val bigImgPath = ImageStorageManager.saveBigImage(context, bigImgData, imgLinkId)
                    // The small link row keeps an empty byte array because the image lives in the
                    // file at imgWh100Path; its id is smallImgId.
                    bulletImgLinkRepository.upsertBulletImgLink(
                        Bullet_img_link(
                            smallImgId,
                            bulletItemId,
                            ByteArray(0),
                            time,
                            (index + 1).toShort(),
                            imgWh100Path
                        )
                    )
                    val bigImgLinkId = UUID.randomUUID().toString()
                    // The big link row points back to smallImgId, which is how InitData finds the
                    // full image through getImagesByLinkIdSuspend(image.id).
                    bigImgLinkRepository.upsertBulletImgLink(
                        Big_img_link(
                            bigImgLinkId,
                            smallImgId,
                            bulletItemId,
                            ByteArray(0),
                            time,
                            bigImgPath
                        )
                    )
                } else {
                    // For a loaded image, the rows matching its id are re-upserted with only their
                    // order changed.
                    bulletImgLinkDao.getImagesByIdNoFlow(image.id).forEach { old ->
                        bulletImgLinkRepository.upsertBulletImgLink(old.copy(order = (index + 1).toShort()))
                    }
                }
            }
        }
    }

    /**
     * Reads the file paths from both link tables first, deletes those files, then deletes the
     * rows; a null path is passed on as an empty string.
     */
    suspend fun deleteOldSqlImgAndSdImg(id: String) {
        val oldList = bulletImgLinkDao.getImagesByBulletIdNoFlow(id)
        val bigImgLinkList = bigImgLinkDao.getImagesByBulletIdNoFlow(id)

        oldList.forEach { imgLink ->
            val path = imgLink.img_small_path ?: ""
            ImageStorageManager.deleteByPath(path)
        }

        bigImgLinkList.forEach { imgLink ->
            ImageStorageManager.deleteByPath(imgLink.img_path ?: "")
        }

        bulletImgLinkRepository.deleteByBulletId(id)
        bigImgLinkRepository.deleteByBulletId(id)
    }

    /**
     * For each removed item, it finds the small row by its id and the big rows by their link to
     * it, deleting each file before its row.
     */
    suspend fun deleteOldSqlImgAndSdImgByDeleteBits() {
        state.value.deleteBits.forEach { id ->
            val bulletImgLink = bulletImgLinkDao.getImagesByIdNoFlow(id.id)
            val bigImgLinkList = bigImgLinkDao.getImagesByLinkIdSuspend(id.id)
            bulletImgLink.forEach { item ->
                ImageStorageManager.deleteByPath(item.img_small_path ?: "")
                bulletImgLinkRepository.deleteById(item.id)
            }
            bigImgLinkList.forEach { item ->
                ImageStorageManager.deleteByPath(item.img_path ?: "")
                bigImgLinkRepository.deleteById(item.id)
            }
        }
    }

    /**
     * The type id always comes from appState, not from the loaded type_id. A desc_ns of exactly
     * "<br>" is stored as empty, and the plain-text field is derived from the same HTML with
     * Utils.htmlToPlainText.
     */
    fun getSummaryItem(
        uuid: String
    ): Month_summary_item {
        val item = Month_summary_item(
            uuid,
            _state.value.title,
            _state.value.belong_time,
            _state.value.add_time,
            _state.value.is_important,
            Utils.htmlToPlainText(
                _state.value.desc_ns.let { if (it == "<br>") "" else it }),
            _state.value.desc_ns.let { if (it == "<br>") "" else it },
            null,
            monthSummaryTypeId.value,
        )
        return item
    }

    /**
     * Stores a message key, not display text, in state for the UI to read.
     */
    fun showToast(message: String) {
        _state.value = state.value.copy(toastMessage = message)
    }

    /**
     * Resets the key to an empty string.
     */
    fun clearToast() {
        _state.value = state.value.copy(toastMessage = "")
    }
}
