/*
 * Holds the theme screen's selected dark-mode id and app-icon name as Compose state, seeded from
 * stored settings by init. Each setter updates the state first so the UI reacts at once, then
 * stores the choice through AppSettings and applies it through Utils. Icon changes do that work in
 * viewModelScope. Until init runs with a Context, the values stay at 0 and "logo1".
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.theme

import android.content.Context

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.bujoandroid.core.AppState
import com.example.bujoandroid.core.util.AppSettings
import com.example.bujoandroid.core.util.Utils

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ExteriorViewModel @Inject constructor(
    appState: AppState
) : ViewModel() {
    /**
     * Passes the app state's Pro flag through unchanged.
     */
    val hsaPro: StateFlow<Boolean> = appState.isPro
    var nowId by mutableStateOf(0)
        private set

    var nowChooseIcon by mutableStateOf("logo1")
        private set

    fun init(context: Context) {
        nowId = AppSettings.getDarkModeTheme(context)
        nowChooseIcon = AppSettings.getAppLogo(context)
    }

    fun setDarkMode(id: Int, context: Context) {
        nowId = id
        AppSettings.setDarkModeTheme(context, id)
        Utils.setDarkMode(id)
    }

    fun setAppIcon(icon: String, context: Context) {
        nowChooseIcon = icon
        // Storing and applying the icon run in a coroutine, so they may finish after this method
        // returns.
        viewModelScope.launch {
            AppSettings.setAppLogo(context, icon)
            Utils.setAppIcon(context, icon)
        }
    }
}
