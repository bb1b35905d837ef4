/*
 * Turns type-list query parameters into a live list of bullets and mirrors that list into Compose
 * state for the screen. Callers push parameters through updateQuery or setData. Each write to
 * queryFlow restarts the DAO query, using the ascending or descending variant. The result is
 * collected in init and copied into TypeListState.bulletFullList. The first parameter set has type
 * -1, so nothing loads until a caller supplies a real type.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.typeList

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
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class TypeListViewModel @Inject constructor(
    private val bulletItemDao: BulletItemDao
) : ViewModel() {
    private val _state = mutableStateOf(TypeListState())
    val state: State<TypeListState> = _state

    /**
     * Positional order is isFinish, type, timeType, startTime, endTime, asc, offset, limit, with
     * an unbounded time window.
     */
    private val queryFlow =
        MutableStateFlow(TypeListQueryParam(true, -1, -1, 0L, Long.MAX_VALUE, false, 0, 500))
    private val bulletListFlow = queryFlow
        // no query runs until a type has been chosen
        .filter { it.type != -1 }
        .flatMapLatest { param ->
            if (param.asc)
                bulletItemDao.getTypeListFlowAsc(
                    isFinish = param.isFinish,
                    type = param.type,
                    timeType = param.timeType,
                    startTime = param.startTime,
                    endTime = param.endTime,
                    offset = param.offset * param.limit,
                    limit = param.limit
                )
            else
                bulletItemDao.getTypeListFlowDesc(
                    isFinish = param.isFinish,
                    type = param.type,
                    timeType = param.timeType,
                    startTime = param.startTime,
                    endTime = param.endTime,
                    offset = param.offset * param.limit,
                    limit = param.limit
                )
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = emptyList()
        )

    init {
        // This collector lives as long as viewModelScope, which keeps the shared flow subscribed
        // and copies every emitted list into state.
        viewModelScope.launch {
            getBulletListFlow().collect { list ->
                _state.value = state.value.copy(
                    bulletFullList = list
                )
            }
        }
    }

    fun getBulletListFlow(): StateFlow<List<BulletFull>> {
        return bulletListFlow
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
        // The type goes into both currentType and typeTagCollActionData so the two agree. With
        // type -1 the filter drops the query and the last list stays.
        _state.value = state.value.copy(
            currentType = type,
            typeTagCollActionData = state.value.typeTagCollActionData.copy(type = type)
        )
        queryFlow.value = TypeListQueryParam(
            isFinish,
            type,
            timeType,
            start,
            end,
            asc,
            offset,
            limit
        )
    }

    fun setData(data: TypeTagCollActionData) {
        _state.value = state.value.copy(
            typeTagCollActionData = data
        )
        // The state changes at once, but the query waits 300 ms. Each call starts its own
        // coroutine, and none of them is cancelled.
        viewModelScope.launch {
            delay(300L)
            val (start, end) =
                if (data.timeType == -1 || data.belongTime == 0L)
                    0L to Long.MAX_VALUE
                else
                    Utils.getStartAndEndTime(data.timeType, data.belongTime)
            queryFlow.value = TypeListQueryParam(
                isFinish = data.isShowCompleted,
                type = data.type,
                timeType = data.timeType,
                startTime = start ?: 0L,
                endTime = end ?: Long.MAX_VALUE,
                asc = data.asc,
                offset = data.offset,
                limit = data.limit
            )
        }
    }
}
