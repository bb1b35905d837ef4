/*
 * Glance home-screen widget that loads a bullet list through WidgetUtils and stores it for this
 * widget id. It then renders TimeWidgetContent from JSON kept in the widget's Preferences state.
 * If that key is absent, it falls back to the freshly loaded list.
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
import com.example.bujoandroid.widget.components.TimeWidgetContent
import com.example.bujoandroid.widget.data.BulletItemWidget
import com.example.bujoandroid.widget.data.bulletItemWidgetListKey
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class MonthWidget : GlanceAppWidget() {

    /**
     * Backs widget state with a Preferences store, so currentState<Preferences>() below yields the
     * map that holds bulletItemWidgetListKey.
     */
    override val stateDefinition = PreferencesGlanceStateDefinition

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // Loaded once per provideGlance call, before composition starts; the content lambda
        // captures it as the fallback source.
        val mBulletList = WidgetUtils.getBulletList(context, 3)
        //加载桌面小组件时候  获取数据库数据并保存到缓存
        WidgetUtils.setLocalDataByBulletList(context, id, mBulletList)
        provideContent {
            Log.d("widget", "provideContent_month")
            val prefs = currentState<Preferences>()
            val bulletListStr = prefs[bulletItemWidgetListKey]
            // The key holds the list serialized as JSON; when it is missing, the captured list is
            // converted by getLocalDataByBulletList instead.
            val bulletList = if (bulletListStr != null) {
                // The anonymous TypeToken subclass keeps the generic List element type at runtime,
                // so Gson builds BulletItemWidget objects rather than plain maps.
                val type: Type =
                    object : TypeToken<List<BulletItemWidget?>?>() {}.type
                Gson().fromJson<List<BulletItemWidget>>(bulletListStr, type)!!
            } else {
                WidgetUtils.getLocalDataByBulletList(mBulletList)
            }
            TimeWidgetContent(
                bulletList,
                context,
                3
            )
        }
    }
}
