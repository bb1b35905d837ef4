/*
 * Clears the flag held in the given reference after a 30 ms pause, so a just-set true value lasts
 * briefly.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.delay

import kotlin.jvm.internal.Ref

suspend fun resetProBuyAction(
    onCloseProBuyAction: Ref.ObjectRef<MutableState<Boolean>>,
) {
    delay(30)
    onCloseProBuyAction.element.value = false
}
