/*
 * Receiver that hands Android widget broadcasts to a single WeekWidgetSmall instance.
 */
package com.example.bujoandroid.widget.week

import androidx.glance.appwidget.GlanceAppWidgetReceiver

class WeekWidgetSmallReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: WeekWidgetSmall = WeekWidgetSmall()
}
