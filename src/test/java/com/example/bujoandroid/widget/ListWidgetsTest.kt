/*
 * Seeds bullets of each time type and places all ten list widgets, normal and small. Each widget
 * must show its header and exactly one copy of its period's bullet. The Day widget must also leave
 * out an earlier day and order rows by action time. A second test ticks a Day row, waits for the
 * database and change log to record the finish, and then taps the header to open the app.
 */
package com.example.bujoandroid.widget

import com.example.bujoandroid.di.DbFactory
import com.example.bujoandroid.feature_bujo.MainActivity
import com.example.bujoandroid.feature_bujo.data.model.Bullet_item
import com.example.bujoandroid.widget.day.DayWidgetReceiver
import com.example.bujoandroid.widget.day.DayWidgetSmallReceiver
import com.example.bujoandroid.widget.inbox.InboxWidgetReceiver
import com.example.bujoandroid.widget.inbox.InboxWidgetSmallReceiver
import com.example.bujoandroid.widget.month.MonthWidgetReceiver
import com.example.bujoandroid.widget.month.MonthWidgetSmallReceiver
import com.example.bujoandroid.widget.week.WeekWidgetReceiver
import com.example.bujoandroid.widget.week.WeekWidgetSmallReceiver
import com.example.bujoandroid.widget.year.YearWidgetReceiver
import com.example.bujoandroid.widget.year.YearWidgetSmallReceiver
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The ten list widgets (Day, Week, Month, Year, Inbox; normal and small) on a home screen. */
@RunWith(RobolectricTestRunner::class)
class ListWidgetsTest {
    /**
     * Fixed once per test instance, so every bullet in a test shares one "now", and offsets such
     * as now - 60_000 stay exact.
     */
    private val now = System.currentTimeMillis()
    private val dao get() = DbFactory.get(WidgetHost.context).bulletItemDao()

    @Before
    fun start() = WidgetHost.start()

    /**
     * Only id, title, time type, belong time and action time vary. By the expected map below,
     * timeType 1 is Day, 2 Week, 3 Month, 4 Year and 5 Inbox.
     */
    private fun bullet(id: String, title: String, timeType: Int, belongTime: Long = now, actionTime: Long = now) =
        Bullet_item(id, 1, title, null, null, timeType.toShort(), belongTime, now, actionTime, null, null, null,
            false, false, false, 0, 0, 0, 0.0, 0.0, 0, 1, "", false, 0, false, "", 0, 0)

    @Test
    fun eachWidgetShowsItsPeriodsBulletsUnderItsHeader() = runBlocking {
        // d1 acts a minute (60_000 ms) before d2, so "newest action first" must list Call mum
        // above Water plants. d0 belongs 86_400_000 ms (one day) earlier.
        dao.upsertBulletItem(bullet("d1", "Water plants", 1, actionTime = now - 60_000))
        dao.upsertBulletItem(bullet("d2", "Call mum", 1))
        dao.upsertBulletItem(bullet("d0", "Yesterday's errand", 1, belongTime = now - 86_400_000))
        dao.upsertBulletItem(bullet("w", "Week plan", 2))
        dao.upsertBulletItem(bullet("m", "Month goal", 3))
        dao.upsertBulletItem(bullet("y", "Year theme", 4))
        dao.upsertBulletItem(bullet("i", "Someday idea", 5))

        val expected = mapOf(
            DayWidgetReceiver::class.java to ("Today" to "Call mum"),
            DayWidgetSmallReceiver::class.java to ("Today" to "Call mum"),
            WeekWidgetReceiver::class.java to ("This Week" to "Week plan"),
            WeekWidgetSmallReceiver::class.java to ("This Week" to "Week plan"),
            MonthWidgetReceiver::class.java to ("This Month" to "Month goal"),
            MonthWidgetSmallReceiver::class.java to ("This Month" to "Month goal"),
            YearWidgetReceiver::class.java to ("This Year" to "Year theme"),
            YearWidgetSmallReceiver::class.java to ("This Year" to "Year theme"),
            InboxWidgetReceiver::class.java to ("Inbox" to "Someday idea"),
            InboxWidgetSmallReceiver::class.java to ("Inbox" to "Someday idea"),
        )
        // All ten are placed before any waiting, so their Glance sessions render side by side. The
        // map keeps each receiver's own widget id.
        val ids = expected.keys.associateWith { WidgetHost.place(it) }
        for ((receiver, headerAndBullet) in expected) {
            val (header, title) = headerAndBullet
            // Waiting for the title and not the header shows the list rows have loaded. The count
            // of exactly 1 catches a row rendered twice, for example by both normal and small
            // layouts or a repeated update.
            val texts = WidgetHost.awaitTexts(ids.getValue(receiver)) { title in it }
            assertTrue("$receiver: $texts", header in texts)
            assertEquals("$receiver: $texts", 1, texts.count { it == title })
        }
        // Day: only today's bullets, newest action first, as home sorts them by default.
        val day = WidgetHost.texts(ids.getValue(DayWidgetReceiver::class.java))
        assertFalse(day.toString(), "Yesterday's errand" in day)
        // If Water plants were missing, its indexOf would be -1 and this check fails as well.
        assertTrue(day.toString(), day.indexOf("Call mum") < day.indexOf("Water plants"))
    }

    @Test
    fun tickingADayRowFinishesTheBulletAndTappingTheWidgetOpensTheApp() = runBlocking {
        dao.upsertBulletItem(bullet("d1", "Water plants", 1))
        val id = WidgetHost.place(DayWidgetReceiver::class.java)
        WidgetHost.awaitTexts(id) { "Water plants" in it }

        // The row's click goes through Glance's trampoline activity, which WidgetHost.tap runs.
        // The finish itself then happens off the test thread, hence the wait below.
        WidgetHost.tap(id, "Water plants")
        WidgetHost.await({ "bullet not finished" }) { dao.getBulletItemById("d1")!!.is_finish }
        // The newest change-log row must be this bullet's update, with its JSON carrying isFinish
        // true.
        val log = DbFactory.get(WidgetHost.context).changeLogDao().getLatest()!!
        assertEquals("Bullet_item" to "d1", log.table_name to log.data_id)
        assertTrue(log.data_json!!, log.data_json!!.contains("\"isFinish\":true"))

        // Tapping the header text hits the innermost clickable around "Today", which must start
        // MainActivity.
        val opened = WidgetHost.tap(id, "Today")
        assertEquals(MainActivity::class.java.name, opened.component?.className)
    }
}
