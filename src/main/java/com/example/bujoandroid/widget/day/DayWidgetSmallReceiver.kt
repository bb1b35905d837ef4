/*
 * Connects DayWidgetSmall to the platform's app-widget broadcasts through Glance.
 */
package com.example.bujoandroid.widget.day

import androidx.glance.appwidget.GlanceAppWidgetReceiver

class DayWidgetSmallReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: DayWidgetSmall = DayWidgetSmall()
}
