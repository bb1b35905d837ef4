/*
 * Events sent to the link screen; InitData carries a single id string.
 */
package com.example.bujoandroid.feature_bujo.presentation.link

sealed class LinkEvent {
    data class InitData(
        val id: String
    ): LinkEvent()
}
