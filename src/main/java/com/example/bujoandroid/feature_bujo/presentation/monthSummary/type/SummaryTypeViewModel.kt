/*
 * Backs a screen for choosing and managing month summary types. A DAO flow of stored types and the
 * default name from AppState are combined into the state list, with a built-in entry always placed
 * first. UI events edit a form (addEditId, addEditName, addEditOrder) held in state. Saving,
 * reordering and deleting go through the repository, while the selected type, the built-in entry's
 * name and the show-top flag are kept in AppState.
 */
package com.example.bujoandroid.feature_bujo.presentation.monthSummary.type

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.bujoandroid.core.AppState
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.feature_bujo.data.data_source.MonthSummaryTypeListDao
import com.example.bujoandroid.feature_bujo.data.model.Month_summary_type_list
import com.example.bujoandroid.feature_bujo.data.repository.MonthSummaryTypeListRepository
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SummaryTypeViewModel @Inject constructor(
    private val monthSummaryTypeListDao: MonthSummaryTypeListDao,
    private val monthSummaryTypeListRepository: MonthSummaryTypeListRepository,
    private val appState: AppState
) : ViewModel() {

    private val _state = mutableStateOf(SummaryTypeState())
    val state: State<SummaryTypeState> = _state
    val isPro = appState.isPro
    val chooseTypeId = appState.monthSummaryTypeId
    val monthSummaryDefaultName = appState.monthSummaryDefaultName
    val monthSummaryShowTop = appState.monthSummaryShowTop
    /**
     * Starts as an empty list; the DAO query stays active for five seconds after the last
     * collector leaves, and the init collector keeps it subscribed for as long as viewModelScope
     * is active.
     */
    val listFlow = monthSummaryTypeListDao.getAllList().stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5_000),
        initialValue = emptyList()
    )

    init {
        viewModelScope.launch {
            // The built-in daily summary entry always comes first, named after the stored default name
            combine(listFlow, monthSummaryDefaultName) { list, name ->
                listOf(Month_summary_type_list(
                    id = "daily_summary",
                    add_time = Utils.now,
                    order = 0,
                    name = name
                )) + list.filter { it.id != "daily_summary" }
            }.collect {
                // Each emission from either flow replaces the whole list, so a renamed default or
                // a database change appears without other refresh calls.
                _state.value = _state.value.copy(list = it)
            }
        }
    }

    fun onEvent(event: SummaryTypeEvent) {
        when (event) {
            is SummaryTypeEvent.TitleValueChange -> {
                _state.value = _state.value.copy(addEditName = event.name)
            }
            is SummaryTypeEvent.OnSend -> {
                onAddItem()
            }
            is SummaryTypeEvent.OnDissMissDone -> {
                // A fresh random id makes the next save insert a new row instead of overwriting
                // the item that was just edited.
                _state.value = _state.value.copy(
                    addEditId = UUID.randomUUID().toString(),
                    addEditName = TextFieldValue(""),
                    onDissMissClick = false,
                    addEditOrder = 1
                )
            }
            is SummaryTypeEvent.ChangeDefaultId -> {
                // The choice is saved in AppState rather than in this state, so it is exposed
                // through chooseTypeId.
                appState.updateMonthSummaryTypeId(event.typeId)
            }
            is SummaryTypeEvent.ChangeIsShowTop -> {
                appState.updateMonthSummaryShowTop(event.bool)
            }
            is SummaryTypeEvent.OnSortEnd -> {
                viewModelScope.launch {
                    sort(event.list)
                }
            }
            is SummaryTypeEvent.DeleteItem -> {
                viewModelScope.launch {
                    monthSummaryTypeListRepository.deleteById(event.id)
                    if (event.change) {
                        // When change is set, the selection falls back to the built-in id, which
                        // the combined list always contains.
                        appState.updateMonthSummaryTypeId("daily_summary")
                    }
                }
            }
            is SummaryTypeEvent.EditClick -> {
                _state.value = _state.value.copy(
                    addEditName = TextFieldValue(event.name),
                    addEditId = event.id,
                    addEditOrder = event.order,
                    isEditClick = true
                )
            }
        }
    }

    fun clearData() {
        _state.value = _state.value.copy(
            addEditId = UUID.randomUUID().toString(),
            addEditName = TextFieldValue(""),
            isEditClick = false,
            addEditOrder = 1
        )
    }

    // Earlier positions get higher order values
    suspend fun sort(list: List<Month_summary_type_list>) {
        // Items are changed in place before being saved. For a list of three, the orders become 3,
        // 2 and 1.
        list.forEachIndexed { i, item -> item.order = (list.size - i).toShort() }
        monthSummaryTypeListRepository.updateAll(list)
    }

    fun onAddItem() {
        val name = _state.value.addEditName.text
        // Blank or whitespace-only names are rejected and nothing is written.
        if (name.isBlank()) {
            showToast("titleEmpty")
            return
        }
        // The built-in entry is filtered out of stored rows and its name comes from AppState, so
        // editing it only updates that name.
        if (_state.value.addEditId == "daily_summary") {
            appState.updateMonthSummaryDefaultName(name)
            _state.value = _state.value.copy(onDissMissClick = true)
            return
        }
        viewModelScope.launch {
            try {
                monthSummaryTypeListRepository.upsertMonthSummaryTypeList(
                    Month_summary_type_list(
                        id = _state.value.addEditId,
                        add_time = Utils.now,
                        order = _state.value.addEditOrder,
                        name = name
                    )
                )
                // A newly added type becomes the selected type, while edits leave the current
                // selection unchanged.
                if (!_state.value.isEditClick){
                    appState.updateMonthSummaryTypeId(_state.value.addEditId)
                }
                // onDissMissClick is set only after the upsert succeeds. On failure it stays false and
                // the error toast is shown.
                _state.value = _state.value.copy(onDissMissClick = true)
            } catch (e: Exception) {
                showToast("error")
            }
        }
    }

    /**
     * Both helpers only replace toastMessage. Clearing it lets the same message be set again as a
     * new state value.
     */
    fun showToast(message: String) { _state.value = _state.value.copy(toastMessage = message) }
    fun clearToast() { _state.value = _state.value.copy(toastMessage = "") }
}
