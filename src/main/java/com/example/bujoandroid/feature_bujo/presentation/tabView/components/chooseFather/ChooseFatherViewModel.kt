/*
 * Turns a (timeType, belongTime, keyword) query into a live list of bullets from the DAO for the
 * parent-bullet chooser. Events write the query through updateQuery, and flatMapLatest switches to
 * the matching DAO flow. The init collector then copies each emitted list into the Compose state.
 * Editing the keyword only changes state, so the search takes effect only after a GetList2 event.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.components.chooseFather

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.feature_bujo.data.data_source.BulletItemDao
import com.example.bujoandroid.feature_bujo.data.model.Bullet_item

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class ChooseFatherViewModel @Inject constructor(
    private val bulletItemDao: BulletItemDao
) : ViewModel() {

    private val _state = mutableStateOf(ChooseFaherState())
    val state: State<ChooseFaherState> = _state

    /**
     * Starts with timeType 10, so the list stays empty until GetList1 or GetList2 sets a real
     * query, while state.timeType defaults to 1.
     */
    private val queryParams = MutableStateFlow(Triple(10, Utils.now, "")) // (timeType, belongTime, keyword)

    /**
     * Each new query cancels the previous DAO flow, so only results for the latest parameters
     * reach the list.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val bulletListFlow: StateFlow<List<Bullet_item>> = queryParams
        .flatMapLatest { (timeType, belongTime, keyword) ->
            when {
                // timeType 10 yields an empty list
                timeType == 10 -> flow<List<Bullet_item>> { emit(emptyList()) }
                // A non-empty keyword searches by keyword alone and ignores timeType and
                // belongTime.
                keyword.isNotEmpty() -> bulletItemDao.chooseFatherList2(keyword)
                else ->{
                    val (start,end) = Utils.getStartAndEndTime(timeType, belongTime)

                    // For timeType 5 the computed range is dropped and both bounds are passed as
                    // null.
                    bulletItemDao.chooseFatherList1(
                        timeType,
                        if(timeType == 5) null else start,
                        if(timeType== 5) null else end
                    )
                }
            }
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5000),
            initialValue = emptyList()
        )

     /**
      * This collector runs for the view model's whole lifetime, so the stateIn subscription never
      * lapses and the 5000 ms timeout does not stop the upstream flow.
      */
     init {
         viewModelScope.launch {
             bulletListFlow.collect { _state.value = state.value.copy(bulletList = it) }
         }
     }

    fun updateQuery(timeType: Int, belongTime: Long, keyword: String) {
        queryParams.value = Triple(timeType, belongTime, keyword)
    }


    fun onEvent(event: ChooseFatherEvent) {
        when (event) {
            is ChooseFatherEvent.GetList1 -> {
                viewModelScope.launch {
                    // Waits 300 ms, then queries by time with an empty keyword; state.keyword
                    // keeps its text, so a later GetList2 searches by it again.
                    delay(300)
                    updateQuery(event.timeType, event.belongTime, "")
                    _state.value = state.value.copy(
                        timeType = event.timeType,
                        belongTime = event.belongTime
                    )
                }

            }

            is ChooseFatherEvent.GetList2 -> {

                // A keyword takes priority; otherwise the time filter last stored by GetList1, or
                // the defaults, is reused.
                if (_state.value.keyword.text.isNotEmpty()) {
                    updateQuery(1, Utils.now, _state.value.keyword.text)
                } else {
                    updateQuery(
                        _state.value.timeType,
                        _state.value.belongTime,
                        ""
                    )
                }

            }

            is ChooseFatherEvent.TitleValueChange -> {
                _state.value = state.value.copy(keyword = event.keywork)
            }

        }
    }
}
