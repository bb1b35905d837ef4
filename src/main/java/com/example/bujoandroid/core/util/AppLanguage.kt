/*
 * Helpers for changing the app language: restartApp relaunches the launcher activity in a fresh
 * task and ends the process, and updateLocale returns a Context that uses the chosen locale.
 */
package com.example.bujoandroid.core.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import java.util.Locale

fun restartApp(context: Context) {
    val intent = context.packageManager
        .getLaunchIntentForPackage(context.packageName)
        ?.apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }

    context.startActivity(intent)
    (context as? Activity)?.finish()

    // Called after startActivity, so the process and its in-memory state end once the new task is
    // requested.
    Runtime.getRuntime().exit(0)
}

fun Context.updateLocale(language: String): Context {
    // Only "zh" and "en" are mapped, so "system" or any other value keeps the configuration's
    // first locale.
    val locale = when (language) {
        "zh" -> Locale.forLanguageTag("zh")
        "en" -> Locale.forLanguageTag("en")
        else -> resources.configuration.locales[0]
    }
    Locale.setDefault(locale)
    val config = resources.configuration
    config.setLocale(locale)
    return createConfigurationContext(config)
}
