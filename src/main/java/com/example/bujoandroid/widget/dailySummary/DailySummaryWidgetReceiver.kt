/*
 * Registers DailySummaryWidget with the system so widget updates reach it.
 */
package com.example.bujoandroid.widget.dailySummary

import androidx.glance.appwidget.GlanceAppWidgetReceiver

/**
 * 每日汇总小部件接收器
 */
class DailySummaryWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: DailySummaryWidget = DailySummaryWidget()
}
