/*
 * Connects DayWidget to the platform's app-widget broadcasts through Glance.
 */
package com.example.bujoandroid.widget.day

import androidx.glance.appwidget.GlanceAppWidgetReceiver

class DayWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: DayWidget = DayWidget()
}
