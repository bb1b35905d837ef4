/*
 * Renders a Glance home-screen widget listing daily summary items for one selected category over
 * the current week. The full list is loaded once before composing; inside the composition, widget
 * Preferences state supplies the selected category, an optional stored JSON list that replaces the
 * loaded one, and a stored day that is used only if it falls on today.
 */
package com.example.bujoandroid.widget.dailySummary

import android.content.Context
import android.util.Log
import androidx.datastore.preferences.core.Preferences
import androidx.glance.GlanceId
import androidx.glance.LocalState
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.provideContent
import androidx.glance.state.PreferencesGlanceStateDefinition
import com.example.bujoandroid.core.util.TimeHelper
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.widget.WidgetUtils
import com.example.bujoandroid.widget.data.MonthSummaryItemWidget
import com.example.bujoandroid.widget.data.dailySummaryCategoryIdKey
import com.example.bujoandroid.widget.data.dailySummaryListKey
import com.example.bujoandroid.widget.data.dailySummaryListTodayKey
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class DailySummaryWidget : GlanceAppWidget() {
    /**
     * Preferences-backed state is what lets LocalState.current below be cast to Preferences.
     */
    override val stateDefinition: PreferencesGlanceStateDefinition = PreferencesGlanceStateDefinition

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        // Loaded once per provideGlance call, outside the composition, so state-driven
        // recompositions reuse it.
        val dailySummaryListAll = WidgetUtils.getDailySummaryList(context)
        provideContent {
            val preferences = LocalState.current as Preferences
            val isAnySelected = preferences[dailySummaryCategoryIdKey] != null
            val selectedId = preferences[dailySummaryCategoryIdKey]
            Log.d("mWidget","provideContent："+selectedId)
            val preferencesList = preferences[dailySummaryListKey]
            val dailySummaryList = if (preferencesList!=null) {
                val type = object : TypeToken<List<MonthSummaryItemWidget>>() {}.type
                val items = Gson().fromJson<List<MonthSummaryItemWidget>>(preferencesList, type)
                if (selectedId!=null){
                    items.filter { it.type_id == selectedId }
                }else{
                    // A stored list with no selected category shows nothing rather than every
                    // stored item.
                    emptyList()
                }

            } else {
                WidgetUtils.filterByCategory(dailySummaryListAll, selectedId)
            }
            val weekDays = WidgetUtils.getWeekNoonTimestamps()
            val today = Utils.getNow()
            // A stored timestamp from an earlier day falls back to now; one on the same day as now
            // is kept.
            val latestDay = preferences[dailySummaryListTodayKey]?.let {
                if (TimeHelper.isSameDay(today, it)) it else today
            } ?: today
            DailySummaryContent(isAnySelected, context, dailySummaryList, weekDays,today=latestDay,)
        }
    }
}
