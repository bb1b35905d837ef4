/*
 * Keeps the year grid's Compose state in sync with a database query chosen by a year time and a
 * sort order. An InitData event stores the new pair in queryParams and records the order,
 * belongTime and timeList. flatMapLatest then switches to the matching DAO flow and cancels the
 * previous one. A collector started in init copies each emitted list into the state.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.year.yearGrid

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.bujoandroid.core.util.TimeHelper
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.feature_bujo.data.data_source.BulletItemDao
import com.example.bujoandroid.feature_bujo.data.model.Bullet_item

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class YearGridViewModel @Inject constructor(
    private val bulletItemDao: BulletItemDao,
) : ViewModel() {

    private val _state = mutableStateOf(YearGridState())
    val state: State<YearGridState> = _state

    /**
     * The placeholder belongTime of 10 means no DAO query runs until updateQuery supplies a real
     * value.
     */
    private val queryParams = MutableStateFlow(Pair(10L, true))

    /**
     * WhileSubscribed(5000) keeps the upstream running for 5 seconds after the last collector
     * stops. The init collector stays subscribed for as long as viewModelScope lives.
     */
    val bulletListFlow: StateFlow<List<Bullet_item>> = queryParams
        .flatMapLatest { (belongTime, ascending) ->
            // 10 is the initial placeholder query and yields an empty list
            if (belongTime.toInt() == 10) {
                flow { emit(emptyList<Bullet_item>()) }
            } else {
                // Turns belongTime into a start and end pair that serve as the DAO query bounds.
                val range = Utils.getStartAndEndTime(4, belongTime)
                if (ascending) {
                    bulletItemDao.getYearGridListAsc(range.first, range.second)
                } else {
                    bulletItemDao.getYearGridListDesc(range.first, range.second)
                }
            }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    init {
        viewModelScope.launch {
            // The first list copied into state is the empty initial value of stateIn.
            bulletListFlow.collect { list ->
                _state.value = state.value.copy(
                    bulletList = list
                )
            }
        }
    }

    fun updateQuery(belongTime: Long, ascending: Boolean) {
        queryParams.value = Pair(belongTime, ascending)
    }

    fun onEvent(event: YearGridEvent) {
        when (event) {
            is YearGridEvent.InitData -> {
                updateQuery(event.belongTime, event.ascending)
                // timeList holds the year's time first, then the values TimeHelper returns for
                // that year.
                _state.value = _state.value.copy(
                    ascending = event.ascending,
                    timeList = listOf(event.belongTime) + TimeHelper.getYearMonth15NoonMillis(event.belongTime),
                    belongTime = event.belongTime
                )
            }
        }
    }
}
