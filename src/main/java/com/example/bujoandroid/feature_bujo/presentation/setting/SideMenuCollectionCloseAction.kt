/*
 * Suspends for 30 ms, then sets the given collection-close flag back to false.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun sideMenuCollectionCloseAction(
    onCollectionCloseAction: MutableState<Boolean>
) {
    delay(30)
    onCollectionCloseAction.value = false
}
