/*
 * Turns one search text into two live result lists, bullets and month summaries, and mirrors both
 * into a Compose state object. Text from onEvent or updateQuery goes into two string flows. Each
 * flow switches to a new DAO search stream whenever the text changes. The collectors in init copy
 * each result list into SearchState.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.search

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.bujoandroid.core.AppState
import com.example.bujoandroid.feature_bujo.data.data_source.BulletFull
import com.example.bujoandroid.feature_bujo.data.data_source.BulletItemDao
import com.example.bujoandroid.feature_bujo.data.data_source.MonthSummaryItemDao
import com.example.bujoandroid.feature_bujo.data.data_source.SummaryWithType
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SearchViewModel @Inject constructor(
    private val bulletItemDao: BulletItemDao,
    private val monthSummaryItemDao: MonthSummaryItemDao,
    private val appState: AppState
) : ViewModel() {

    /**
     * Written only by the two collectors in init; each copy replaces one list field and keeps the
     * other.
     */
    private val _state = mutableStateOf(SearchState())
    val state: State<SearchState> = _state

    val monthSummaryDefaultName: StateFlow<String> = appState.monthSummaryDefaultName

    private val queryParams = MutableStateFlow("")
    private val summaryQueryParams = MutableStateFlow("")

    // A blank query yields an empty result instead of hitting the database
    val bulletListFlow: StateFlow<List<BulletFull>> = queryParams
        .flatMapLatest { param ->
            if (param.isBlank()) {
                flow { emit(emptyList()) }
            } else {
                // flatMapLatest cancels the previous DAO stream when the text changes, so only
                // results for the newest query arrive.
                bulletItemDao.searchByText(param)
            }
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = emptyList()
        )

    val monthSummaryListFlow: StateFlow<List<SummaryWithType>> = summaryQueryParams
        .flatMapLatest { param ->
            if (param.isBlank()) {
                // Whitespace-only text such as "  " counts as blank, so it clears the list without
                // querying.
                flow { emit(emptyList()) }
            } else {
                monthSummaryItemDao.searchByText(param)
            }
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = emptyList()
        )

    init {
        // These collectors keep both StateFlows subscribed while viewModelScope is active, so the
        // five-second WhileSubscribed timeout does not stop them during that time.
        viewModelScope.launch {
            bulletListFlow.collect { list ->
                _state.value = state.value.copy(bulletFullList = list)
            }
        }
        viewModelScope.launch {
            monthSummaryListFlow.collect { list ->
                _state.value = state.value.copy(monthSummaryList = list)
            }
        }
    }

    fun updateQuery(text: String) {
        queryParams.value = text
        // Both flows get the same text, so a blank query clears both lists.
        summaryQueryParams.value = text
    }

    fun onEvent(event: SearchEvent) {
        when(event) {
            is SearchEvent.OnSearch -> {
                updateQuery(event.text)
            }
        }
    }
}
