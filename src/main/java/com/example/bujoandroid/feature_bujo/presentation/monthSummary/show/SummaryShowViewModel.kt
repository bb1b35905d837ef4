/*
 * Loads and exposes the month summary items for a chosen time and type. An InitData event records
 * the time and type in state and pushes them into queryParams. itemListFlow then switches to a
 * matching DAO query, and the collector started in init copies each emitted list into
 * state.itemList.
 */
package com.example.bujoandroid.feature_bujo.presentation.monthSummary.show

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.bujoandroid.core.AppState
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.feature_bujo.data.data_source.MonthSummaryItemDao
import com.example.bujoandroid.feature_bujo.data.data_source.SummaryFull
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SummaryShowViewModel @Inject constructor(
    private val monthSummaryItemDao: MonthSummaryItemDao,
    appState: AppState
): ViewModel(){
    private val _state = mutableStateOf(SummaryShowState())
    val state: State<SummaryShowState> = _state

    val monthSummaryTypeId: StateFlow<String> = appState.monthSummaryTypeId

    /**
     * Current (time, type) query; the "NoData" type means nothing has been requested yet, so the
     * list stays empty until an InitData event arrives.
     */
    private val queryParams = MutableStateFlow<Pair<Long, String>>(Pair(Utils.now, "NoData"))

    /**
     * flatMapLatest cancels the previous DAO flow on every parameter change, so results for an
     * older time or type cannot overwrite newer ones.
     */
    val itemListFlow: StateFlow<List<SummaryFull>> = queryParams.flatMapLatest { (time, type) ->
            if (type == "NoData") {
                flow { emit(emptyList()) }
            } else {
                val (start, end) = Utils.getStartAndEndTime(1, time)
                monthSummaryItemDao.getItemListByBelongTime(start, end, type)
            }
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = emptyList()
        )

    /**
     * This collector lives as long as viewModelScope, so itemListFlow always has a subscriber and
     * the WhileSubscribed timeout never stops the query while the ViewModel exists.
     */
    init {
        viewModelScope.launch {
            itemListFlow.collect {flow ->
                _state.value = _state.value.copy(
                    itemList = flow
                )
            }
        }
    }
    /**
     * StateFlow ignores a value equal to the current one, so sending the same time and type again
     * does not restart the query.
     */
    fun updateQuery(belongTime: Long, typeId: String) {
        queryParams.value = Pair(belongTime, typeId)
    }

    fun onEvent(event: SummaryShowEvent){
        when(event){
            is SummaryShowEvent.InitData -> {
                // belongTime and typeId update at once, while itemList changes only when the new
                // query emits.
                _state.value = state.value.copy(
                    belongTime = event.belongTime,
                    typeId = event.typeId
                )
                viewModelScope.launch {
                    updateQuery(event.belongTime, event.typeId)
                }
            }
        }
    }

}
