/*
 * Loads the BulletFull list for one id and exposes it, together with that id, as Compose state.
 * onEvent stores the id and pushes it into queryParamsList. flatMapLatest turns each id into a DAO
 * flow and drops the previous one. An init collector then copies each emitted list into _state.
 */
package com.example.bujoandroid.feature_bujo.presentation.son

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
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
class SonListViewModel @Inject constructor(private val bulletItemDao: BulletItemDao): ViewModel() {

    private val _state = mutableStateOf(SonListState())
    val state: State<SonListState> = _state

    /**
     * Current query id; the empty default yields an empty list until InitData sets one.
     */
    private val queryParamsList: MutableStateFlow<String> = MutableStateFlow("")
    val listFlow: StateFlow<List<BulletFull>> =
        queryParamsList.flatMapLatest { param ->
            if (param.isEmpty()) {
                flow {
                    emit(emptyList()) // 如果 param 為空，返回空列表
                }
            } else {
                bulletItemDao.getSonListById(param)
            }
        }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    init {
        viewModelScope.launch {
            listFlow.collect { data ->
                _state.value = state.value.copy(
                    bulletFullList = data
                )
            }
        }
    }

    fun updateQuery(id: String) {
        queryParamsList.value = id
    }

    fun onEvent(event: SonListEvent) {
        when (event) {
            is SonListEvent.InitData  -> {
                _state.value = state.value.copy(
                    fatherId = event.id
                )
                // Sending the same id again does not re-query, because MutableStateFlow ignores a
                // value equal to its current one.
                updateQuery(event.id)
            }
        }
    }
}
