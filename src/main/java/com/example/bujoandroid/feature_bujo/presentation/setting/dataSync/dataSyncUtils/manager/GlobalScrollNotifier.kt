/*
 * Shared scroll-to-top flag: notifyScrollToTop raises it, and done must lower it, since a
 * StateFlow emits nothing when true is set while already true.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.dataSyncUtils.manager

import kotlinx.coroutines.flow.MutableStateFlow

object GlobalScrollNotifier {
    val scrollToTop = MutableStateFlow(false)

    fun notifyScrollToTop() {
        scrollToTop.value = true
    }

    fun done() {
        scrollToTop.value = false
    }
}
