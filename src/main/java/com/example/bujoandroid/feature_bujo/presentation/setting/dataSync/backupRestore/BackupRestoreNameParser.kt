/*
 * Turns a backup file name into a locale-formatted timestamp, returning the raw name when no date
 * parses.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.backupRestore

import android.content.Context
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object BackupRestoreNameParser {
    fun parse(fileName: String, context: Context): String {
        // A name lacking the prefix or suffix passes through unchanged to the parse.
        val clean = fileName
            .removePrefix("bujo_backup_")
            .removeSuffix(".zip")

        val formatIn = SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US)
        // A name in another form is shown as it is.
        val date = try {
            formatIn.parse(clean)
        } catch (e: ParseException) {
            null
        } ?: return fileName

        val lang = Locale.getDefault().language
        // Any language code starting with zh gets its own pattern, and all others get month-name
        // first.
        val pattern = if (lang.startsWith("zh"))
            "yyyy\u5e74M\u6708d\u65e5 HH:mm:ss"
        else
            "MMM d, yyyy HH:mm:ss"

        return SimpleDateFormat(pattern, Locale.getDefault()).format(date)
    }
}
