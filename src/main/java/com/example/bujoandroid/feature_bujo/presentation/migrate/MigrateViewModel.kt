/*
 * Makes a copy of an existing bullet item under a new time type and belong time, then marks the
 * source item as migrated to that copy. InitData loads the source item into MigrateState, along
 * with its tags, collections, images and subtasks, and draws a fresh id for the copy. AddItem
 * stores the target time, writes the copy and its tag, image and subtask links, and finally points
 * the source at the copy. The UI reads state and watches isInitFiinsh and onDissMissClick to learn
 * when loading and saving have finished. InitData must have set editItem before AddItem runs.
 */
package com.example.bujoandroid.feature_bujo.presentation.migrate

import android.content.Context
import android.util.Log
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.bujoandroid.core.util.ImageStorageManager
import com.example.bujoandroid.core.util.TimeHelper
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.feature_bujo.data.data_source.BigImgLinkDao
import com.example.bujoandroid.feature_bujo.data.data_source.BulletItemDao
import com.example.bujoandroid.feature_bujo.data.model.Big_img_link
import com.example.bujoandroid.feature_bujo.data.model.Bullet_img_link
import com.example.bujoandroid.feature_bujo.data.model.Bullet_item
import com.example.bujoandroid.feature_bujo.data.model.Bullet_tag_link
import com.example.bujoandroid.feature_bujo.data.repository.BigImgLinkRepository
import com.example.bujoandroid.feature_bujo.data.repository.BulletImgLinkRepository
import com.example.bujoandroid.feature_bujo.data.repository.BulletItemRepository
import com.example.bujoandroid.feature_bujo.data.repository.BulletTagLinkRepository
import com.example.bujoandroid.feature_bujo.data.repository.BulletTaskLinkRepository
import com.example.bujoandroid.feature_bujo.presentation.tabView.components.ImageSelectItem
import com.example.bujoandroid.feature_bujo.presentation.tabView.components.SelectItem
import java.time.Instant
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The DAOs are only read from here, and every write goes through the repositories.
 */
