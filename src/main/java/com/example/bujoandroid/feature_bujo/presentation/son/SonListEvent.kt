/*
 * Inputs that SonListViewModel.onEvent handles; InitData carries the id to load.
 */
package com.example.bujoandroid.feature_bujo.presentation.son

sealed class SonListEvent {
    data class InitData(val id: String) : SonListEvent()
}
