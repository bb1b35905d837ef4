/*
 * Drives the overdue screen: an InitData event stores the time type and pushes a (type, belong
 * time) pair into a query flow. That flow switches to a DAO flow of past bullets from that
 * period's start time, or to an empty list for type 10. Each emitted list is copied into the
 * Compose state the screen reads.
 */
package com.example.bujoandroid.feature_bujo.presentation.overdue

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.feature_bujo.data.data_source.BulletFull
import com.example.bujoandroid.feature_bujo.data.data_source.BulletItemDao
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class OverdueViewModel @Inject constructor(
    private val bulletItemDao: BulletItemDao
): ViewModel() {

    private val _state: MutableState<OverdueState> = mutableStateOf(OverdueState())
    val state: State<OverdueState> = _state

    /**
     * Starts at type 10, so the list stays empty and no query runs until InitData arrives.
     */
    private val queryParamsPassList = MutableStateFlow(Pair(10,Utils.now))


    val passListFlow: StateFlow<List<BulletFull>> =
        queryParamsPassList.flatMapLatest { (type, time) ->

            // Time type 10 has no overdue list to query
            if (type == 10)
                flow { emit(emptyList()) }
            else {
                val (startTime, endTime) = Utils.getStartAndEndTime(type, time)
                bulletItemDao.getPassListByTimeTypeAndBelongTimeFlow(type, startTime)
            }

        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000L),
            initialValue = emptyList()
        )

    fun updateQuery(timeType: Int, belongTime: Long) {
        queryParamsPassList.value = Pair(timeType, belongTime)
    }

    /**
     * Runs after passListFlow is initialized, as Kotlin initializes in order; this collector keeps
     * the flow subscribed while the view model lives.
     */
    init {
        viewModelScope.launch {
            passListFlow.collect{
                _state.value = state.value.copy(
                    bulletFullList = it
                )
            }
        }
    }


    fun onEvent(event: OverdueEvent) {
        when(event){
            is OverdueEvent.InitData -> {
                _state.value = state.value.copy(
                    timeType = event.timeType,
                )
                updateQuery(event.timeType,event.belongTime)
            }
        }
    }
}
