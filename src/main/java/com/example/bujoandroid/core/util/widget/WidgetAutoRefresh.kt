/*
 * Schedules one alarm for 00:02 local time that broadcasts to MidnightReceiver. That receiver
 * calls register again after refreshing, which chains the alarm from day to day.
 */
package com.example.bujoandroid.core.util.widget

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import java.util.Calendar

object WidgetAutoRefresh{
    fun register(context: Context){
        scheduleMidnight(context)
    }

    private fun scheduleMidnight(context: Context){
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, MidnightReceiver::class.java)
        // Every call uses the same request code and Intent, so with FLAG_UPDATE_CURRENT it
        // resolves to one PendingIntent, and a new alarm replaces the pending one instead of
        // adding another.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            10086,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        val calendar = Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis()
            set(Calendar.HOUR_OF_DAY, 0)     // 자정 0시
            set(Calendar.MINUTE, 2)          // 2분
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)

            // 이미 지났다면 내일 자정
            if (timeInMillis <= System.currentTimeMillis()) {
                // Example: at 23:50, 00:02 today has passed, so one day is added, giving 00:02
                // tomorrow; at 00:01 the target is still ahead and stays today.
                add(Calendar.DAY_OF_YEAR, 1)
            }
        }
        Log.d("widget", "next trigger: ${calendar.time}")

        // RTC_WAKEUP uses wall-clock time and wakes the device; setAndAllowWhileIdle may fire
        // during Doze but can be delayed, so the refresh happens at or after 00:02.
        alarmManager.setAndAllowWhileIdle(
            AlarmManager.RTC_WAKEUP,
            calendar.timeInMillis,
            pendingIntent
        )

    }
}
