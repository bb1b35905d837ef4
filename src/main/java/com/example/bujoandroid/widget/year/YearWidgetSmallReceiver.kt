/*
 * Connects the system's widget broadcasts to a single YearWidgetSmall instance for the small
 * layout.
 */
package com.example.bujoandroid.widget.year

import androidx.glance.appwidget.GlanceAppWidgetReceiver

class YearWidgetSmallReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: YearWidgetSmall = YearWidgetSmall()
}
