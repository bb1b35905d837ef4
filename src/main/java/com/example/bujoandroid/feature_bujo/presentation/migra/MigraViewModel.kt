/*
 * Builds the chain of bullets linked through migra_bullet_id for one start bullet and publishes it
 * to the UI. loadMigraChain records the start id in Compose state, then collects fetchFullChain in
 * viewModelScope. fetchFullChain first walks backward to the chain head, then forward through next
 * bullets, and emits the list once.
 */
package com.example.bujoandroid.feature_bujo.presentation.migra

import android.util.Log
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.bujoandroid.feature_bujo.data.data_source.BulletFull
import com.example.bujoandroid.feature_bujo.data.data_source.BulletItemDao
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

@HiltViewModel
class MigraViewModel @Inject constructor(
    private val bulletItemDao: BulletItemDao
) : ViewModel() {

    private val _chainFlow = MutableStateFlow<List<BulletFull>>(emptyList())
    val chainFlow: StateFlow<List<BulletFull>> = _chainFlow.asStateFlow()

    private val _state = mutableStateOf(MigraState())
    val state: State<MigraState> = _state

    fun loadMigraChain(startId: String) {
        _state.value = state.value.copy(startId)
        viewModelScope.launch {
            // The flow emits at most once, so this collector updates chainFlow a single time per
            // call.
            fetchFullChain(startId, bulletItemDao).collect { bulletChain ->
                _chainFlow.value = bulletChain
                Log.d("chain_debug", "Final chain: ${bulletChain.map { it.bullet.id }}")
            }
        }
    }



    private fun fetchFullChain(startId: String, dao: BulletItemDao): Flow<List<BulletFull>> = flow {
        // Ids already seen stop the backward walk on a cycle: with A pointing to B and B back to
        // A, starting at A visits A, then B, and stops with head B.
        val visited = mutableSetOf<String>()
        var head: BulletFull? = dao.getBulletById(startId)
        var current: BulletFull? = head

        // Walk back through migra_bullet_id links to the first bullet, stopping on cycles
        while (current != null && !visited.contains(current.bullet.id)) {
            visited.add(current.bullet.id)
            val previousId = current.bullet.migra_bullet_id
            Log.d("chain_debug", "Visiting currentId: ${current.bullet.id}, previousId: $previousId")
            head = current
            current = if (previousId != null) dao.getBulletById(previousId) else null
        }

        // An unknown start id leaves head null, so the flow completes without emitting and
        // chainFlow keeps its previous list.
        val headBullet = head ?: return@flow
        Log.d("chain_debug", "Chain head: ${headBullet.bullet.id}")

        val chain = mutableListOf<BulletFull>().apply { add(headBullet) }
        var tail: BulletFull = headBullet

        var nexts = dao.getNextBullets(tail.bullet.id)
        Log.d("chain_debug", "Next items for ${tail.bullet.id}: ${nexts.map { it.bullet.id }}")

        while (nexts.isNotEmpty()) {
            // Only the first next bullet is followed; any other branches are left out of the
            // chain.
            tail = nexts.first()
            chain.add(tail)
            nexts = dao.getNextBullets(tail.bullet.id)
            Log.d("chain_debug", "Next items for ${tail.bullet.id}: ${nexts.map { it.bullet.id }}")
        }
        // Reversed so the head comes last: a chain A, B, C is emitted as C, B, A.
        emit(chain.reversed())
    }

}
