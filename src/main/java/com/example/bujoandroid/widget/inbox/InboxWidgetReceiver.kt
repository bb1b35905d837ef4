/*
 * Connects the Android widget receiver to the InboxWidget Glance implementation.
 */
package com.example.bujoandroid.widget.inbox

import androidx.glance.appwidget.GlanceAppWidgetReceiver

class InboxWidgetReceiver: GlanceAppWidgetReceiver() {
    override val glanceAppWidget: InboxWidget = InboxWidget()
}
