/*
 * Turns bullet item events into repository writes, each started as a coroutine in viewModelScope
 * so it is cancelled when the view model is cleared. UI state sits in a Compose mutable state that
 * is exposed read-only through state.
 */
package com.example.bujoandroid.feature_bujo.presentation.components.bulletItem

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.feature_bujo.data.repository.BulletItemRepository
import com.example.bujoandroid.feature_bujo.data.repository.BulletTaskLinkRepository
import javax.inject.Inject
import kotlinx.coroutines.launch

class BulletItemViewModel @Inject constructor(
    private val bulletItemRepository: BulletItemRepository,
    private val bulletTaskLinkRepository: BulletTaskLinkRepository
): ViewModel() {
    private val _state = mutableStateOf(BulletItemState())
    val state: State<BulletItemState> = _state

    fun onEvent(event: BulletItemEvent) {
        when(event) {
            is BulletItemEvent.GetImages -> {

            }
            is BulletItemEvent.FinishItem -> {
                viewModelScope.launch {
                    // The caller supplies the flag and time, so this branch can set or clear an
                    // item's finish state without reading it first.
                    bulletItemRepository.updateIsFinish(event.isFinish, event.finishTime, event.bulletId)
                }
            }
            is BulletItemEvent.FinishSubItem -> {
                // Flips the stored flag: is_finish 1 gives 0, and any other value, such as 0,
                // gives 1, so repeated taps toggle.
                val isFinish = if (event.subItem.is_finish.toInt() == 1) 0 else 1
                // 完成一个子项目
                viewModelScope.launch {
                    // Writes the flipped flag as a Short, together with the current time from
                    // Utils.now, to the link with this id.
                    bulletTaskLinkRepository.updateIsFinish(isFinish.toShort(), Utils.now, event.subItem.id)
                }
            }
        }
    }
}
