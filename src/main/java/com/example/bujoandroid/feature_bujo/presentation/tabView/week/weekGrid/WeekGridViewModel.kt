/*
 * Loads the bullet items for a chosen week and keeps them in Compose state for the grid screen. An
 * InitData event writes the time and sort order into queryParams and sets timeList and belongTime
 * at once. transformLatest then switches to the matching DAO query, and the collector started in
 * init copies each emitted list into state. Between those steps, bulletList may still hold the
 * previous query's items.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.week.weekGrid

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.bujoandroid.core.util.TimeHelper
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.feature_bujo.data.data_source.BulletItemDao
import com.example.bujoandroid.feature_bujo.data.model.Bullet_item
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class WeekGridViewModel @Inject constructor(
    private val bulletItemDao: BulletItemDao
) : ViewModel() {

    /**
     * Both the init collector and onEvent write this; each write copies the current value, so the
     * fields the other one set are kept.
     */
    private val _state: MutableState<WeekGridState> = mutableStateOf(WeekGridState())
    val state: State<WeekGridState> = _state
    //查询条件：用于触发数据重载
    private val queryParams = MutableStateFlow(Pair(10L, true))

    // 使用 transformLatest 根据查询条件切换数据源
    val bulletListFlow: StateFlow<List<Bullet_item>> = queryParams.transformLatest { (belongTime, ascending) ->
        val itemList = if (belongTime.toInt() == 10) {
            // 初始占位条件，直接发送空列表
            flow { emit(emptyList<Bullet_item>()) }
        } else {
            // The pair's first and second values are passed to the DAO as the start and end bounds
            // of the query.
            val period = Utils.getStartAndEndTime(2, belongTime)
            // 仅在此处选择 DAO 方法，减少重复逻辑
            if (ascending) {
                bulletItemDao.getWeekGridListAsc(period.first, period.second)
            } else {
                bulletItemDao.getWeekGridListDesc(period.first, period.second)
            }
        }
        // 直接将生成的流发射出去。transformLatest 会自动处理切换和取消
        emitAll(itemList)
    }.stateIn(
        scope = viewModelScope,
        // 保持这个时间，防止配置发生变化（如屏幕旋转）时列表重新加载
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = emptyList()
    )

    // 初始化时只需要收集这个单一的 Flow
    init {
        // This collector counts as a subscriber to the WhileSubscribed flow, so the DAO query
        // stays active for as long as viewModelScope is alive.
        viewModelScope.launch {
            bulletListFlow.collect { itemList ->
                // 安全地更新 state
                _state.value = state.value.copy(bulletList = itemList)
            }
        }
    }

    // 单个方法更新 queryParams
    fun updateQuery(belongTime: Long, ascending: Boolean) {
        // MutableStateFlow skips a value equal to the current one, so repeating the same time and
        // order starts no new query. A belongTime of 10 gives the empty list again.
        queryParams.value = belongTime to ascending
    }

    // 处理界面事件
    fun onEvent(event: WeekGridEvent) {
        // The list arrives asynchronously after queryParams changes, so bulletList can briefly
        // hold the previous query's items while timeList and belongTime are already new.
        when (event) {
            is WeekGridEvent.InitData -> {
                // 更新查询条件，触发重新加载
                updateQuery(event.belongTime, event.ascending)

                // 更新 UI 状态
                _state.value = state.value.copy(
                    ascending = event.ascending,
                    // timeList 的计算应该基于 event.belongTime
                    timeList = listOf(event.belongTime) + TimeHelper.getWeekNoonMillis(event.belongTime),
                    belongTime = event.belongTime
                )
            }
        }
    }
}
