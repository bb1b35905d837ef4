/*
 * Launches other apps through implicit intents. sendFeedbackEmail prefills a mail with a subject
 * and a device-info body, shows an app chooser, and shows a toast when no app can handle it.
 * openAppMarket opens the store page for a package and falls back to a web page when nothing
 * handles the market scheme. Neither method keeps any state.
 */
package com.example.bujoandroid.core.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.Toast

object EmailUtils {
    fun sendFeedbackEmail(context: Context) {

        // device info used as the mail body
        val deviceInfo = """
        
        ---- Device Info ----
        Brand: ${Build.BRAND}
        Model: ${Build.MODEL}
        Android: ${Build.VERSION.RELEASE}
        SDK: ${Build.VERSION.SDK_INT}
    """.trimIndent()

        // ACTION_SENDTO with a mailto URI resolves only to apps that handle mail.
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:feedback@mail.example")

            putExtra(Intent.EXTRA_SUBJECT, "App Feedback")
            putExtra(Intent.EXTRA_TEXT, deviceInfo)
        }

        // only open the chooser when some app can handle the mail
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(
                Intent.createChooser(intent, "Choose Email App")
            )
        } else {
            Toast.makeText(context, "No Email App", Toast.LENGTH_SHORT).show()
        }
    }

    fun openAppMarket(context: Context, packageName: String) {
        try {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=$packageName")
            )
            // NEW_TASK lets this start from a Context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // This runs only when no activity accepts the market URI.
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://www.pgyer.com/bujo")
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
