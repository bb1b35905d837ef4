/*
 * Keeps the state of a sub-task list that belongs to one bullet, or a draft list while no bullet
 * id is set. The bullet id in queryParams flows through flatMapLatest into subListFlow, and the
 * init collector copies each emission into state.subList. onEvent handles every UI event. When a
 * bullet id is set, changes go to the repository in launched coroutines rather than into subList
 * directly. With an empty bullet id, the same events edit subList in memory. Toast text is set by
 * showToast and stays in state until clearToast empties it.
 */
package com.example.bujoandroid.feature_bujo.presentation.sub

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.bujoandroid.core.AppState
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.feature_bujo.data.data_source.BulletItemDao
import com.example.bujoandroid.feature_bujo.data.data_source.BulletTaskLinkDao
import com.example.bujoandroid.feature_bujo.data.model.Bullet_task_link
import com.example.bujoandroid.feature_bujo.data.repository.BulletTaskLinkRepository
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SubListViewModel @Inject constructor(
    private val bulletTaskLinkDao: BulletTaskLinkDao,
    private val bulletItemDao: BulletItemDao,
    private val bulletTaskLinkRepository: BulletTaskLinkRepository,
    appState: AppState
) : ViewModel() {

    /**
     * Every write replaces the whole SubListState with a copy, so Compose sees a new value; each
     * update reads the current value first.
     */
    private val _state = mutableStateOf(SubListState())
    val state: State<SubListState> = _state

    val isPro: StateFlow<Boolean> = appState.isPro

    /**
     * Holds the bullet id being queried; it starts empty, so the list starts as the empty draft
     * list.
     */
    private val queryParams = MutableStateFlow("")

    // An empty bullet id yields an empty list instead of querying the database
    val subListFlow: StateFlow<List<Bullet_task_link>> = queryParams.flatMapLatest { query ->
        if (query.isEmpty()) {
            flow<List<Bullet_task_link>> { emit(emptyList()) }
        } else {
            // flatMapLatest drops the previous DAO flow when the id changes, so only rows of the
            // latest bullet reach the list; stateIn starts from an empty list.
            bulletTaskLinkDao.getListByBulletId(query)
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    init {
        viewModelScope.launch {
            // The collector lives as long as the ViewModel, so it keeps the shared flow active;
            // each emission overwrites subList whole, including in-memory draft edits.
            subListFlow.collect { research ->
                _state.value =  _state.value.copy(subList = research)
            }
        }
    }

    /**
     * MutableStateFlow ignores a value equal to the current one, so setting the same id again does
     * not restart the query.
     */
    fun updateQuery(id: String) {
        queryParams.value = id
    }

    fun onEvent(event: SubListEvent) {
        when(event) {
            is SubListEvent.GetDataByBulletID -> {
                val bulletId = _state.value.bulletId
                // A new id starts loading; for example, with bulletId "" and an event for "a",
                // loading shows, the query switches to "a" after 300 ms, and bulletId is set 50 ms
                // later.
                if (bulletId != event.bulletId) {
                    _state.value =  _state.value.copy(isLoading = true)
                    viewModelScope.launch {
                        delay(300)
                        updateQuery(event.bulletId)
                        delay(50)
                        _state.value =  _state.value.copy(
                            bulletId = event.bulletId,
                            bulletName = event.bulletName,
                            isLoading = false,
                        )
                    }
                } else {
                    // The same id only refreshes the name and clears loading, without querying
                    // again.
                    _state.value =  _state.value.copy(
                        bulletId = event.bulletId,
                        bulletName = event.bulletName,
                        isLoading = false,
                    )
                }

            }
            is SubListEvent.InitNoBulletId -> {
                // Only clears loading; bulletId and the list keep their current values.
                _state.value = _state.value.copy( isLoading = false )
            }
            is SubListEvent.TitleValueChange -> {
                _state.value =  _state.value.copy(
                    taskName = event.taskName
                )
            }
            is SubListEvent.ChangeType -> {
                _state.value =  _state.value.copy(
                    type = event.type
                )
            }
            is SubListEvent.ContinuouslyChange -> {
                // Flips the flag on each event; the event carries no value.
                _state.value =  _state.value.copy(
                    isContinuously = !_state.value.isContinuously
                )
            }
            is SubListEvent.IsImportantChange -> {
                // Toggles importance: 1 becomes 0, and any other value becomes 1.
                _state.value =  _state.value.copy(
                    is_important = if (_state.value.is_important == 1.toShort()) 0 else 1
                )
            }
            is SubListEvent.AddItem -> {
                // A new entry gets a random UUID, is_finish 0, sort 0, and the current time as
                // both add_time and finish_time.
                var taskLink = Bullet_task_link(
                    id = UUID.randomUUID().toString(),
                    bullet_id = _state.value.bulletId,
                    is_finish = 0,
                    task_name = _state.value.taskName.text,
                    add_time = Utils.getNow(),
                    sort = 0,
                    type = _state.value.type,
                    finish_time = Utils.getNow(),
                    link_bullet_id = _state.value.link_bullet_id,
                    link_bullet_name = _state.value.link_bullet_name,
                    sync_status = 0,
                    is_important = _state.value.is_important,
                    is_quit = 0
                )
                var isEdit = false
                val editItem = _state.value.editItem
                if (editItem != null) {
                    isEdit = true
                    // An edit keeps id, finish, quit, add_time, sort, finish_time and sync_status
                    // from the item being edited, and takes text, type, link and importance from
                    // the form; the same id lets the upsert replace that row.
                    taskLink = Bullet_task_link(
                        id = editItem.id,
                        bullet_id = _state.value.bulletId,
                        is_finish = editItem.is_finish,
                        task_name = _state.value.taskName.text,
                        is_quit = editItem.is_quit,
                        add_time = editItem.add_time,
                        sort = editItem.sort,
                        type = _state.value.type,
                        finish_time = editItem.finish_time,
                        link_bullet_id = _state.value.link_bullet_id,
                        link_bullet_name = _state.value.link_bullet_name,
                        sync_status = editItem.sync_status,
                        is_important = _state.value.is_important
                    )
                }
                // The form is reset only after taskLink is built, so clearing these fields does
                // not change the entry being saved.
                _state.value =  _state.value.copy(
                    taskName = TextFieldValue(""),
                    link_bullet_id = "",
                    link_bullet_name = "",
                    editItem = null,
                    isContinuously = true
                )
                // Type and importance go back to their defaults only after an edit; after a new
                // entry they carry over to the next one.
                if (isEdit) {
                    _state.value =  _state.value.copy(
                        type = 1,
                        is_important = 0,
                    )
                }
                // With no bullet id, the entry stays in memory, replacing a match by id on edit or
                // appending otherwise, and the toast shows at once; with a bullet id it is
                // upserted and the toast waits for the write.
                if (_state.value.bulletId.isEmpty()) {
                    if (isEdit) {
                        _state.value = _state.value.copy(
                            subList = _state.value.subList.map { sub ->
                                if (sub.id == taskLink.id) taskLink else sub
                            }
                        )
                    } else {
                        _state.value = _state.value.copy( subList = _state.value.subList + taskLink )
                    }
                    showToast("addSuss")
                } else {
                    addItem(taskLink)
                }
            }
            is SubListEvent.AddItemClick -> {
                // Prepares the form for a new entry the same way a save does, resetting type and
                // importance only if an edit was open.
                if (_state.value.editItem != null) {
                    _state.value =  _state.value.copy(
                        type = 1,
                        is_important = 0,
                    )
                }
                _state.value =  _state.value.copy(
                    taskName = TextFieldValue(""),
                    link_bullet_id = "",
                    link_bullet_name = "",
                    editItem = null,
                    isContinuously = true
                )
            }
            is SubListEvent.OnSort -> {
                // Shows the dragged order at once; nothing is stored until OnSortEnd.
                _state.value = _state.value.copy( subList = event.list )
            }
            is SubListEvent.OnSortEnd -> {
                // Only a saved bullet persists the order; a draft list keeps it in memory.
                if (_state.value.bulletId.isNotEmpty()) {
                    viewModelScope.launch {
                        sort(_state.value.subList)
                    }
                }
            }
            is SubListEvent.OnDelete -> {
                if (_state.value.bulletId.isNotEmpty()) {
                    deleteItem(event.id)
                } else {
                    _state.value = _state.value.copy( subList = _state.value.subList.filter { sub -> sub.id != event.id });
                }
            }
            is SubListEvent.OnCancelTask -> {
                // The new value comes from the in-memory list in both modes: is_quit 0 gives 1,
                // while 1 or an id not in the list gives 0.
                val isQuit = _state.value.subList.find { sub -> sub.id == event.id }?.is_quit
                val isCancel = if (isQuit == null || isQuit == 1.toShort()) 0 else 1
                if (_state.value.bulletId.isNotEmpty()) {
                    cancelItem(event.id, isCancel)
                } else {
                    _state.value = _state.value.copy( subList =
                    _state.value.subList.map { sub ->
                        if (sub.id == event.id) {
                            sub.copy(is_quit = isCancel.toShort())
                        } else {
                            sub
                        }
                    })
                }
            }
            is SubListEvent.OnFinish -> {
                // Same toggle for finish: is_finish 0 gives 1, while 1 or an id not in the list
                // gives 0; only the stored path also updates finish_time.
                val isFinish = _state.value.subList.find { sub -> sub.id == event.id }?.is_finish
                val isFinishFlag = if (isFinish == null || isFinish == 1.toShort()) 0 else 1
                if (_state.value.bulletId.isNotEmpty()) {
                    finishItem(event.id, isFinishFlag)
                } else {
                    _state.value = _state.value.copy( subList =
                    _state.value.subList.map { sub ->
                        if (sub.id == event.id) {
                            sub.copy(is_finish = isFinishFlag.toShort())
                        } else {
                            sub
                        }
                    })
                }
            }
            is SubListEvent.OnEdit -> {
                viewModelScope.launch {
                    // Looks up the linked bullet's title for display; an empty link id or a
                    // missing bullet gives "".
                    val linkTitle = if (event.item.link_bullet_id.isNotEmpty()) bulletItemDao.getBulletItemById(event.item.link_bullet_id)?.title ?: "" else ""
                    _state.value =  _state.value.copy(
                        taskName = TextFieldValue(event.item.task_name),
                        type = event.item.type,
                        is_important = event.item.is_important,
                        link_bullet_id = event.item.link_bullet_id,
                        link_bullet_name = linkTitle,
                        editItem = event.item,
                        isContinuously = false
                    )
                }
            }
            is SubListEvent.LinkChoose -> {
               // An empty task name is filled with the linked title; text already typed is kept.
               _state.value = _state.value.copy(
                   taskName = if (_state.value.taskName.text.isEmpty()) TextFieldValue(event.title) else _state.value.taskName,
                   link_bullet_id = event.id,
                   link_bullet_name = event.title
               )
            }
            is SubListEvent.LinkDelete -> {
                _state.value = _state.value.copy(
                    link_bullet_id = "",
                    link_bullet_name = ""
                )
            }
        }
    }

    // A tap on a task entry toggles whether it is finished
    fun onItemClick(item: Bullet_task_link) {
        onEvent(SubListEvent.OnFinish(item.id))
    }

    // Opens an entry in the input sheet for editing
    fun setParentItem(item: Bullet_task_link) {
        onEvent(SubListEvent.OnEdit(item))
    }

    // Saves the order the list holds now
    fun saveSortedList() {
        onEvent(SubListEvent.OnSortEnd)
    }

    // Task finish
    fun finishItem(id: String, isFinish: Int) {
        viewModelScope.launch {
            // Stamps the current time as finish_time even when the flag is being cleared to 0.
            bulletTaskLinkRepository.updateIsFinish(isFinish = isFinish.toShort(), finishTime = Utils.getNow(), id = id)
        }
    }

    // Task cancel
    fun cancelItem(id: String,isQuit: Int) {
        viewModelScope.launch {
            // Writes the toggled quit flag for this id in a launched coroutine; cancelItem returns
            // before the write finishes.
            bulletTaskLinkRepository.updateQuit(id = id, isQuit = isQuit)
        }
    }

    // Task delete
    fun deleteItem(id: String) {
        viewModelScope.launch {
            // Removes the row in a launched coroutine; the list changes only when the DAO flow
            // emits again.
            bulletTaskLinkRepository.deleteById(id)
        }
    }

    // Task sort
    suspend fun sort(list: List<Bullet_task_link>) {
        // Numbers the order from the top down, so a list of three gets sort 3, 2, 1 and the first
        // item holds the highest value; these writes change the same objects held in
        // state.subList.
        list.forEachIndexed { index, bulletTaskLink ->
            bulletTaskLink.sort = (list.size - index).toShort()
        }
        // Writes every entry in one call, including those whose position did not change.
        bulletTaskLinkRepository.updateAll(list)

    }

    // Task add
    fun addItem(item: Bullet_task_link) {
        viewModelScope.launch {
            // The toast is set only after the upsert returns, so a failed write shows no toast.
            bulletTaskLinkRepository.upsertBulletTaskLink(item)
            showToast("addSuss")
        }
    }

    fun showToast(message: String) {
        // The message string is stored as given and stays set until clearToast replaces it.
        _state.value =  _state.value.copy(
            toastMessage = message
        )
    }

    fun clearToast() {
        // Resets the message to empty so the same toast can be set again later.
        _state.value =  _state.value.copy(
            toastMessage = ""
        )
    }

}
