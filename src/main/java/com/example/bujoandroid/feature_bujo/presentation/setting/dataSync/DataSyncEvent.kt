/*
 * Sealed event type whose only case, InitData, carries an Android Context.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync

import android.content.Context

sealed class DataSyncEvent {
    data class InitData(val context: Context): DataSyncEvent()
}
