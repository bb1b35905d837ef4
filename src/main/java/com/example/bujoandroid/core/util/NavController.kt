/*
 * Passes results back through SavedStateHandle. setResult writes to the previous back-stack entry,
 * and awaitResult suspends until the current entry's key is non-null. It throws when there is no
 * current entry.
 */
package com.example.bujoandroid.core.util

import androidx.navigation.NavController
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * 向前一个页面返回数据
 */
fun <T> NavController.setResult(key: String, value: T) {
    previousBackStackEntry
        ?.savedStateHandle
        ?.set(key, value)
}

/**
 * 向前一个页面返回一次信号
 */
fun NavController.setResult(key: String) {
    previousBackStackEntry
        ?.savedStateHandle
        ?.set(key, true)
}

/**
 * 等待返回
 */
suspend inline fun <reified T> NavController.awaitResult(
    key: String
): T {
    val handle = currentBackStackEntry?.savedStateHandle
        ?: throw IllegalStateException("No SavedStateHandle")

    val value = handle
        .getStateFlow<T?>(key, null)
        .filterNotNull()
        .first()

    // Removing the key makes the next awaitResult wait for a new value.
    handle.remove<T>(key)
    return value
}
