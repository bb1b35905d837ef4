/*
 * Compact version of the day widget, with the same data path as DayWidget. It loads the bullets,
 * passes them to setLocalDataByBulletList for this widget id, and then decodes the JSON list from
 * Preferences state inside the composable. If that list is missing, it builds one from the loaded
 * bullets. Only the final renderer differs: TimeSmallWidgetContent, which receives no Context.
 */
package com.example.bujoandroid.widget.day

import android.content.Context
import android.util.Log
import androidx.datastore.preferences.core.Preferences
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent
import androidx.glance.currentState
import androidx.glance.state.PreferencesGlanceStateDefinition
import com.example.bujoandroid.widget.WidgetUtils
import com.example.bujoandroid.widget.components.TimeSmallWidgetContent
import com.example.bujoandroid.widget.data.BulletItemWidget
import com.example.bujoandroid.widget.data.bulletItemWidgetListKey
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class DayWidgetSmall : GlanceAppWidget() {
    override val stateDefinition = PreferencesGlanceStateDefinition

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val bulletList = WidgetUtils.getBulletList(context, 1)
        // Runs once, before provideContent, so the state read below can already hold what this
        // call produced.
        WidgetUtils.setLocalDataByBulletList(context, id, bulletList)
        provideContent {
            Log.d("widget", "provideContent2_day")
            val prefs: Preferences = currentState()
            val jsonString = prefs[bulletItemWidgetListKey]
            var dataThemeList: List<BulletItemWidget> = emptyList()

            // Prefer the list stored in the widget state; otherwise build it from the loaded bullets
            if (jsonString != null) {
                // Gson needs the generic type from TypeToken to build a typed list.
                dataThemeList =
                    Gson().fromJson(jsonString, object : TypeToken<List<BulletItemWidget>>() {}.type)
            } else {
                dataThemeList = WidgetUtils.getLocalDataByBulletList(bulletList)
            }
            TimeSmallWidgetContent(dataThemeList, 1)
        }
    }
}
