/*
 * Loads a bullet's rows by id into Compose state and toggles sub-item finish flags. An id sent
 * through InitData goes into queryParamsList, and flatMapLatest swaps the dao query, dropping the
 * previous subscription. The collector started in init copies every list emission into _state,
 * while bulletId is written separately by onEvent.
 */
package com.example.bujoandroid.feature_bujo.presentation.bulletInfo

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.feature_bujo.data.data_source.BulletFull
import com.example.bujoandroid.feature_bujo.data.data_source.BulletItemDao
import com.example.bujoandroid.feature_bujo.data.repository.BulletTaskLinkRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class BulletInfoViewModel @Inject constructor(
    private val bulletItemDao: BulletItemDao,
    private val bulletTaskLinkRepository: BulletTaskLinkRepository
) : ViewModel() {
    private val _state = mutableStateOf(BulletInfoState())
    val  state: State<BulletInfoState> = _state
    /**
     * Starts empty, so listFlow first yields an empty list without querying the dao.
     */
    private val queryParamsList = MutableStateFlow("")
    /**
     * WhileSubscribed(5000) would stop the upstream 5 s after the last collector leaves, but the
     * init collector subscribes for the whole viewModelScope, so it stays active until the view
     * model is cleared.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val listFlow: StateFlow<List<BulletFull>> = queryParamsList.flatMapLatest { s: String ->
        // An empty id yields a single empty list instead of querying the dao
        if (s.isEmpty()) return@flatMapLatest flow { emit(emptyList<BulletFull>()) }
        else return@flatMapLatest bulletItemDao.getListById(s)
    }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), listOf())

    init {
        viewModelScope.launch {
            listFlow.collect {
                _state.value = state.value.copy(
                    bulletFullList = it
                )
            }
        }

    }

    fun updateQuery(id: String) {
        queryParamsList.value = id
    }

    fun onEvent(event: BulletInfoEvent) {
        when (event) {
            is BulletInfoEvent.InitData -> {
                // Stores the id before switching the query; sending the same id again does not
                // re-query, because MutableStateFlow ignores equal values.
                _state.value = state.value.copy(
                    bulletId = event.id
                )
                updateQuery(event.id)
            }
            is BulletInfoEvent.FinishSubItem -> {
                val subItem = event.subItem
                // Any value other than 1 counts as unfinished, so 1 becomes 0 and 0 becomes 1.
                val isFinish = if (subItem.is_finish.toInt() == 1) 0 else 1
                viewModelScope.launch {
                    // Utils.now is passed as the update time for this change.
                    bulletTaskLinkRepository.updateIsFinish(isFinish.toShort(), Utils.now, subItem.id)
                }
            }
        }
    }
}
