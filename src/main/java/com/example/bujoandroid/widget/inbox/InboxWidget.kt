/*
 * Renders the inbox home-screen widget with Glance and keeps its item list in the widget's
 * Preferences state. provideGlance first loads the items and writes data built from them into that
 * state. Inside the composition it reads the JSON list back under bulletItemWidgetListKey and
 * passes it to TimeWidgetContent. If no stored list exists yet, it uses the list built from the
 * items it just loaded.
 */
package com.example.bujoandroid.widget.inbox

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

class InboxWidget: GlanceAppWidget() {
    // 指定使用预定义的stateDefinition
    override val stateDefinition = PreferencesGlanceStateDefinition
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // 获取事项数据
        val bulletList = WidgetUtils.getBulletList(context, 5)

        // 根据事项列表生成本地数据，并存储到widget状态
        WidgetUtils.setLocalDataByBulletList(context, id, bulletList)

        provideContent{
            Log.d("widget", "provideContent_inbox")
            // Reading currentState inside provideContent ties the composition to the stored
            // Preferences, so a later state update redraws the widget with the new list.
            val preferences = currentState<Preferences>() as Preferences
            val existingWidgets = preferences[bulletItemWidgetListKey]

            val finalBulletList = if (existingWidgets != null) {
                // 从JSON加载现有小部件列表
                val type = object : TypeToken<List<BulletItemWidget>>() {}.type
                Gson().fromJson<List<BulletItemWidget>>(existingWidgets, type)!!
            } else {
                // 由事项列表生成小部件列表
                WidgetUtils.getLocalDataByBulletList(bulletList)
            }
            TimeWidgetContent(finalBulletList, context, 5)
        }
    }
}
