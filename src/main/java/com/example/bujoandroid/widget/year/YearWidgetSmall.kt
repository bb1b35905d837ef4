/*
 * Renders the small variant with the same flow as YearWidget. It gets the type 4 bullet list,
 * passes it to setLocalDataByBulletList for this id, and then composes from Preferences state,
 * preferring the stored JSON list. Unlike the large widget, TimeSmallWidgetContent receives no
 * Context.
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
import com.example.bujoandroid.widget.components.TimeSmallWidgetContent
import com.example.bujoandroid.widget.data.BulletItemWidget
import com.example.bujoandroid.widget.data.bulletItemWidgetListKey
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * 全年小组件
 */
class YearWidgetSmall : GlanceAppWidget() {

    /**
     * Backs the currentState<Preferences>() lookup in the composition.
     */
    override val stateDefinition = PreferencesGlanceStateDefinition

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        val type = 4
        val dataList = WidgetUtils.getBulletList(context, type)
        WidgetUtils.setLocalDataByBulletList(context, id, dataList)
        provideContent {
            Log.d("widget", "provideContent2_year")
            val prefs=currentState<Preferences>()
            val jsonStr=prefs[bulletItemWidgetListKey]
            // When the key is absent, the list loaded above is converted instead.
            val bulletList: List<BulletItemWidget> = if(jsonStr!=null)
            {
                // Gson needs the TypeToken to recover the List element type.
                Gson().fromJson(jsonStr, object: TypeToken<List<BulletItemWidget>>(){}.type)
            }else
            {
                WidgetUtils.getLocalDataByBulletList(dataList)
            }

            TimeSmallWidgetContent(list = bulletList, type)
        }
    }
}
