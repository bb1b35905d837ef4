/*
 * Draws a Glance home-screen widget whose state lives in a Preferences store. Each provideGlance
 * call loads a bullet list through WidgetUtils with a size of 2 and passes that list and the
 * widget id to setLocalDataByBulletList. It then starts content that reads a JSON string under
 * bulletItemWidgetListKey, decodes it into BulletItemWidget entries and draws them with
 * TimeWidgetContent.
 */
package com.example.bujoandroid.widget.week

import android.content.Context
import android.util.Log
import androidx.datastore.preferences.core.Preferences
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent
import androidx.glance.currentState
import androidx.glance.state.PreferencesGlanceStateDefinition
import com.example.bujoandroid.feature_bujo.data.model.Bullet_item
import com.example.bujoandroid.widget.WidgetUtils
import com.example.bujoandroid.widget.components.TimeWidgetContent
import com.example.bujoandroid.widget.data.BulletItemWidget
import com.example.bujoandroid.widget.data.bulletItemWidgetListKey
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class WeekWidget : GlanceAppWidget() {
    /**
     * Preferences-backed state is what lets currentState<Preferences>() inside the content read
     * the stored JSON.
     */
    override val stateDefinition: PreferencesGlanceStateDefinition
        get() = PreferencesGlanceStateDefinition

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // The same value goes to both getBulletList and TimeWidgetContent.
        val size: Int = 2
        val bulletList: List<Bullet_item> = WidgetUtils.getBulletList(context, size)
        WidgetUtils.setLocalDataByBulletList(context, id, bulletList)
        provideContent {
            Log.d("widget", "provideContent_week")
            // Read inside the composable, so a later state update plus refresh can show the newer
            // list.
            var localData_json: String? = currentState<Preferences>()[bulletItemWidgetListKey]
            var localData: List<BulletItemWidget>
            if (localData_json != null) {
                // The anonymous TypeToken keeps the List element type, which a plain class literal
                // would lose to erasure.
                localData =
                    Gson().fromJson<List<BulletItemWidget>>(
                        localData_json,
                        object : TypeToken<List<BulletItemWidget>>() {}.type
                    )
            } else {
                // No stored widget state yet: build it from the freshly loaded bullets
                localData = WidgetUtils.getLocalDataByBulletList(bulletList)
            }
            TimeWidgetContent(localData, context, size)
        }
    }
}
