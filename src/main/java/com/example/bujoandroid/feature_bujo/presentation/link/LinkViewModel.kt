/*
 * Keeps Compose state for a bullet's link list. An InitData event stores the id and feeds it to a
 * query flow, which switches to the DAO list for that id. A collector started at construction
 * copies each emitted list into the state.
 */
package com.example.bujoandroid.feature_bujo.presentation.link

import androidx.compose.runtime.MutableState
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
class LinkViewModel @Inject constructor(
    private val bulletItemDao: BulletItemDao
) : ViewModel() {

    private val _state: MutableState<LinkState> = mutableStateOf(LinkState())
    val state: State<LinkState> = _state

    /**
     * An empty string means no bullet is selected, and listFlow maps it to an empty list without
     * querying the DAO.
     */
    private val queryParamsList = MutableStateFlow("")
    /**
     * flatMapLatest cancels the previous DAO flow whenever the query changes, so only results for
     * the latest id reach the state.
     */
    val listFlow: StateFlow<List<BulletFull>> = queryParamsList.flatMapLatest { query ->
        if (query.isEmpty()) {
            flow { emit(emptyList<BulletFull>()) }
        } else {
            bulletItemDao.getListById(query)
        }
    }.stateIn(viewModelScope, started = SharingStarted.WhileSubscribed(5000), initialValue = emptyList())

    init {
        viewModelScope.launch {
            // Collecting in viewModelScope keeps listFlow subscribed until the ViewModel is
            // cleared, so the WhileSubscribed timeout never stops the upstream before then.
            listFlow.collect { data ->
                _state.value = state.value.copy(
                    bulletFullList = data,
                )
            }

        }

    }

    fun updateQuery(id: String){
        queryParamsList.value = id
    }

    fun onEvent(event: LinkEvent) {
        when(event) {
            is LinkEvent.InitData -> {
                // The copy keeps the current bulletFullList until the new query emits.
                _state.value = state.value.copy(
                    bulletId = event.id
                )
                updateQuery(event.id)
            }

        }
    }
}
