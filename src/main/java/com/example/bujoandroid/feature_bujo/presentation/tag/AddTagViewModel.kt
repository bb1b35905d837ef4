/*
 * The view model backs a tag-editing screen. It keeps the draft tag fields in a Compose state,
 * mirrors the stored tag tree into that state, and turns user events into repository and DAO
 * writes. The tag tree comes from the DAO's tag stream, rebuilt by buildTagTree, and an init
 * coroutine copies each new tree into state.tagList. Edits to a tag's name or icon also update the
 * bullet-tag links for the same id. Results reach the UI through three shared flows, each carrying
 * a view id so the caller can match a reply to the view that asked.
 */
package com.example.bujoandroid.feature_bujo.presentation.tag

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.bujoandroid.core.AppState
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.feature_bujo.data.data_source.TagItemDao
import com.example.bujoandroid.feature_bujo.data.model.Tag_item
import com.example.bujoandroid.feature_bujo.data.repository.BulletTagLinkRepository
import com.example.bujoandroid.feature_bujo.data.repository.TagItemRepository
import com.example.bujoandroid.feature_bujo.presentation.tabView.components.SelectItem
import java.util.UUID
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class AddTagViewModel @Inject constructor(
    private val tagItemDao: TagItemDao,
    private val bulletTagLinkRepository: BulletTagLinkRepository,
    private val tagItemRepository: TagItemRepository,
    appState: AppState,
) : ViewModel() {

    /**
     * This is passed straight through from AppState, so the screen reads the same flow as the rest
     * of the app.
     */
    val isPro: StateFlow<Boolean> = appState.isPro
    private val _state = mutableStateOf(AddTagState())
    val state: State<AddTagState> = _state

    /**
     * It carries the view id after a rename finishes. With no replay or buffer, an emission made
     * while nothing collects is dropped.
     */
    private val _successFlow = MutableSharedFlow<String>()
    val successFlow: SharedFlow<String> = _successFlow.asSharedFlow()

    private val _successAddTagFlow = MutableSharedFlow<Pair<String, SelectItem>>()
    val successAddTagFlow: SharedFlow<Pair<String, SelectItem>> =
        _successAddTagFlow.asSharedFlow()

    /**
     * Each pair holds a message key, such as "titleEmpty" or "error", and the view id that raised
     * it.
     */
    private val _showToastFlow = MutableSharedFlow<Pair<String, String>>()
    val showToastFlow: SharedFlow<Pair<String, String>> = _showToastFlow.asSharedFlow()

    /**
     * This is the upstream of tagTreeFlow. flatMapLatest subscribes afresh to the DAO stream for
     * each value it emits.
     */
    private val queryParams = MutableStateFlow(Unit)

    /**
     * WhileSubscribed(5000) keeps the DAO query alive for 5 seconds after the last collector
     * leaves. The flow reads as an empty list until the first tree is built.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val tagTreeFlow: StateFlow<List<TagTreeNode>> = queryParams
        .flatMapLatest {
            tagItemDao.getAllTagItems().map { buildTagTree(it) }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), emptyList())

    init {
        // Copy every new tag tree into the screen state, after a short start delay.
        viewModelScope.launch {
            delay(400L)
            // This collect does not return while the view model scope is active, so it also keeps
            // tagTreeFlow subscribed.
            tagTreeFlow.collect { list ->
                _state.value = state.value.copy(tagList = list)
            }
        }
    }

    fun getFatherAndSonDataList() {
        queryParams.value = Unit
    }


    fun onEvent(event: AddTagEvent) {
        when (event) {
            is AddTagEvent.TitleValueChange -> {
                _state.value = state.value.copy(name = event.name)
            }

            is AddTagEvent.OnSend -> {
                onAddItem(event.fatherId, viewId = event.viewId)
            }

            is AddTagEvent.OnDissMissDone -> {
                // Resets the draft after the dialog closes, and stamps add_time with the current
                // time for the next tag.
                _state.value = state.value.copy(
                    name = TextFieldValue(""),
                    icon = "＃",
                    is_top = 0,
                    is_open = 0,
                    add_time = Utils.now,
                    order = 1
                )
            }

            is AddTagEvent.GetData -> {
                getFatherAndSonDataList()
            }

            is AddTagEvent.DeleteAllItems -> {
                viewModelScope.launch {
                    tagItemDao.clearAll()
                }
            }

            is AddTagEvent.UpDataIsIpen -> {
                viewModelScope.launch {
                    tagItemRepository.updateIsOpen(event.id, event.isOpen)
                }
            }

            is AddTagEvent.UpDataName -> {
                // The new name comes from the shared draft text field, not from the event.
                val name = state.value.name.text
                if (name.isBlank()) {
                    showToast("titleEmpty", viewId = event.viewId)
                    return
                }
                // The lookup runs over tagList's own entries before the launch. When no entry
                // matches, the link keeps the fallback icon.
                val node = state.value.tagList.find { it.tag.id == event.id }
                viewModelScope.launch {
                    tagItemRepository.updateName(event.id, name)
                    val oldIcon = node?.tag?.icon ?: "＃"
                    bulletTagLinkRepository.updateIconAndName(event.id, oldIcon, name)
                    _successFlow.emit(event.viewId)
                }
            }

            is AddTagEvent.UpDataIcon -> {
                val node = state.value.tagList.find { it.tag.id == event.id }
                viewModelScope.launch {
                    tagItemRepository.updateIcon(event.id, event.icon)
                    // The link keeps the tag's current name, so only its icon changes. An
                    // unmatched id sends an empty name.
                    val oldName = node?.tag?.name ?: ""
                    bulletTagLinkRepository.updateIconAndName(event.id, event.icon, oldName)
                }
            }

            is AddTagEvent.MoveUpDown -> {
                viewModelScope.launch {
                    // Order follows list position plus one. For example, the third item (index 2)
                    // gets order 3. Each update is a separate write.
                    event.list.forEachIndexed { index, it ->
                        tagItemRepository.updateOrder(it.id, (index + 1).toShort())
                    }
                }
            }

            is AddTagEvent.MoveTo -> {
                // A tag never goes under itself or one of its own descendants.
                if (isTagOrDescendant(state.value.tagList, event.id, event.fatherId)) return
                viewModelScope.launch {
                    tagItemRepository.editFatherIdById(event.id, event.fatherId)
                }
            }

            is AddTagEvent.DeleteItem -> {
                viewModelScope.launch {
                    // The tag row is removed first and its bullet links after it, within the same
                    // coroutine.
                    tagItemRepository.deleteById(event.id)
                    bulletTagLinkRepository.deleteByTagId(event.id)
                }
            }
        }
    }


    fun onAddItem(fatherId: String, viewId: String) {
        if (state.value.name.text.isBlank()) {
            showToast("titleEmpty", viewId = viewId)
            return
        }
        // An empty uuid makes getTagItem create a fresh random id.
        val tagItem = getTagItem("", fatherId)
        viewModelScope.launch {
            try {
                // New tags take the order after their siblings. For example, 0 siblings give 1,
                // and 3 siblings give 4.
                val oldOrder = tagItemDao.getCountByFatherId(fatherId)
                tagItem.order = (oldOrder + 1).toShort()
                tagItemRepository.upsertTagItem(tagItem)
                _successAddTagFlow.emit(
                    Pair(
                        viewId,
                        SelectItem(tagItem.id, tagItem.name, tagItem.icon)
                    )
                )
            } catch (e: Exception) {
                // Any failure from the count or the upsert ends here. The success event is then
                // never emitted.
                showToast("error", viewId = viewId)
            }
        }
    }

    /**
     * Blank uuid gives a new random UUID. Every other field is copied from the current draft
     * state, including order, which onAddItem then overwrites.
     */
    fun getTagItem(uuid: String, fatherId: String): Tag_item {
        val name = state.value.name.text
        val icon = state.value.icon
        val is_top = state.value.is_top
        val is_open = state.value.is_open
        val add_time = state.value.add_time
        val order = state.value.order
        return Tag_item(
            if (uuid.isBlank()) UUID.randomUUID().toString() else uuid,
            name,
            fatherId,
            icon,
            is_top,
            is_open,
            add_time,
            order
        )
    }

    /**
     * Emitting inside a launched coroutine lets non-suspending callers report a toast. The call
     * returns before the emission happens.
     */
    fun showToast(message: String, viewId: String) {
        viewModelScope.launch {
            _showToastFlow.emit(Pair(message, viewId))
        }
    }

}
