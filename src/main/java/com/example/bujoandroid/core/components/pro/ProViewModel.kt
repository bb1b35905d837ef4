/*
 * Exposes the shared pro status from the injected AppState as a read-only StateFlow for ProView to
 * collect.
 */
package com.example.bujoandroid.core.components.pro

import androidx.lifecycle.ViewModel
import com.example.bujoandroid.core.AppState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class ProViewModel @Inject constructor(appState: AppState): ViewModel() {
    private val isPro: StateFlow<Boolean> = appState.isPro

    fun isPro() = isPro
}
