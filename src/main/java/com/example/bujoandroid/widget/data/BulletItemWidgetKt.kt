/*
 * Declares one string-typed Preferences DataStore key; JvmName sets the Java-facing class name.
 */
@file:JvmName("BulletItemWidgetKt")

package com.example.bujoandroid.widget.data

import androidx.datastore.preferences.core.stringPreferencesKey

val bulletItemWidgetListKey = stringPreferencesKey("BulletItemWidgetList")
