/*
 * ViewModel behind a screen that adds and edits collections. Form fields live in a Compose State,
 * and onEvent sends each UI event to the repository or DAO on viewModelScope. Results go out
 * through three shared flows, each tagged with the caller's view id. A DAO flow of all items is
 * built into a tree and copied into state.collectionList. MoveTo checks that list, so its guard
 * only works once the tree has arrived; adding and renaming read the name from state, so
 * TitleValueChange must come before them.
 */
package com.example.bujoandroid.feature_bujo.presentation.collection

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.bujoandroid.core.AppState
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.feature_bujo.data.data_source.CollectionItemDao
import com.example.bujoandroid.feature_bujo.data.model.Collection_item
import com.example.bujoandroid.feature_bujo.data.repository.CollectionItemRepository
import com.example.bujoandroid.feature_bujo.presentation.tabView.components.SelectItem
import java.util.UUID
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class AddCollectionViewModel @Inject constructor(
    private val collectionItemDao: CollectionItemDao,
    private val collectionItemRepository: CollectionItemRepository,
    appState: AppState,
) : ViewModel() {

    val isPro = appState.isPro

    private val _state = mutableStateOf(AddCollectionState())
    val state: State<AddCollectionState> = _state

    /**
     * Carries the view id once a rename has been saved. With default settings, nothing is replayed
     * to collectors that subscribe later.
     */
    private val _successFlow = MutableSharedFlow<String>()
    val successFlow = _successFlow.asSharedFlow()

    /**
     * Pairs the view id with the new item's id, name and icon, emitted only after the upsert
     * succeeds.
     */
    private val _successAddFlow = MutableSharedFlow<Pair<String, SelectItem>>()
    val successAddFlow = _successAddFlow.asSharedFlow()

    /**
     * Pairs a message key such as "titleEmpty" or "error" with the view id it belongs to.
     */
    private val _showToastFlow = MutableSharedFlow<Pair<String, String>>()
    val showToastFlow = _showToastFlow.asSharedFlow()

    fun onEvent(event: AddCollectionEvent) {
        when (event) {
            is AddCollectionEvent.TitleValueChange -> {
                _state.value = state.value.copy(name = event.name)
            }

            is AddCollectionEvent.OnSend -> {
                onAddItem(event.fatherId, event.viewId)
            }

            is AddCollectionEvent.OnDissMissDone -> {
                // The arguments are positional, so they follow AddCollectionState's parameter
                // order; reordering that class would silently change which field each reset value
                // lands in.
                _state.value = state.value.copy(
                    TextFieldValue(""),
                    "",
                    "",
                    "\u2261",
                    0,
                    0,
                    Utils.getNow(),
                    1
                )
            }

            is AddCollectionEvent.GetData -> {
                getFatherAndSonDataList()
            }

            is AddCollectionEvent.UpDataIsIpen -> {
                viewModelScope.launch {
                    collectionItemRepository.updateIsOpen(event.id, event.isOpen)
                }
            }
            is AddCollectionEvent.DeleteAllItems -> {
                viewModelScope.launch {
                    collectionItemDao.clearAll()
                }
            }

            is AddCollectionEvent.UpDataName -> {
                // The new name comes from the form state, not from the event, so a blank field
                // stops the update with a toast.
                val name = _state.value.name.text
                if (name.isBlank()) {
                    showToast("titleEmpty", event.viewId)
                } else {
                    viewModelScope.launch {
                        collectionItemRepository.updateName(event.id, name)
                        _successFlow.emit(event.viewId)
                    }
                }
            }

            is AddCollectionEvent.UpDataIcon -> {
                viewModelScope.launch {
                    collectionItemRepository.updateIcon(event.id, event.icon)
                }
            }

            is AddCollectionEvent.MoveUpDown -> {
                // The list position becomes the stored order, starting at 1: a three-item list
                // gets 1, 2 and 3, one update per item.
                viewModelScope.launch {
                    event.list.forEachIndexed { index, sortItem ->
                        collectionItemRepository.updateOrder(sortItem.id, (index + 1).toShort())
                    }
                }
            }

            is AddCollectionEvent.MoveTo -> {
                // A collection never goes under itself or one of its own descendants.
                if (isCollectionOrDescendant(state.value.collectionList, event.id, event.fatherId)) return
                // Reached only when the guard above passes.
                viewModelScope.launch {
                    collectionItemRepository.editFatherIdById(
                        event.id,
                        event.fatherId,
                    )
                }
            }

            is AddCollectionEvent.DeleteItem -> {
                viewModelScope.launch {
                    collectionItemRepository.deleteById(event.id)
                }
            }
        }
    }

    fun onAddItem(fatherId: String, viewId: String) {
        val name = _state.value.name.text
        if (name.isBlank()) {
            showToast("titleEmpty", viewId = viewId)
        } else {
            // The empty uuid makes getCollectionItem generate a fresh random id.
            val item = getCollectionItem("", fatherId)
            viewModelScope.launch {
                try {
                    // The sibling count is read before the insert, so the new item is counted out
                    // of its own order.
                    val count = collectionItemDao.getCountByFatherId(fatherId)
                    // Order is one past the sibling count: 0 siblings gives 1, 1 sibling gives 2,
                    // and 3 siblings give 4.
                    item.order = (count + 1).toShort()
                    // Overwrites the order copied from state with the count-based one set just
                    // above.
                    collectionItemRepository.upsertCollectionItem(item)
                    _successAddFlow.emit(Pair(viewId, SelectItem(item.id, item.name, item.icon)))
                } catch (_: Exception) {
                    showToast("error", viewId = viewId)
                }
            }
        }
    }

    fun getCollectionItem(uuid: String, fatherId: String): Collection_item {
        val name = _state.value.name.text
        val color = _state.value.color
        val icon = _state.value.icon
        val is_top = _state.value.is_top
        val is_open = _state.value.is_open
        val add_time = _state.value.add_time
        val order = _state.value.order
        // Any blank string, not just an empty one, counts as no id and gets a new random UUID.
        val newUuid = uuid.ifBlank {
            UUID.randomUUID().toString()
        }
        return Collection_item(
            id = newUuid,
            name = name,
            color = color,
            father_id = fatherId,
            icon = icon,
            is_top = is_top,
            is_open = is_open,
            add_time = add_time,
            order = order
        )
    }

    private val queryParams = MutableStateFlow(Unit)

    @OptIn(ExperimentalCoroutinesApi::class)
    val collectionTreeFlow = queryParams.flatMapLatest {
        collectionItemDao.getAllItems().map { rawList ->
            buildCollectionTree(rawList)
        }
    }.stateIn(
        viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList()
    )

    init {
        // Keep the collection tree in the UI state in sync with the database.
        viewModelScope.launch {
            // Until this delay ends, collectionList keeps its initial value from
            // AddCollectionState.
            delay(400)
            // This collector runs for as long as viewModelScope, so it keeps the stateIn upstream
            // subscribed for the ViewModel's whole life.
            collectionTreeFlow.collect {
                _state.value = state.value.copy(collectionList = it)
            }
        }
    }

    fun getFatherAndSonDataList() {
        queryParams.value = Unit
    }

    /**
     * Emits from a coroutine, so it can be called from non-suspending code such as onEvent.
     */
    fun showToast(message: String, viewId: String) {
        viewModelScope.launch {
            _showToastFlow.emit(Pair(message, viewId))
        }
    }
}
