/*
 * Broadcast receiver that hands this widget's update events to a MonthWidget.
 */
package com.example.bujoandroid.widget.month

import androidx.glance.appwidget.GlanceAppWidgetReceiver

class MonthWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: MonthWidget = MonthWidget()
}
