/*
 * Connects the Android widget receiver to the compact InboxWidgetSmall Glance implementation.
 */
package com.example.bujoandroid.widget.inbox

import androidx.glance.appwidget.GlanceAppWidgetReceiver

class InboxWidgetSmallReceiver: GlanceAppWidgetReceiver() {
    override val glanceAppWidget: InboxWidgetSmall = InboxWidgetSmall()
}
