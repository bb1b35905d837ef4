/*
 * Waits 30 milliseconds, then sets the shared pro-purchase flag held in the reference to false.
 */
package com.example.bujoandroid.feature_bujo.presentation.sub

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.delay

import kotlin.jvm.internal.Ref

suspend fun closeProBuyAfterDelay(onCloseProBuyAction: Ref.ObjectRef<MutableState<Boolean>>){
    delay(30)
    onCloseProBuyAction.element.value = false
}
