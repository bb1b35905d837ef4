/*
 * Glance widget with the same load-store-render flow as MonthWidget, rendered with the compact
 * TimeSmallWidgetContent layout. It reads the bullet list from JSON in its Preferences state and
 * otherwise uses the list loaded before composition.
 */
package com.example.bujoandroid.widget.month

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
import java.lang.reflect.Type

class MonthWidgetSmall: GlanceAppWidget() {
    /**
     * Preferences-backed state is what currentState<Preferences>() reads inside provideContent.
     */
    override val stateDefinition = PreferencesGlanceStateDefinition

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // Fetched and saved for this widget id before provideContent, so the lambda can fall back
        // to it.
        val mBulletList = WidgetUtils.getBulletList(context, 3)
        WidgetUtils.setLocalDataByBulletList(context, id, mBulletList)
        provideContent {
            Log.d("widget", "provideContent2_month")
            val prefs = currentState<Preferences>()
            val bulletListStr = prefs[bulletItemWidgetListKey]
            // A null value means no JSON is stored under the key yet.
            val bulletList = if (bulletListStr != null) {
                // TypeToken keeps the List element type so Gson yields BulletItemWidget objects.
                val type: Type =
                    object : TypeToken<List<BulletItemWidget?>?>() {}.type
                Gson().fromJson<List<BulletItemWidget>>(bulletListStr, type)!!
            } else {
                WidgetUtils.getLocalDataByBulletList(mBulletList)
            }
            // Unlike the full-size widget, this composable receives no Context, only the list and
            // the same value 3.
            TimeSmallWidgetContent(
                bulletList,
                3
            )
        }
    }
}
