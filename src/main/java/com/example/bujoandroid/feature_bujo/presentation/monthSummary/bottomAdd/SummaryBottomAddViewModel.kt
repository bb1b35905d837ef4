/*
 * A Hilt view model backs a sheet that creates or edits one month-summary item. The UI sends
 * events to onEvent, which replaces an immutable SummaryBottomAddState held in Compose state.
 * InitData either loads an existing item from the DAO in a coroutine or seeds a new one with a
 * random UUID. AddItem launches onAddItem, which builds the entity with getSummaryItem, may first
 * delete items of the current summary type for the period, upserts the entity through the
 * repository, and signals dismissal through onDissMissClick.
 */
package com.example.bujoandroid.feature_bujo.presentation.monthSummary.bottomAdd

import android.util.Log
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.bujoandroid.core.AppState
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.feature_bujo.data.data_source.MonthSummaryItemDao
import com.example.bujoandroid.feature_bujo.data.model.Month_summary_item
import com.example.bujoandroid.feature_bujo.data.repository.MonthSummaryItemRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SummaryBottomAddViewModel @Inject constructor(
    private val monthSummaryItemDao: MonthSummaryItemDao,
    private val monthSummaryItemRepository: MonthSummaryItemRepository,
    appState: AppState
) : ViewModel() {
    /**
     * Mutable backing state written only inside this class; state below exposes it read-only to
     * the UI.
     */
    private val _state =
        mutableStateOf(
            SummaryBottomAddState()
        )

    val state: State<SummaryBottomAddState> = _state
    val isPro: StateFlow<Boolean> = appState.isPro

    /**
     * Read at save time, so the saved item's type_id is whatever this flow holds then, not the
     * type_id stored in the state.
     */
    val monthSummaryTypeId: StateFlow<String> = appState.monthSummaryTypeId

    fun onEvent(event: SummaryBottomAddEvent) {
        when (event) {
            is SummaryBottomAddEvent.TitleValueChange -> {
                _state.value = state.value.copy(
                    title = event.title
                )
            }

            is SummaryBottomAddEvent.InitData -> {
                _state.value = state.value.copy(
                    belong_time = event.belongTime
                )
                // An empty summaryId means a new item; otherwise the existing row is loaded
                // asynchronously.
                if (event.summaryId.isNotEmpty()) {
                    viewModelScope.launch {
                        // If no row matches, only the belong_time set just above stays in the
                        // state.
                        monthSummaryItemDao.getItemById(event.summaryId)?.let {monthSummary->
                            val summary = monthSummary.summary
                            _state.value = state.value.copy(
                                id = event.summaryId,
                                title = TextFieldValue(summary.title),
                                belong_time = summary.belong_time,
                                add_time = summary.add_time,
                                is_important = summary.is_important,
                                desc = summary.desc,
                                desc_ns = summary.desc_ns ?: "",
                                type_id = summary.type_id
                            )
                        }
                        // Runs whether or not the lookup found a row, so the sheet leaves its
                        // loading state in both cases.
                        _state.value = state.value.copy(
                            isInitFiinsh = true
                        )
                    }
                } else {
                    // A new item gets a fresh random id, which onAddItem later uses as the entity
                    // id.
                    val id = UUID.randomUUID().toString()
                    _state.value = state.value.copy(
                        id = id,
                        title = TextFieldValue(""),
                        add_time = Utils.getNow(),
                        is_important = false,
                        isInitFiinsh = true,
                        desc_ns = "",
                        desc = "",
                        type_id = "daily_summary"
                    )
                }
            }

            // Clears the dismiss signal after the UI has acted on it, so a later successful save
            // can raise it again.
            SummaryBottomAddEvent.ChangeDimiss -> {
                _state.value = state.value.copy(
                    onDissMissClick = false
                )

            }

            // The save runs in viewModelScope, so it is cancelled if the view model is cleared.
            SummaryBottomAddEvent.AddItem -> {
                viewModelScope.launch {
                    onAddItem()
                }
            }

            SummaryBottomAddEvent.ChangeImportant -> {
                val isImportant = !state.value.is_important
                _state.value = state.value.copy(
                    is_important = isImportant
                )
            }
        }
    }

    suspend fun onAddItem() {
        // The pair's first element becomes the lower bound and its second element the upper bound
        // passed to deleteItemsByBelongTime.
        val time = Utils.getStartAndEndTime(1,_state.value.belong_time)
        val belongTime = time.first
        val endTime = time.second
        val id = _state.value.id
        // The loading flag is set before any suspending work, and both the success branch and the
        // catch branch clear it.
        _state.value = state.value.copy(isAddBtnLoading = true)
        val item = getSummaryItem(id)
        try {
            // When the item's type differs from the current summary type, clear that type's items for the period first
            if (_state.value.type_id != monthSummaryTypeId.value) {
                monthSummaryItemRepository.deleteItemsByBelongTime(belongTime,endTime,monthSummaryTypeId.value)
            }
            monthSummaryItemRepository.upsertMonthSummaryItem(item)
            _state.value = state.value.copy(isAddBtnLoading = false, onDissMissClick = true)

        } catch (e: Exception) {
            // Errors are only logged at debug level under the tag "Exception"; nothing is
            // rethrown.
            Log.d("Exception", e.toString())
            // onDissMissClick stays false on failure, so the sheet is not treated as done.
            _state.value = state.value.copy(isAddBtnLoading = false)
        }

    }

    /**
     * Builds the entity from the current state snapshot. image is always null, and type_id comes
     * from monthSummaryTypeId. For example, if desc_ns is "<br>", both desc_ns and desc are
     * derived from an empty string.
     */
    fun getSummaryItem(uuid: String):Month_summary_item {
        val title = _state.value.title.text
        var rawDesc = _state.value.desc_ns
        // An editor holding only a line break counts as empty
        if (rawDesc == "<br>") {
            rawDesc = ""
        }
        // desc keeps a plain-text copy of the editor's HTML, while desc_ns stores the raw markup.
        val desc = Utils.htmlToPlainText(rawDesc)
        return Month_summary_item(
            id = uuid,
            title = title,
            belong_time = _state.value.belong_time,
            add_time = _state.value.add_time,
            is_important = _state.value.is_important,
            desc_ns = rawDesc,
            desc = desc,
            image = null,
            type_id = monthSummaryTypeId.value
        )
    }
}
