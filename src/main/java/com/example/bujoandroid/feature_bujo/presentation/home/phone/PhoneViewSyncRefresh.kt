/*
 * Calls the sync callback only while refreshEnabled holds true; otherwise run returns without
 * doing anything.
 */
package com.example.bujoandroid.feature_bujo.presentation.home.phone

import androidx.compose.runtime.MutableState

internal class PhoneViewSyncRefresh(
    private val onSyncDataClick: () -> Unit,
    private val refreshEnabled: MutableState<Boolean>,
) {
    suspend fun run() {
        if (refreshEnabled.value) {
            onSyncDataClick()
        }
    }
}
