/*
 * Runs when the alarm set by WidgetAutoRefresh goes off. It refreshes all widgets off the main
 * thread and then books the next alarm, so one run leads to the next each night.
 */
package com.example.bujoandroid.core.util.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MidnightReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {

        // goAsync keeps the broadcast alive after onReceive returns while the coroutine works;
        // finish in the finally block releases it whether the work succeeds or throws.
        val pending = goAsync()

        CoroutineScope(Dispatchers.IO).launch {

            try {
                Log.d("widget", "🔥 MidnightReceiver triggered")

                // 🔥 모든 위젯 갱신
                WidgetAppUtils.updateAllWidget(context)

                // 🔥 다음 자정 다시 예약
                WidgetAutoRefresh.register(context)

            } catch (e: Exception) {
                // If updateAllWidget throws, the register call after it is skipped, so no new
                // alarm is set on this run.
                e.printStackTrace()
            } finally {
                pending.finish()
            }
        }
    }

}
