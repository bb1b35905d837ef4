/*
 * Declares three Preferences DataStore keys, two holding strings and one holding a Long.
 */
@file:JvmName("DailySummaryWidgetDataKt")

package com.example.bujoandroid.widget.data

import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

val dailySummaryListKey = stringPreferencesKey("dailySummaryListKey")

/**
 * The entry is identified on disk by the name string passed here, not by the Kotlin val name.
 */
val dailySummaryListTodayKey = longPreferencesKey("dailySummaryListTodayKey")

val dailySummaryCategoryIdKey = stringPreferencesKey("DailySummaryCategoryIdKey")
