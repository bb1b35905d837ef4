/*
 * Drives the collection list screen. Query parameters go into a state flow, which switches to an
 * ascending or descending DAO flow and copies each result into the Compose state. updateQuery sets
 * the parameters directly, while setData stores filter settings and derives a time range first.
 * The DAO calls read the collection id from state, so it must be set before the parameters change.
 */
package com.example.bujoandroid.feature_bujo.presentation.collection.collList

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
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class CollListViewModel @Inject constructor(
    private val bulletItemDao: BulletItemDao
) : ViewModel() {

    private val _state = mutableStateOf(CollListState())
    val state : State<CollListState> = _state

    /**
     * This starts with type -2, which the filter below drops, so no database query runs until
     * updateQuery or setData sets another type.
     */
    private val queryFlow = MutableStateFlow(
        TypeListQueryParam(
            isFinish = true,
            type = -2,
            timeType = -1,
            startTime = 0,
            endTime = Long.MAX_VALUE,
            asc = false,
            offset = 0,
            limit = 500
        )
    )

    //集合条目列表数据流
    val bulletListFlow = queryFlow
        .filter {
            it.type != -2
        }.flatMapLatest { param ->
            // 只在数据真正发生变化时重新订阅底层数据库

            if (param.asc) {
                // offset is a page index: offset 2 with limit 500 skips 1000 rows. collId comes
                // from state when the parameters arrive, not from the parameters.
                bulletItemDao.getCollListFlowAsc(
                    isFinish = param.isFinish, type = param.type, timeType = param.timeType,
                    startTime = param.startTime, endTime = param.endTime,
                    offset = param.offset * param.limit, limit = param.limit, collId = state.value.collId
                )
            } else {
                bulletItemDao.getCollListFlowDesc(
                    isFinish = param.isFinish, type = param.type, timeType = param.timeType,
                    startTime = param.startTime, endTime = param.endTime,
                    offset = param.offset * param.limit, limit = param.limit, collId = state.value.collId
                )
            }
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = emptyList()
        )


    init {
        viewModelScope.launch {
            // This collector keeps the shared flow subscribed for the view model's lifetime, so
            // the five-second WhileSubscribed timeout never stops the DAO flow while the view
            // model lives.
            bulletListFlow.collect { bulletList ->
                _state.value = state.value.copy(
                    bulletFullList = bulletList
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
        limit: Int,
        collId: String
    ) {
        // collId is written before queryFlow changes because the flatMapLatest block reads it from
        // state when the new parameters arrive.
        _state.value = state.value.copy(
            collId = collId
        )
        queryFlow.value = TypeListQueryParam(
            isFinish, type, timeType, start, end, asc, offset, limit
        )
    }

    fun setData(data: TypeTagCollActionData) {
        _state.value = state.value.copy(
            typeTagCollActionData = data
        )
        viewModelScope.launch {
            // Each call launches its own delayed coroutine, and calls within 300 ms are not
            // cancelled. Each one still emits, and flatMapLatest keeps only the last DAO flow.
            delay(300)
            var start : Long = 0L
            var end : Long = Long.MAX_VALUE
            // A range is computed only when both a time type and a belong time are set. The
            // defaults (-1, 0L) leave the query spanning 0 to Long.MAX_VALUE.
            if (data.timeType != -1 && data.belongTime != 0L){
                val range = Utils.getStartAndEndTime(data.timeType, data.belongTime)
                // Null bounds from Utils fall back to these open ends.
                start = range.first?: 0L
                end = range.second?: Long.MAX_VALUE
            }

            // queryFlow 会被唯一触发底层数据库更新
            queryFlow.value = TypeListQueryParam(
                isFinish = data.isShowCompleted,
                type = data.type,
                timeType = data.timeType,
                startTime = start,
                endTime = end,
                asc = data.asc,
                offset = data.offset,
                limit = data.limit
            )
        }
    }

}