class MigrateViewModel @Inject constructor(
    private val bulletItemDao: BulletItemDao,
    private val bigImgLinkDao: BigImgLinkDao,
    private val bigImgLinkRepository: BigImgLinkRepository,
    private val bulletImgLinkRepository: BulletImgLinkRepository,
    private val bulletItemRepository: BulletItemRepository,
    private val bulletTagLinkRepository: BulletTagLinkRepository,
    private val bulletTaskLinkRepository: BulletTaskLinkRepository,
) : ViewModel() {

    /**
     * Every update replaces the whole MigrateState with a copy, so Compose recomposes after each
     * step of loading or saving.
     */
    private val _state = mutableStateOf(MigrateState())
    val state: State<MigrateState> = _state

    fun onEvent(event: MigrateEvent) {
        when (event) {
            is MigrateEvent.AddItem -> {
                // The target time is stored before the save is launched, because getBulletItem and
                // getActionTime read it from state rather than from the event.
                _state.value = state.value.copy(
                    belong_time = event.belongTime,
                    time_type = event.timeType.toShort()
                )
                // The save runs in viewModelScope and is cancelled if the ViewModel is cleared.
                // Sending AddItem a second time starts another save.
                viewModelScope.launch {
                    onAddItem(event.context)
                }
            }

            is MigrateEvent.InitData -> {
                // The lists and flags are reset first, so choices from an earlier source item do
                // not carry over and the UI waits until loading ends.
                _state.value = state.value.copy(
                    chooseTags = emptyList(),
                    chooseCollection = emptyList(),
                    chooseBits = emptyList(),
                    chooseSubList = emptyList(),
                    isInitFiinsh = false,
                    onDissMissClick = false,
                )
                viewModelScope.launch {
                    // If no item has this id, nothing is loaded, editItem keeps its earlier value,
                    // and only isInitFiinsh changes. The fresh UUID becomes the copy's id in
                    // onAddItem, so each InitData gives the copy a new id.
                    bulletItemDao.getBulletFullById(event.editItem.id)?.also { bulletFull ->
                        _state.value = state.value.copy(
                            id = UUID.randomUUID().toString(),
                            editItem = bulletFull.bullet
                        )
                        // Each list is replaced only when the source has entries; otherwise it
                        // stays empty from the reset above.
                        if (bulletFull.tags.isNotEmpty()) {
                            _state.value = state.value.copy(
                                chooseTags = bulletFull.tags.map { tag ->
                                    SelectItem(
                                        id = tag.tag_id,
                                        name = tag.tag_name,
                                        icon = tag.tag_icon
                                    )
                                }
                            )
                        }

                        if (bulletFull.collection.isNotEmpty()) {
                            _state.value = state.value.copy(
                                chooseCollection = bulletFull.collection.map {
                                    SelectItem(
                                        id = it.id,
                                        name = it.name,
                                        icon = it.icon
                                    )

                                }
                            )
                        }

                        if (bulletFull.images.isNotEmpty()) {
                            // Sorting by order keeps the source's image sequence in chooseBits,
                            // and addImageLinkList later writes that sequence as 1-based orders.
                            val images = bulletFull.images.sortedBy { it.order }
                            // The database lookups and image file reads run off the main thread.
                            withContext(Dispatchers.IO) {
                                val chooseBits = images.map { bit ->
                                    val linkImgList =
                                        bigImgLinkDao.getImagesByLinkIdSuspend(bit.id)
                                    // Only the first big image linked to each image link is
                                    // loaded, and a null path is passed as an empty string. A link
                                    // with no big image gets the bitmap built from an empty byte
                                    // array.
                                    if (linkImgList.isNotEmpty()) {
                                        ImageSelectItem(
                                            id = bit.id,
                                            bit = ImageStorageManager.loadImage(
                                                linkImgList[0].img_path ?: ""
                                            )
                                        )
                                    } else {
                                        ImageSelectItem(
                                            id = bit.id,
                                            bit = Utils.byteArrayToBitmap(byteArrayOf())
                                        )
                                    }
                                }
                                // The result is written back to state on the main thread.
                                withContext(Dispatchers.Main) {
                                    _state.value = state.value.copy(
                                        chooseBits = chooseBits
                                    )
                                }
                            }
                        }

                        if (bulletFull.subTasks.isNotEmpty()) {
                            _state.value = state.value.copy(
                                chooseSubList = bulletFull.subTasks
                            )
                        }
                    }
                    // This runs after all lookups, even when the item was not found, so the UI
                    // leaves its loading state whenever the coroutine finishes without throwing.
                    _state.value = state.value.copy(
                        isInitFiinsh = true
                    )
                }
            }
        }
    }

    /**
     * The copy is built before the try block, so a null editItem throws here instead of being
     * logged. The steps run in order: write the copy, write its links, then mark the source.
     * onDissMissClick is set only when every step succeeds.
     */
    suspend fun onAddItem(context: Context) {
        val uuid = _state.value.id
        val bulletItem = getBulletItem(uuid)
        val originItem = _state.value.editItem!!
        try {
            // Upsert means repeating a save with the same state id overwrites the same copy row.
            bulletItemRepository.upsertBulletItem(bulletItem)

            if (state.value.chooseTags.isNotEmpty()) addTagLinkList(
                bulletItem.id,
            )
            if (state.value.chooseBits.isNotEmpty()) addImageLinkList(bulletItem.id, context)
            if (state.value.chooseSubList.isNotEmpty()) addTaskLinkList(bulletItem.id)

            // The source is linked to the copy by the state id, the same id that getBulletItem
            // gave the new row.
            bulletItemRepository.updateMigraBulletIdById(originItem.id, _state.value.id)
            _state.value = state.value.copy(
                onDissMissClick = true,
            )
        } catch (e: Exception) {
            // Any failure is only logged; onDissMissClick stays false, and the source item keeps its old
            // migration id.
            Log.d("Exception", e.toString())
        }
    }

    /**
     * Each subtask is copied under a new id and attached to the new bullet.
     */
    suspend fun addTaskLinkList(bulletItemId: String) {
        // The sort values count down. With 3 subtasks the sorts are 3, 2 and 1, so the first
        // subtask in the list gets the highest value.
        val list = state.value.chooseSubList.mapIndexed { index, task ->
            task.copy(
                id = UUID.randomUUID().toString(),
                bullet_id = bulletItemId,
                sort = (state.value.chooseSubList.size - index).toShort()
            )
        }
        bulletTaskLinkRepository.insertAll(list)
    }

    suspend fun addTagLinkList(bulletItemId: String) {
        // A single timestamp is taken so that every tag link in the batch shares the same
        // add_time.
        val currentTime = Instant.now().toEpochMilli()
        val bullet_tag_link_list = state.value.chooseTags.map {
            Bullet_tag_link(
                id = UUID.randomUUID().toString(),
                bullet_id = bulletItemId,
                tag_id = it.id,
                tag_name = it.name,
                tag_icon = it.icon,
                add_time = currentTime
            )
        }
        bulletTagLinkRepository.insertAll(bullet_tag_link_list)
    }

    /**
     * Each chosen bitmap is saved twice to storage, once as a full image and once as a thumbnail
     * from Utils.compressImagewh100. The rows keep empty byte fields and point to the files by
     * path. The list from mapIndexed is returned, and onAddItem ignores it.
     */
    suspend fun addImageLinkList(bulletItemId: String, context: Context) =
        withContext(Dispatchers.IO) {
            val currentTime = Instant.now().toEpochMilli()
            state.value.chooseBits.mapIndexed { index, item ->
                val imgId = UUID.randomUUID().toString()
                val bitArray = Utils.bitmapToByteArray(item.bit)
                val bitThumbnail = Utils.compressImagewh100(item.bit)
                val linkId = UUID.randomUUID().toString()
                val thumbnailPath = ImageStorageManager.saveSmallImage(
                    context,
                    bitThumbnail,
                    imgId
                )
                val imgPath = ImageStorageManager.saveBigImage(context, bitArray, imgId)
                // The order is 1-based: the first bitmap gets 1, the second gets 2.
                val bullet_img_link = Bullet_img_link(
                    id = linkId,
                    bullet_id = bulletItemId,
                    img_small_data = byteArrayOf(),
                    add_time = currentTime,
                    order = (index + 1).toShort(),
                    img_small_path = thumbnailPath
                )
                // The thumbnail row is written before its big-image row, and both are written once
                // per bitmap, inside the loop.
                bulletImgLinkRepository.upsertBulletImgLink(bullet_img_link)
                val bigImgLink = Big_img_link(
                    id = UUID.randomUUID().toString(),
                    img_link_id = linkId,
                    bullet_id = bulletItemId,
                    img_data = byteArrayOf(),
                    add_time = currentTime,
                    img_path = imgPath
                )
                bigImgLinkRepository.upsertBulletImgLink(bigImgLink)
            }
        }

    /**
     * Builds the copy from editItem with the id passed in and the target time from state. Its
     * action_time is picked in one of three ways, shown below.
     */
    suspend fun getBulletItem(uuid: String): Bullet_item {
        val currentTime: Long = Instant.now().toEpochMilli()
        var actionTime: Long = currentTime
        val bullet_item = _state.value.editItem!!
        // If the time type changed, a new action_time is always computed.
        if (_state.value.time_type != bullet_item.time_type) getActionTime(
            bullet_item
        ).also {
            actionTime = it
        }
        else if (TimeHelper.checkCacheBelongTimeSome(
                _state.value.time_type.toInt(),
                bullet_item.belong_time,
                _state.value.belong_time
            )
        ) {
            // If the type is unchanged and TimeHelper.checkCacheBelongTimeSome returns true for
            // the old and new belong times, the source's action_time is kept.
            actionTime = bullet_item.action_time
        } else {
            // Otherwise, for the same type with a different result from that check, a new
            // action_time is computed as well.
            getActionTime(bullet_item).also {
                actionTime = it
            }
        }
        // Everything not listed is carried over from the source item. The copy starts unmigrated
        // (empty migra_bullet_id) and is added now.
        return _state.value.editItem!!.copy(
            id = uuid,
            time_type = state.value.time_type,
            belong_time = state.value.belong_time,
            migra_bullet_id = "",
            action_time = actionTime,
            add_time = currentTime
        )
    }

    /**
     * Picks an action_time for the copy within the target period, placing it after the item the
     * DAO returns for that period.
     */
    private suspend fun getActionTime(
        bullet_item: Bullet_item
    ): Long {
        // The bounds come from the target time type and belong time held in state, not from the
        // source item.
        val (minTime, maxTime) = Utils.getStartAndEndTime(
            _state.value.time_type.toInt(),
            _state.value.belong_time
        )
        // time type 5 is looked up without a time range
        val lastTime = bulletItemDao.getListByTimeTypeAndBelongTimeNoPageDescFirst(
            _state.value.time_type.toInt(),
            if (_state.value.time_type == 5.toShort()) null else minTime,
            if (_state.value.time_type == 5.toShort()) null else maxTime
        )

        // When the DAO finds an item, its action_time goes through
        // TimeHelper.datePlusOneMillisecondOrEndOfDay. When the period has no items, the morning
        // time is taken from the source item's belong_time.
        return if (lastTime != null) TimeHelper.datePlusOneMillisecondOrEndOfDay(lastTime.action_time) else TimeHelper.getMorningTime(
            bullet_item.belong_time
        )
    }
}
