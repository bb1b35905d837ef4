/*
 * Broadcast receiver that routes app-widget update events to a MonthWidgetSmall instance.
 */
package com.example.bujoandroid.widget.month

import androidx.glance.appwidget.GlanceAppWidgetReceiver

class MonthWidgetSmallReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: MonthWidgetSmall = MonthWidgetSmall()
}
