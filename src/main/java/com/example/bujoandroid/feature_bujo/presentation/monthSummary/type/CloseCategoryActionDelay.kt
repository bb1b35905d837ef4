/*
 * Sets the shared onCloseCategoryAction flag back to false after a 30 ms suspending delay, so
 * execute must run in a coroutine.
 */
package com.example.bujoandroid.feature_bujo.presentation.monthSummary.type

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.delay

class CloseCategoryActionDelay(
    private val onCloseCategoryAction: MutableState<Boolean>
) {
    suspend fun execute() {
        delay(30)
        onCloseCategoryAction.value = false
    }
}
