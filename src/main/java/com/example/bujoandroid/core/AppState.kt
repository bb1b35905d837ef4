/*
 * Holds app-wide UI state as one injected singleton. Each private MutableStateFlow is exposed as a
 * read-only StateFlow and changed only through its matching update method.
 */
package com.example.bujoandroid.core

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Singleton
class AppState @Inject constructor() {

    private val _isPro = MutableStateFlow(false)
    val isPro: StateFlow<Boolean> = _isPro

    private val _monthSummaryTypeId = MutableStateFlow("daily_summary")
    val monthSummaryTypeId: StateFlow<String> = _monthSummaryTypeId

    private val _monthSummaryDefaultName = MutableStateFlow("")
    val monthSummaryDefaultName: StateFlow<String> = _monthSummaryDefaultName

    private val _monthSummaryShowTop = MutableStateFlow(false)
    val monthSummaryShowTop: StateFlow<Boolean> = _monthSummaryShowTop

    /**
     * Exposed as mutable, unlike the other fields. It acts as a one-shot signal that the consumer
     * resets with done.
     */
    val scrollToTop = MutableStateFlow(false)

    fun updatePro(isPro: Boolean) {
        _isPro.value = isPro
    }

    fun updateMonthSummaryTypeId(typeId: String) {
        _monthSummaryTypeId.value = typeId
    }

    fun updateMonthSummaryDefaultName(name: String) {
        _monthSummaryDefaultName.value = name
    }

    fun updateMonthSummaryShowTop(bool: Boolean) {
        _monthSummaryShowTop.value = bool
    }

    fun notifyScrollToTop() {
        scrollToTop.value = true
    }

    /**
     * The reset is needed because a StateFlow does not emit when it is set to an equal value.
     * Without it, a second notifyScrollToTop would not reach collectors.
     */
    fun done() {
        scrollToTop.value = false
    }
}
