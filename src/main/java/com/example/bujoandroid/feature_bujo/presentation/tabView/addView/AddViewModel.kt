/*
 * Backs the add/edit screen for a bullet item by holding the form in one Compose state object and
 * changing it through onEvent. InitData loads an existing bullet with its tags, collection,
 * decoded images and subtasks, and keeps the original row as editItem. The presence of editItem
 * switches getBulletItem into edit mode and stops subtasks from being inserted again. On save,
 * onAddItem checks the title, builds a Bullet_item, upserts it, then rewrites tag links, image
 * rows and files, and subtask links, and finally sets onDissMissClick. Images removed from the
 * form collect in deleteBits and leave storage only during a save.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.addView

import android.content.Context
import android.graphics.BitmapFactory
import android.util.Log
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.bujoandroid.core.AppState
import com.example.bujoandroid.core.util.ImageStorageManager
import com.example.bujoandroid.core.util.TimeHelper
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.feature_bujo.data.data_source.BigImgLinkDao
import com.example.bujoandroid.feature_bujo.data.data_source.BulletImgLinkDao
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
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * DAOs serve the reads (full bullet by id, image rows by id or bullet id, the last item in a
 * period), and repositories do every write (upsert, insertAll, delete). appState is used only to
 * expose isPro.
 */
