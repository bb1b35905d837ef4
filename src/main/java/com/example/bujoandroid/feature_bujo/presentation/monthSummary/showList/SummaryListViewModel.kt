/*
 * Holds the list screen state and loads one month's summary items of one type from the DAO.
 * InitData stores the inputs, rebuilds the time list, then pushes a new pair into queryParams.
 * flatMapLatest switches to a fresh DAO query and drops the previous one. The init collector
 * copies each emitted list into state.itemList, so the UI reads only state.
 */
package com.example.bujoandroid.feature_bujo.presentation.monthSummary.showList

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.bujoandroid.core.AppState
import com.example.bujoandroid.core.util.TimeHelper
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.feature_bujo.data.data_source.MonthSummaryItemDao
import com.example.bujoandroid.feature_bujo.data.model.Month_summary_item
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class SummaryListViewModel @Inject constructor(
    private val monthSummaryItemDao: MonthSummaryItemDao,
    appState: AppState
) : ViewModel() {

    // 状态变量管理
    private val _state: MutableState<SummaryListState> = mutableStateOf(SummaryListState())
    /**
     * Exposed read-only, so only this view model writes the state.
     */
    val state: State<SummaryListState> = _state
    val monthSummaryTypeId = appState.monthSummaryTypeId
    val monthSummaryShowTop = appState.monthSummaryShowTop

    // 使用 StateFlow 传递查询参数
    private val queryParams = MutableStateFlow(Pair(Utils.now, "NoData"))
    /**
     * WhileSubscribed(5000) would stop the upstream query five seconds after the last collector
     * leaves, but the init collector stays subscribed for the view model's whole life.
     */
    val itemListFlow: StateFlow<List<Month_summary_item>> = queryParams
        .flatMapLatest { (belongTime, typeId) ->
            if (typeId == "NoData") {
                // "NoData", the initial type id, yields a single empty list without touching the
                // database.
                flow { emit(emptyList<Month_summary_item>()) }
            } else {
                val (startOfMonth, endOfMonth) = Utils.getStartAndEndTime(3, belongTime)
                monthSummaryItemDao.getItemListByBelongTimeNoFull(
                    startOfMonth,
                    endOfMonth,
                    typeId
                )
            }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    init {
        viewModelScope.launch {
            // Runs until viewModelScope is cancelled, so itemList mirrors the latest query result.
            itemListFlow.collect { items ->
                _state.value = state.value.copy(itemList = items)
            }
        }
    }

    // 函数用于更新查询参数
    fun updateQuery(belongTime: Long, typeId: String) {
        queryParams.value = Pair(belongTime, typeId)
    }

    fun onEvent(event: SummaryListEvent) {
        when (event) {
            is SummaryListEvent.InitData -> {
                _state.value = state.value.copy(
                    belongTime = event.belongTime,
                    typeId = event.typeId
                )

                val newTimeList = TimeHelper.getMonthNoonLongArray(event.belongTime).toList()
                viewModelScope.launch {
                    // Lists compare by content, so a repeated InitData for the same month skips
                    // this state write.
                    if (_state.value.timeList != newTimeList) {
                        _state.value = state.value.copy(
                            timeList = newTimeList
                        )
                    }
                    // An equal pair emits nothing, because MutableStateFlow drops equal values, so
                    // the same inputs do not re-query.
                    updateQuery(event.belongTime, event.typeId)
                }
            }
        }
    }
}
