/*
 * Receiver that hands Android widget broadcasts to a single WeekWidget instance.
 */
package com.example.bujoandroid.widget.week

import androidx.glance.appwidget.GlanceAppWidgetReceiver

class WeekWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: WeekWidget = WeekWidget()
}
