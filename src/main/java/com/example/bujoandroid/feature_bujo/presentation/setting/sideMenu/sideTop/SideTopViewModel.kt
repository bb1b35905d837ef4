/*
 * Watches three per-type counts from the bullet item DAO and publishes them as one Compose state
 * object. The init block starts a coroutine in viewModelScope that combines the three flows. On
 * every emission it copies the latest numbers into the state. The coroutine is cancelled when the
 * ViewModel is cleared.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.sideMenu.sideTop

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.bujoandroid.feature_bujo.data.data_source.BulletItemDao
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@HiltViewModel
class SideTopViewModel @Inject constructor(private val bulletItemDao: BulletItemDao) : ViewModel() {
    /**
     * The three flows are created once, during construction; nothing is collected until init
     * launches the coroutine.
     */
    private val type1Flow: Flow<Int> = bulletItemDao.getCountByType(1)
    private val type2Flow: Flow<Int> = bulletItemDao.getCountByType(2)
    private val type3Flow: Flow<Int> = bulletItemDao.getCountByType(3)

    private val _state = mutableStateOf(SideTopState())
    val state: State<SideTopState> = _state

    init {
        // 3つのFlowを合成して監視
        viewModelScope.launch {
            // combine waits until every flow has emitted once, so the state stays all zeros until
            // all three counts arrive. After that, a change to any single count re-emits all
            // three.
            combine(type1Flow, type2Flow, type3Flow) { type1, type2, type3 ->
                Triple(type1, type2, type3)
            }.collect { (type1, type2, type3) ->
                _state.value = state.value.copy(
                    t1 = type1,
                    t2 = type2,
                    t3 = type3
                )
            }
        }
    }
}
