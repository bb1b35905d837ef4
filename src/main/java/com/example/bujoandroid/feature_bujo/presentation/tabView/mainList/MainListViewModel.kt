/*
 * Holds the state of a bullet list screen and keeps it in step with the database through two
 * query-parameter flows. updateQuery writes both holders. bulletListFlow and passCountFlow each
 * switch to a new DAO flow whenever their parameters change. Collectors started in init copy each
 * result into the Compose state. onEvent turns screen events into query changes, in-memory
 * reorders, or a persisted sort. State changes always go through copy, so each write replaces the
 * whole MainListState value.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.mainList

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.feature_bujo.data.data_source.BulletFull
import com.example.bujoandroid.feature_bujo.data.data_source.BulletItemDao
import com.example.bujoandroid.feature_bujo.data.repository.BulletItemRepository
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

//数据请求类
@HiltViewModel
class MainListViewModel @Inject constructor(
    private val bulletItemDao: BulletItemDao,
    private val bulletItemRepository: BulletItemRepository
)
    : ViewModel() {

    // UI
    private val _state = mutableStateOf(MainListState())
    /**
     * Read-only view of _state; only this class writes it.
     */
    val state: State<MainListState> = _state

    // ===== 查询参数 =====
    private val queryParams = MutableStateFlow(
        Triple(10, Utils.getNow(), true)
    )

    /**
     * Public entry for changing the query; InitData also routes through it.
     */
    fun updateQuery(timeType: Int, belongTime: Long, ascending: Boolean) {
        queryParams.value = Triple(timeType, belongTime, ascending)
        // The count query has no sort direction, so ascending is dropped and only timeType and
        // belongTime are passed on.
        queryParamsPassCount.value = Pair(timeType, belongTime) // 和 passCount 查询同步
    }


    // ===== 响应式列表 =====
    @OptIn(ExperimentalCoroutinesApi::class)
    val bulletListFlow: StateFlow<List<BulletFull>> = queryParams
        .flatMapLatest { (timeType, belongTime, ascending) ->

            when (timeType) {

                // 收件箱
                5 -> {
                    if (ascending)
                        // Inbox queries pass only timeType and no time range.
                        bulletItemDao.getListInboxNoPageAsc(timeType)
                    else
                        bulletItemDao.getListInboxNoPageDesc(timeType)
                }

                // ⭐ 不查库，返回空列表
                10 -> {
                    // Emits a single empty list without touching the DAO; this is also the first
                    // result, because the default parameters use 10.
                    flow { emit(emptyList<BulletFull>()) }
                }

                // 其他正常查询
                else -> {
                    // Turns belongTime into a start and end bound for the given timeType.
                    val (startTime, endTime) =
                        Utils.getStartAndEndTime(timeType, belongTime)

                    if (ascending) {
                        bulletItemDao.getListByTimeTypeAndBelongTimeNoPageAsc(
                            timeType,
                            if (timeType == 5) null else startTime,
                            if (timeType == 5) null else endTime,
                        )
                    } else {
                        bulletItemDao.getListByTimeTypeAndBelongTimeNoPageDesc(
                            timeType,
                            if (timeType == 5) null else startTime,
                            if (timeType == 5) null else endTime,
                        )
                    }
                }
            }
        }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            emptyList()
        )

    // 查询参数（不包含 ascending）
    private val queryParamsPassCount =
        MutableStateFlow(Pair(10, Utils.getNow()))

    /**
     * Same switching pattern as the list: timeType 10 gives 0 without a query, and other types
     * pass only the start of the computed range.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val passCountFlow: StateFlow<Int> = queryParamsPassCount
        .flatMapLatest { (timeType, belongTime) ->

            if (timeType == 10) {
                flow { emit(0) }
            } else {

                val (startTime, endTime) =
                    Utils.getStartAndEndTime(timeType, belongTime)

                // ⭐ 这里传的是 timeType 和开始时间
                bulletItemDao.getPassCountByTimeTypeAndBelongTimeFlow(
                    timeType,
                    startTime
                )
            }
        }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            0
        )


    // ===== 同步 UI =====
    init {
        // Keeps bulletListFlow subscribed for the life of the view model. Each list clears
        // ascendingChange and raises listVersion only when InitData has set that flag. For
        // example, at version 3 a direction flip gives version 4 on the next list, and later lists
        // keep 4.
        viewModelScope.launch {
            bulletListFlow.collect { list ->

                _state.value = state.value.copy(
                    bulletFullList = list,
                    ascendingChange = false,

                    // ✅ 关键：只有方向变化时才刷新
                    listVersion = if (_state.value.ascendingChange) {
                        _state.value.listVersion + 1
                    } else {
                        _state.value.listVersion
                    }
                )

            }
        }
        // Writes only passCount, so it never disturbs the list fields written by the other
        // collector.
        viewModelScope.launch {
            passCountFlow.collect { count ->
                _state.value = state.value.copy(passCount = count)
            }
        }
    }

    fun onEvent(event: MainListEvent) {
        when (event) {

            is MainListEvent.InitData -> {
                // ⭐ 只有方向真的变化时才刷新
                if (event.ascending != _state.value.ascending) {
                    // Set before updateQuery, so the flag is already in place when the list for
                    // the new parameters reaches the collector.
                    _state.value = state.value.copy(
                        ascendingChange = true
                    )
                }

                updateQuery(
                    timeType = event.timeType,
                    belongTime = event.belongTime,
                    ascending = event.ascending
                )

                // ⭐ UI 状态同步
                _state.value = state.value.copy(
                    ascending = event.ascending,
                    timeType = event.timeType,
                    belongTime = event.belongTime
                )
            }
            is MainListEvent.OnSort -> {
                // Replaces the list in memory only, while items are being dragged; nothing is
                // saved until OnSortEnd.
                _state.value = state.value.copy(bulletFullList = event.list)
            }
            is MainListEvent.OnSortEnd -> {
                // sort suspends, so it runs in viewModelScope on the list the OnSort events left
                // in state.
                viewModelScope.launch {
                    sort(_state.value.bulletFullList)
                }
            }
        }
    }

    /**
     * Reads list[0], so the list must not be empty. order is written so that the stored direction
     * reproduces the on-screen order. For three items: ascending gives 3, 2, 1 and descending
     * gives 1, 2, 3.
     */
    suspend fun sort(list: List<BulletFull>) {
        val size = list.size
        val ascending = _state.value.ascending

        // 取第一项的 action_time
        val actionTime = list[0].bullet.action_time
        // Changes each bullet in place and returns the same objects for the update.
        val updatedBullets = list.mapIndexed { index, bulletFull ->
            val bullet = bulletFull.bullet
            // 1. 更新 order（ascending 决定方向）
            bullet.order = if (ascending) {
                (size - index).toShort()
            } else {
                (index + 1).toShort()
            }

            // 2. 所有项统一使用同一个 actionTime
            bullet.action_time = actionTime

            bullet
        }

        // All rewritten bullets are saved in one repository call.
        bulletItemRepository.updateAll(updatedBullets)
    }
}
