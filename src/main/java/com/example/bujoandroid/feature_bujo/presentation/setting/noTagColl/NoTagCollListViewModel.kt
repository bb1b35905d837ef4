/*
 * Drives a paged, filtered bullet list for a Compose screen. updateQuery, or setData after a short
 * delay, sets the query in queryFlow, and each new value cancels the previous DAO flow and starts
 * the ascending or descending query. init collects the results and copies them into
 * bulletFullList, so the screen reads them only through state.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.noTagColl

import android.util.Log
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.feature_bujo.data.data_source.BulletFull
import com.example.bujoandroid.feature_bujo.data.data_source.BulletItemDao
import com.example.bujoandroid.feature_bujo.presentation.components.typeTagColl.TypeListQueryParam
import com.example.bujoandroid.feature_bujo.presentation.components.typeTagColl.TypeTagCollActionData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class NoTagCollListViewModel @Inject constructor(
    private val bulletItemDao: BulletItemDao,
) : ViewModel() {

    private val _state = mutableStateOf(NoTagCollListState())
    val state: State<NoTagCollListState> = _state

    /**
     * The placeholder type -2 is dropped by the filter below, so no DAO query runs until
     * updateQuery or setData sets a real type.
     */
    private val queryFlow = MutableStateFlow(
        TypeListQueryParam(true, -2, -1, 0L, Long.MAX_VALUE, false, 0, 500)
    )

    // The initial query has type -2 and is skipped until real data is set
    @OptIn(ExperimentalCoroutinesApi::class)
    val bulletListFlow: StateFlow<List<BulletFull>> = queryFlow.filter { it.type != -2 }.flatMapLatest { param ->
        Log.d("bulletListFlow", param.toString())
        // offset is a page index: limit * offset rows are skipped, so limit 500 with offset 2
        // skips 1000 rows.
        if (param.asc) {
            bulletItemDao.getNoTagCollListFlowAsc(
                param.isFinish,
                param.type,
                param.timeType,
                param.startTime,
                param.endTime,
                param.limit * param.offset,
                param.limit
            )
        } else {
            bulletItemDao.getNoTagCollListFlowDesc(
                param.isFinish,
                param.type,
                param.timeType,
                param.startTime,
                param.endTime,
                param.limit* param.offset,
                param.limit
            )
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), emptyList())

    /**
     * Collecting in viewModelScope keeps a subscriber while the ViewModel lives, so
     * WhileSubscribed never stops the upstream, and each emitted list replaces bulletFullList.
     */
    init {
        viewModelScope.launch {
            bulletListFlow.collect {
                Log.d("bulletListFlow2", it.toString())
                _state.value = state.value.copy(
                    bulletFullList = it
                )
            }
        }
    }

    fun updateQuery(
        isFinish: Boolean,
        type: Int,
        timeType: Int,
        start: Long?,
        end: Long?,
        asc: Boolean,
        offset: Int,
        limit: Int
    ) {
        // isFirst turns false as soon as a query is requested, before any results arrive.
        _state.value = state.value.copy(
            isFirst = false,
        )
        queryFlow.value = TypeListQueryParam(
            isFinish, type, timeType, start, end, asc, offset, limit
        )
    }

    fun setData(data: TypeTagCollActionData) {
        _state.value = state.value.copy(typeTagCollActionData = data)
        viewModelScope.launch {
            // Each call launches its own delayed coroutine, so with rapid calls the last one to
            // finish sets the final query.
            delay(300L)
            var startTime = 0L
            var endTime = Long.MAX_VALUE
            // With timeType -1 or belongTime 0, the window stays 0 to Long.MAX_VALUE. Otherwise
            // each bound from Utils replaces its default only when it is non-null.
            if (data.timeType != -1 && data.belongTime != 0L) {
                val (a, b) = Utils.getStartAndEndTime(data.timeType, data.belongTime)
                if (a != null) {
                    startTime = a
                }
                if (b != null) {
                    endTime = b
                }
            }
            queryFlow.value = TypeListQueryParam(
                isFinish = data.isShowCompleted,
                type = data.type,
                timeType = data.timeType,
                startTime = startTime,
                endTime = endTime,
                asc = data.asc,
                offset = data.offset,
                limit = data.limit
            )
        }
    }
}
