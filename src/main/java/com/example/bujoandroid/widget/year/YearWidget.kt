/*
 * Renders the large widget. provideGlance gets the bullet list for type 4 from WidgetUtils, hands
 * it with the widget id to setLocalDataByBulletList, and then composes from this widget's
 * Preferences state. A stored JSON list wins over the freshly loaded one, which is used only when
 * the key is absent.
 */
package com.example.bujoandroid.widget.year

import android.content.Context
import android.util.Log
import androidx.datastore.preferences.core.Preferences
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent
import androidx.glance.currentState
import androidx.glance.state.PreferencesGlanceStateDefinition
import com.example.bujoandroid.widget.WidgetUtils
import com.example.bujoandroid.widget.components.TimeWidgetContent
import com.example.bujoandroid.widget.data.BulletItemWidget
import com.example.bujoandroid.widget.data.bulletItemWidgetListKey
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class YearWidget : GlanceAppWidget() {

    /**
     * Supplies the Preferences that currentState reads during composition.
     */
    override val stateDefinition = PreferencesGlanceStateDefinition

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // Passed to both loading and rendering, so the two must agree.
        val type = 4
        val dataList = WidgetUtils.getBulletList(context, type)
        WidgetUtils.setLocalDataByBulletList(context, id, dataList)
        provideContent {

            Log.d("widget", "provideContent_year")
            val prefs=currentState<Preferences>()
            val jsonStr=prefs[bulletItemWidgetListKey]
            val bulletList: List<BulletItemWidget> = if(jsonStr!=null)
            {
                // The TypeToken keeps the List element type, so Gson builds BulletItemWidget
                // objects.
                Gson().fromJson(jsonStr, object: TypeToken<List<BulletItemWidget>>(){}.type)
            }else
            {
                WidgetUtils.getLocalDataByBulletList(dataList)
            }
            TimeWidgetContent(list = bulletList, context, type)

        }
    }
}
