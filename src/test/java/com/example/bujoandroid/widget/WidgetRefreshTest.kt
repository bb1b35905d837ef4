/*
 * Checks that widgets redraw without the test sending an update broadcast. The first test adds a
 * bullet through the app's own AddViewModel while ContentViewModel watches the change log. The
 * second writes a bullet straight to the DAO so that nothing but the midnight alarm can refresh
 * the Day widget. It then checks when that alarm is scheduled, fires it, and checks that exactly
 * one such alarm is set again.
 */
package com.example.bujoandroid.widget

import android.app.AlarmManager
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.example.bujoandroid.core.util.widget.MidnightReceiver
import com.example.bujoandroid.core.util.widget.WidgetAutoRefresh
import com.example.bujoandroid.di.DbFactory
import com.example.bujoandroid.feature_bujo.MainActivity
import com.example.bujoandroid.feature_bujo.data.model.Bullet_item
import com.example.bujoandroid.feature_bujo.presentation.ContentViewModel
import com.example.bujoandroid.feature_bujo.presentation.tabView.addView.AddViewEvent
import com.example.bujoandroid.feature_bujo.presentation.tabView.addView.AddViewModel
import com.example.bujoandroid.widget.day.DayWidgetReceiver
import com.example.bujoandroid.widget.week.WeekWidgetReceiver
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/** The widgets follow the data: after a change made in the app, and at midnight. */
@RunWith(RobolectricTestRunner::class)
class WidgetRefreshTest {
    @Before
    fun start() = WidgetHost.start()

    @Test
    fun aBulletAddedInTheAppShowsOnTheWidgetOfItsPeriod() = runBlocking<Unit> {
        val week = WidgetHost.place(WeekWidgetReceiver::class.java)
        // Waiting for the empty state first means the later text can only come from a redraw after
        // the add.
        WidgetHost.awaitTexts(week) { "Nothing This Week." in it }

        // As ContentView does on start: the home ViewModel watches the change log.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ViewModelProvider(activity)[ContentViewModel::class.java].autoReFlash(activity)
        // Ten rounds of 100 ms looper time with 20 ms sleeps let the change-log watcher start
        // before the bullet is added.
        WidgetHost.idle(1000)

        val add = ViewModelProvider(activity)[AddViewModel::class.java]
        add.onEvent(AddViewEvent.TitleValueChange("Week plan"))
        // 2 is the week time type, the same one ListWidgetsTest uses for its "Week plan" bullet.
        add.onEvent(AddViewEvent.TimeChooseClick(2, System.currentTimeMillis()))
        add.onAddItem(activity)

        WidgetHost.awaitTexts(week) { "Week plan" in it }
    }

    @Test
    fun theMidnightAlarmRefreshesTheWidgetsAndComesBackTheNextNight() = runBlocking {
        val day = WidgetHost.place(DayWidgetReceiver::class.java)
        WidgetHost.awaitTexts(day) { "Nothing Today." in it }
        val now = System.currentTimeMillis()
        // A direct DAO write bypasses the app's change path, so the widget keeps showing "Nothing
        // Today." until something else refreshes it.
        DbFactory.get(WidgetHost.context).bulletItemDao().upsertBulletItem(
            Bullet_item("d1", 1, "Synced from the tablet", null, null, 1, now, now, now, null, null, null,
                false, false, false, 0, 0, 0, 0.0, 0.0, 0, 1, "", false, 0, false, "", 0, 0)
        )

        WidgetAutoRefresh.register(WidgetHost.context)
        val alarms = shadowOf(WidgetHost.context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // single throws unless exactly one pending alarm targets MidnightReceiver.
        val midnight = alarms.scheduledAlarms.single {
            shadowOf(it.operation).savedIntent.component?.className == MidnightReceiver::class.java.name
        }
        val at = Calendar.getInstance().apply { timeInMillis = midnight.triggerAtTime }
        // The trigger must be later than now and within 86_400_000 ms (one day). It must also fall
        // at 00:02 local time, the hour-and-minute pair 0 to 2.
        assertTrue(midnight.triggerAtTime > now && midnight.triggerAtTime - now <= 86_400_000)
        assertEquals(0 to 2, at.get(Calendar.HOUR_OF_DAY) to at.get(Calendar.MINUTE))

        // fireAlarm sends the alarm's PendingIntent, which runs MidnightReceiver as the system
        // would at that time.
        alarms.fireAlarm(midnight)
        WidgetHost.awaitTexts(day) { "Synced from the tablet" in it }
        // Exactly one MidnightReceiver alarm must be pending after the alarm has fired.
        assertEquals(1, alarms.scheduledAlarms.count {
            shadowOf(it.operation).savedIntent.component?.className == MidnightReceiver::class.java.name
        })
    }
}
