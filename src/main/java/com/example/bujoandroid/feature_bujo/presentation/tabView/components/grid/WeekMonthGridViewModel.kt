/*
 * Turns grid events into repository writes. For each FinishItem, onEvent launches a coroutine in
 * viewModelScope, so it returns without waiting for the write, and the write is cancelled if the
 * ViewModel is cleared.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.components.grid

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.bujoandroid.feature_bujo.data.repository.BulletItemRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class WeekMonthGridViewModel @Inject
constructor(
    private val bulletItemRepository: BulletItemRepository
) : ViewModel(){
    fun onEvent (event: WeekMonthGridEvent){
        when(event){
            is WeekMonthGridEvent.FinishItem -> {
                viewModelScope.launch {
                    // The repository takes isFinish, finishTime, bulletId in that order, which
                    // differs from the event's field order.
                    bulletItemRepository.updateIsFinish(event.isFinish, event.finishTime, event.bulletId)
                }
            }
        }
    }
}