class AddViewModel @Inject constructor(
    private val bulletItemDao: BulletItemDao,
    private val bulletImgLinkDao: BulletImgLinkDao,
    internal val bigImgLinkDao: BigImgLinkDao,  // Inject the DAOs
    private val bigImgLinkRepository: BigImgLinkRepository,
    private val bulletImgLinkRepository: BulletImgLinkRepository,
    private val bulletItemRepository: BulletItemRepository,
    private val bulletTagLinkRepository: BulletTagLinkRepository,
    private val bulletTaskLinkRepository: BulletTaskLinkRepository,
    appState: AppState
): ViewModel() {

    /**
     * Every update replaces the whole AddState with a copy, so each change is one assignment that
     * observers of state see as a new value.
     */
    internal val _state = mutableStateOf(AddState())
    val state: State<AddState> = _state
    /**
     * Read as .value at the moment images are added, so the Pro image limit follows the current
     * subscription state.
     */
    val isPro: StateFlow<Boolean> = appState.isPro


    /**
     * Most branches are synchronous copies of the state. AddItem and InitData launch coroutines in
     * viewModelScope, which cancels them when the ViewModel is cleared.
     */
    fun onEvent(event: AddViewEvent) {
        when (event) {
            is AddViewEvent.ChangeType -> {
                _state.value = state.value.copy(
                    type = event.type
                )
            }
            is AddViewEvent.TitleValueChange -> {
                _state.value = state.value.copy(
                    title = event.title
                )
            }
            is AddViewEvent.DescTextChange -> {
                _state.value = state.value.copy(
                    desc = event.desc,
                    desc_ns = event.desc_ns
                )
            }
            is AddViewEvent.AddItem -> {
                // Launched so onEvent returns at once. The Context is passed down to
                // addImageLinkList, which needs it to save image files.
                viewModelScope.launch {
                    onAddItem(event.context)
                }
            }
            is AddViewEvent.TimeChooseClick -> {
                _state.value = state.value.copy(
                    belong_time = event.belongTime,
                    time_type = event.timeType.toShort()
                )
            }
            is AddViewEvent.InitData -> {
                // Applied first so a new item gets the chosen period. For an existing bullet these
                // two fields are overwritten by the loaded row.
                _state.value = state.value.copy(
                    belong_time = event.belongTime,
                    time_type = event.timeType.toShort()
                )

                val bullet_id = event.bulletId
                if (bullet_id != null) {
                    if (bullet_id.isNotEmpty()) {
                        viewModelScope.launch {
                            val res = bulletItemDao.getBulletFullById(bullet_id)
                            res?.let { item ->
                                val bullet = item.bullet
                                // Only the first father entry supplies the name. An empty list
                                // gives null, and the name becomes "".
                                val father = item.father.getOrNull(0)


                                // Nullable columns are turned into "" so the state holds non-null
                                // strings. "" is also what FatherDelete writes and what
                                // getBulletItem uses for no collection.
                                val desc = bullet.desc ?: ""
                                val desc_ns = bullet.desc_ns ?: ""
                                val collection_id = bullet.collection_id ?: ""
                                val bullet_item_father_id = bullet.bullet_item_father_id ?: ""
                                val bullet_item_father_name = father?.title ?: ""


                                    // editItem keeps the untouched row. getBulletItem reads it to
                                    // keep order, top, loop, quit, migration fields and possibly
                                    // action_time, and onAddItem checks it to skip subtask
                                    // insertion.
                                    _state.value = state.value.copy(
                                        id = bullet_id,
                                        type = bullet.type,
                                        title = bullet.title,
                                        desc = desc,
                                        desc_ns = desc_ns,
                                        belong_time = bullet.belong_time,
                                        time_type = bullet.time_type,
                                        add_time = bullet.add_time,
                                        collection_id = collection_id,
                                        bullet_item_father_id = bullet_item_father_id,
                                        bullet_item_father_name = bullet_item_father_name,
                                        is_finish = bullet.is_finish,
                                        finish_time = bullet.finish_time,
                                        is_important = bullet.is_important,
                                        editItem = bullet
                                    )


                                // tag
                                if(item.tags.isNotEmpty()){
                                    // Assigned only when the bullet has tags. With none,
                                    // chooseTags keeps its previous value.
                                    val chooseTags = item.tags.map { tag ->
                                        SelectItem(
                                            id = tag.tag_id,
                                            name = tag.tag_name,
                                            icon = tag.tag_icon
                                        )
                                    }
                                    _state.value = state.value.copy(
                                        chooseTags = chooseTags
                                    )

                                }

                                // collection
                                if(item.collection.isNotEmpty()){
                                    val chooseCollection = item.collection.map { collection ->
                                        SelectItem(
                                            id = collection.id,
                                            name = collection.name,
                                            icon = collection.icon
                                        )
                                    }
                                    _state.value = state.value.copy(
                                        chooseCollection = chooseCollection
                                    )
                                }

                                // images
                                if(item.images.isNotEmpty()){
                                    // Sorting by the stored order makes chooseBits start in saved
                                    // order. On save, each entry's position becomes its new order.
                                    val sortedImages = item.images.sortedBy { it.order }
                                    withContext(Dispatchers.IO) {
                                        // 老图片读取为可编辑的选择项
                                        val oldBits = sortedImages.mapNotNull { img ->
                                            val bigImg = bigImgLinkDao.getImagesByLinkIdSuspend(img.id).firstOrNull()
                                            // Prefers the big image, found through the link row
                                            // id, and falls back to the small path, then to "". If
                                            // decoding returns null, mapNotNull drops the image
                                            // from chooseBits. The item id is the Bullet_img_link
                                            // id, which the delete and reorder lookups use later.
                                            val bit = BitmapFactory.decodeFile(bigImg?.img_path ?: img.img_small_path ?: "")
                                            bit?.let { b ->
                                                ImageSelectItem(
                                                    id = img.id,
                                                    bit = b,
                                                    isOldImg = true
                                                )
                                            }
                                        }
                                        _state.value = state.value.copy(
                                            chooseBits = oldBits
                                        )
                                    }
                                }

                                // Subtasks go into the state as they are; the same objects are
                                // later changed in place by addTaskLinkList.
                                if(item.subTasks.isNotEmpty()){
                                    _state.value = state.value.copy(
                                        chooseSubList = item.subTasks
                                    )
                                }

                            }
                            // Runs after the load whether or not a bullet was found, so the screen
                            // leaves its init phase even for an unknown id.
                            _state.value = state.value.copy(
                                isInitFiinsh = true
                            )

                        }
                    }else{
                        _state.value = state.value.copy(
                            isInitFiinsh = true
                        )
                    }
                }else{
                    _state.value = state.value.copy(
                        isInitFiinsh = true
                    )

                }

            }
            is AddViewEvent.TagsListChange -> {
                _state.value = state.value.copy(
                    chooseTags = event.tags
                )
            }
            is AddViewEvent.TagsListDelete -> {
                // Filters by id, so every entry sharing that id is removed.
                val afterData = state.value.chooseTags.filter{
                    it.id != event.tag.id
                }
                _state.value = state.value.copy(
                    chooseTags = afterData
                )
            }
            is AddViewEvent.CollectionChange -> {
                _state.value = state.value.copy(
                    chooseCollection = event.collections
                )
            }
            is AddViewEvent.CollListDelete -> {
                val afterData = state.value.chooseCollection.filter{
                    it.id != event.coll.id
                }
                _state.value = state.value.copy(
                    chooseCollection = afterData
                )
            }
            is AddViewEvent.FatherChange -> {
                _state.value = state.value.copy(
                    bullet_item_father_id = event.id,
                    bullet_item_father_name = event.name
                )
            }
            is AddViewEvent.FatherDelete -> {
                _state.value = state.value.copy(
                    bullet_item_father_id = "",
                    bullet_item_father_name = ""
                )
            }
            is AddViewEvent.BitsListChange -> {
                // Each new bitmap gets a fresh random id and is created without isOldImg = true.
                // On save, addImageLinkList writes files and rows for such entries.
                val addList = event.bits.map { bit ->
                    ImageSelectItem(
                        id = UUID.randomUUID().toString(),
                        bit = bit
                    )
                }

                var afterList = state.value.chooseBits
                afterList = afterList+addList
                // Only non-Pro users are capped. For example, 2 existing images plus 3 new ones
                // make 5, so a toast is shown and take(3) keeps the 2 existing images and the
                // first new one. Pro users have no cap.
                if(!isPro.value){
                    if(afterList.size>3){
                        showToast("imageTooMany")
                        afterList = afterList.take(3)
                    }
                }
                _state.value = state.value.copy(
                    chooseBits = afterList
                )
            }
            is AddViewEvent.BitsListDelete -> {
                val beforeList = state.value.chooseBits
                val afterList = beforeList.filter{
                    it.id != event.bitSelect.id
                }


                // If the id is not in the list, return leaves onEvent with no change. Otherwise
                // the removed entry is added to deleteBits so its rows and files are deleted on
                // save.
                val deleteSelect = beforeList.find { it.id==event.bitSelect.id } ?: return

                _state.value = state.value.copy(
                    chooseBits = afterList,
                    deleteBits = state.value.deleteBits.plus(deleteSelect)
                )
            }
            is AddViewEvent.BitsDraggableChange -> {
                // Drag reordering replaces the whole list. The new positions become stored orders
                // only on save.
                _state.value = state.value.copy(
                    chooseBits = event.bits
                )
            }
            is AddViewEvent.ChangeImportant -> {
                // Toggles the current flag and ignores any payload of the event.
                _state.value = state.value.copy(
                    is_important = !state.value.is_important
                )
            }
            is AddViewEvent.SubListChange -> {
                _state.value = state.value.copy(
                    chooseSubList = event.subList
                )
            }
            is AddViewEvent.InitTagData -> {
                // Replaces any chosen tags with exactly this one, and InitCollData does the same
                // for collections.
                _state.value = state.value.copy(
                    chooseTags = listOf(event.tag)
                )
            }
            is AddViewEvent.InitCollData -> {
                _state.value = state.value.copy(
                    chooseCollection = listOf(event.coll)
                )
            }
        }
    }

    /**
     * A blank title only shows a toast, and the loading flag is never set. Otherwise the loading
     * flag is raised before any write and cleared on both success and failure.
     */
    suspend fun onAddItem(context: Context) {
        val title = state.value.title
        val id = state.value.id


        // title 空验证
        if(title.isBlank()){
            // The toast value is a message key, not display text.
            showToast("titleEmpty")
            return
        }
        _state.value = state.value.copy(
            isAddBtnLoading = true
        )

        // 本地存储

        val it = getBulletItem(id)

        try {
            // The bullet row is written before any link, so the tag, image and task rows refer to
            // an id that already exists.
            bulletItemRepository.upsertBulletItem(it)

            // tag 删除 或者 修改
            if(state.value.chooseTags.isEmpty()){
                // An empty tag selection deletes every tag link. Otherwise addTagLinkList deletes
                // the links and inserts them again.
                bulletTagLinkRepository.deleteByBulletId(it.id)
            }else{
                addTagLinkList(it.id)
            }

            // 图片插入 和 删除
            if (state.value.chooseBits.isNotEmpty()) {
                // With images left, only the removed ones are deleted, new ones are written and
                // old ones are reordered. With none left, every image row and file of the bullet
                // is removed, which covers removing all images.
                addImageLinkList(it.id, context)
            } else {
                deleteOldSqlImgAndSdImg(it.id)
            }


            // Subtasks are inserted only for new items. Editing never touches existing task links.
            if(state.value.chooseSubList.isNotEmpty() && state.value.editItem == null){
                // 子任务插入
                addTaskLinkList(it.id)
            }




            // 通知各家去更新
            _state.value = state.value.copy(
                isAddBtnLoading = false,
                onDissMissClick = true
            )
        }catch (e: Exception) {
            // Any exception from the writes ends here. onDissMissClick stays unset, so the form
            // stays open and shows the error toast.
            Log.d("Exception", e.toString())
            _state.value = state.value.copy(
                isAddBtnLoading = false
            )
            showToast("error")

        }

    }

    /**
     * Deletes then reinserts. Sort values count down: with 3 subtasks, indices 0, 1 and 2 get sort
     * 3, 2 and 1, so the first item has the highest sort. The items in chooseSubList are changed
     * in place, not copied.
     */
    suspend fun addTaskLinkList(bulletItemId: String){
        bulletTaskLinkRepository.deleteByBulletId(bulletItemId)
        val size = state.value.chooseSubList.size
        val new_tags = state.value.chooseSubList.mapIndexed {index, it->
            it.bullet_id = bulletItemId
            it.sort = (size - index).toShort()
            it
        }
        bulletTaskLinkRepository.insertAll(new_tags)
    }

    /**
     * Links are rebuilt with new UUIDs and one shared add_time. The tag name and icon are copied
     * into each link row.
     */
    suspend fun addTagLinkList(bulletItemId: String){
        bulletTagLinkRepository.deleteByBulletId(bulletItemId)
        val now = Instant.now().toEpochMilli()
        val new_tags = state.value.chooseTags.map {
            val it_new = Bullet_tag_link(
                id = UUID.randomUUID().toString(),
                bullet_id = bulletItemId,
                tag_id = it.id,
                tag_name = it.name,
                tag_icon = it.icon,
                add_time = now
            )
            it_new
        }
        bulletTagLinkRepository.insertAll(new_tags)

    }


    /**
     * Runs on the IO dispatcher. Removed images are deleted before new ones are written.
     */
    suspend fun addImageLinkList(bulletItemId: String, context: Context) = withContext(Dispatchers.IO){
        // 图片进行删除
        deleteOldSqlImgAndSdImgByDeleteBits()

        // 新图片进行插入
        val now = Instant.now().toEpochMilli()

        // The index runs over the whole chooseBits list, old images included, so every image's
        // sort is its position in the full list. For [old, new, new] the old one gets 1 and the
        // new ones get 2 and 3; the old image's stored sort is rewritten.
        state.value.chooseBits.mapIndexed {index, item->
            // 只处理新图片
            if(!item.isOldImg){
                // id
                val big_id = UUID.randomUUID().toString()
                // The full bitmap becomes bytes for the big file, and a reduced bitmap from
                // Utils.compressImagewh100 is used for the small file.
                val data_byte = Utils.bitmapToByteArray(item.bit)
                val small_bit = Utils.compressImagewh100(item.bit)

                // big_id only names the two files. middle_id is the small row's id, which the big
                // row points to through img_link_id and which InitData later uses as the item id.
                val middle_id = UUID.randomUUID().toString()
                val small_path = ImageStorageManager.saveSmallImage(context, small_bit, big_id)
                val big_path = ImageStorageManager.saveBigImage(context, data_byte, big_id)


                // small图片
                val img = Bullet_img_link(
                    id = middle_id,
                    bullet_id = bulletItemId,
                    img_small_data = byteArrayOf(),
                    add_time = now,
                    order = (index + 1).toShort(),
                    img_small_path = small_path
                )
                // The byte columns are stored empty. The image content lives in the files named by
                // img_small_path and img_path.
                bulletImgLinkRepository.upsertBulletImgLink(img)

                // big图
                val id_b = UUID.randomUUID().toString()
                val b_img = Big_img_link(
                    id = id_b,
                    img_link_id = middle_id,
                    bullet_id = bulletItemId,
                    img_data = byteArrayOf(),
                    add_time = now,
                    img_path = big_path
                )
                bigImgLinkRepository.upsertBulletImgLink(b_img)
            }else{
                // 老图片只更新顺序
                bulletImgLinkDao.getImagesByIdNoFlow(item.id).forEach { old ->
                    bulletImgLinkRepository.upsertBulletImgLink(old.copy(order = (index + 1).toShort()))
                }
            }
        }
    }

    /**
     * Rows are read first because they hold the file paths. Deleting the rows first would lose the
     * paths and leave files on disk. A null path is passed as "".
     */
    suspend fun deleteOldSqlImgAndSdImg(id: String){
        // sql图片，先查询，方便删除
        val bullet_sql_images = bulletImgLinkDao.getImagesByBulletIdNoFlow(id)
        val big_sql_images = bigImgLinkDao.getImagesByBulletIdNoFlow(id)

        // sd图片
        bullet_sql_images.forEach{
            ImageStorageManager.deleteByPath(it.img_small_path ?: "")
        }

        // bigsd图片
        big_sql_images.forEach{
            ImageStorageManager.deleteByPath(it.img_path ?: "")
        }

        // 单个数据库进行删除
        bulletImgLinkRepository.deleteByBulletId(id)
        bigImgLinkRepository.deleteByBulletId(id)
    }

    /**
     * Each removed item's id is used as the small row id and as the big row's link id. Files are
     * deleted before their rows for the same path reason as deleteOldSqlImgAndSdImg.
     */
    suspend fun deleteOldSqlImgAndSdImgByDeleteBits(){
        state.value.deleteBits.forEach{ bits ->
            val bullet_sql_images = bulletImgLinkDao.getImagesByIdNoFlow(bits.id)
            val big_sql_images = bigImgLinkDao.getImagesByLinkIdSuspend(bits.id)

            bullet_sql_images.forEach {
                ImageStorageManager.deleteByPath(it.img_small_path ?: "")
                bulletImgLinkRepository.deleteById(it.id)
            }
            big_sql_images.forEach {
                ImageStorageManager.deleteByPath(it.img_path ?: "")
                bigImgLinkRepository.deleteById(it.id)
            }

        }
    }


    /**
     * uuid is the state id. Fields come from the form, except those kept from editItem when
     * editing.
     */
    suspend fun getBulletItem(
        uuid: String
    ): Bullet_item{
        val type = state.value.type
        val title = state.value.title

        var desc_ns = state.value.desc_ns
        // "<br>" counts as empty editor content, so both desc_ns and the derived desc become
        // empty. desc is always recomputed from desc_ns; state.desc is not read.
        if(desc_ns == "<br>"){
            desc_ns = ""
        }
        val desc = Utils.htmlToPlainText(desc_ns)



        val time_type = state.value.time_type
        val belong_time = state.value.belong_time
        // New items keep this current time as action_time. Only the edit branch can replace it.
        var action_time = Instant.now().toEpochMilli()
        val add_time = state.value.add_time
        val bullet_item_father_id = state.value.bullet_item_father_id
        val bullet_item_father_name = state.value.bullet_item_father_name

        val is_finish = state.value.is_finish
        val finish_time = state.value.finish_time
        val is_important = state.value.is_important
        // Only the first chosen collection is stored; with none, "" is stored.
        val ctl_id = if(state.value.chooseCollection.isNotEmpty()){
            state.value.chooseCollection[0].id
        }else{
            ""
        }

        // These are declared without values, and each branch of the if below assigns them. is_loop
        // starts false and is replaced only when editing.
        val order: Short
        val migra_bullet_id: String
        var is_top: Short
        var is_loop = false
        var loop_id: String
        var is_loop_son: Short
        var is_quit: Short


        // 处理老数据
        val it = state.value.editItem

        // 排在该时间段最后一条之后，没有则取当天早上
        suspend fun getActionTime(timeType: Short, belongTime: Long) {
            // Places the item after the latest item of the target period: one millisecond after
            // that item's action_time through TimeHelper, or the morning of belongTime if the
            // period is empty. For time type 5 no start and end bounds are passed. This local
            // function writes the outer action_time.
            val (start, end) = Utils.getStartAndEndTime(timeType.toInt(), belongTime)
            val last = bulletItemDao.getListByTimeTypeAndBelongTimeNoPageDescFirst(
                timeType.toInt(),
                if (timeType.toInt() == 5) null else start,
                if (timeType.toInt() == 5) null else end
            )
            action_time = if (last != null) {
                TimeHelper.datePlusOneMillisecondOrEndOfDay(last.action_time)
            } else {
                // The fallback morning is taken from the new belong_time being saved.
                TimeHelper.getMorningTime(belongTime)
            }
        }

        // When editing, an item that keeps its time type and that checkCacheBelongTimeSome finds
        // in the same period keeps its old action_time and its position. A change of type or
        // period places it after the last item of the new period.
        if(it != null){
            // action_time
            if(time_type == it.time_type){
                if(TimeHelper.checkCacheBelongTimeSome(time_type.toInt(), it.belong_time, belong_time)){
                    action_time = it.action_time
                }else{
                    // belong 不一致，小
                    getActionTime(time_type, belong_time)
                }

            }else{
                // 兜底
                getActionTime(time_type, belong_time)
            }



            // 不动
            order = it.order
            // Fields the form does not edit are copied from the original row, so saving an edit
            // does not reset them.
            migra_bullet_id = it.migra_bullet_id
            is_top = it.is_top_new
            is_loop = it.is_loop
            loop_id = it.loop_id
            is_loop_son = it.is_loop_son
            is_quit = it.is_quit
        }else{
            // A new item starts at order 1, not on top, not looping, not a loop child, not quit,
            // and with no migration id.
            order = 1
            is_top = 0
            loop_id = ""
            is_quit = 0

            migra_bullet_id = ""
            is_loop_son = 0

        }


        // The arguments are positional, so their order must match the Bullet_item constructor.
        // Swapping two fields of the same type would compile and store wrong values. The literal
        // false, 0 and 0.0 values are written for fields the form does not hold.
        return Bullet_item(
            uuid,
            type,
            title,
            desc,
            desc_ns,
            time_type,
            belong_time,
            add_time,
            action_time,
            bullet_item_father_id,
            bullet_item_father_name,
            ctl_id,
            is_important,
            false,
            is_finish,
            finish_time,
            0,
            0,
            0.0,
            0.0,
            0,
            order,
            migra_bullet_id,
            false,
            is_top,
            is_loop,
            loop_id,
            is_loop_son,
            is_quit
        )
    }

    fun showToast(message: String) {
        // AddState has copy, so it compares by value. Setting the same key again before clearToast
        // gives an equal state, which Compose's default structural equality does not treat as a
        // change.
        _state.value = state.value.copy(toastMessage = message)

    }

    fun clearToast() {
        // Resets the key to "" so that a later showToast with the same key counts as a new state.
        _state.value = state.value.copy(toastMessage = "")

    }


}
