package com.example.bujoandroid.search

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.feature_bujo.data.model.Bullet_tag_link
import com.example.bujoandroid.feature_bujo.data.model.Tag_item
import com.example.bujoandroid.summary.SummaryTestSupport
import com.example.bujoandroid.summary.SummaryTestSupport.app
import com.example.bujoandroid.summary.SummaryTestSupport.bullet
import com.example.bujoandroid.summary.SummaryTestSupport.db
import java.util.Calendar
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Statistics (home's Inbox page 1, or its own page from the side menu), switched to the current
 * week through the period chooser.
 */
@RunWith(RobolectricTestRunner::class)
class StatisticsTest {
    private val compose = SummaryTestSupport.composeRule()

    @get:Rule
    val rules: TestRule = SummaryTestSupport.homeRule(compose)

    private val hour = 3_600_000L
    /** Local midnight of today: every item below lies on today, so in the current week. */
    private val today = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    private fun texts() = SummaryTestSupport.screenTexts(compose)

    /** The text shown just before [label] (FastSearchItem and the trend rows put the figure first). */
    private fun figureBefore(label: String, texts: List<String> = texts()): String {
        val i = texts.indexOf(label)
        assertTrue("$label not on screen: $texts", i > 0)
        return texts[i - 1]
    }

    private fun openStatistics() {
        compose.onNodeWithText("Inbox").performClick()
        compose.waitForIdle()
        compose.onNode(hasContentDescription("列表2")).performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Done%").fetchSemanticsNodes().isNotEmpty() }
    }

    /** The same view as a page of its own (GoStatisticsShowView), from the side menu. */
    private fun openStatisticsFromSideMenu() {
        compose.onNode(hasContentDescription("菜单")).performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Statistics").performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Done%").fetchSemanticsNodes().isNotEmpty() }
        compose.waitForIdle()
    }

    /** Opens the period chooser from the header and picks "Week" (the current week). */
    private fun chooseWeek() {
        val weeks = compose.onAllNodesWithText("Week").fetchSemanticsNodes().size // home's bottom bar has one
        compose.onNodeWithText(Utils.getBulletItemTimeTitleNoSameTime(app, System.currentTimeMillis(), 3)).performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Week").fetchSemanticsNodes().size > weeks }
        compose.onAllNodesWithText("Week").onLast().performClick() // the sheet's
        val weekTitle = Utils.getBulletItemTimeTitleNoSameTime(app, System.currentTimeMillis(), 2)
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(weekTitle)).fetchSemanticsNodes().isNotEmpty() }
        compose.waitForIdle()
    }

    @Test
    fun weekWithFinishedDelayedAndCancelledTasks_showsRatesCountsDurationsTopTagAndWords() {
        val dao = db().bulletItemDao()
        runBlocking {
            // This week: 4 finished (1h, 30m, 1h, 30m), 1 migrated to next week, 2 cancelled, 1 open.
            dao.upsertBulletItem(bullet("f1", "Report", today + hour, finished = true, finishTime = today + 2 * hour))
            dao.upsertBulletItem(bullet("f2", "Mail", today + hour, finished = true, finishTime = today + hour + hour / 2))
            dao.upsertBulletItem(bullet("f3", "Slides", today + 2 * hour, finished = true, finishTime = today + 3 * hour))
            dao.upsertBulletItem(bullet("f4", "Call", today + 2 * hour, finished = true, finishTime = today + 2 * hour + hour / 2))
            dao.upsertBulletItem(bullet("d1", "Taxes", today + 3 * hour, migratedTo = "d1next"))
            dao.upsertBulletItem(bullet("d1next", "Taxes", today + 8 * 24 * hour))
            dao.upsertBulletItem(bullet("c1", "Gym", today + 4 * hour, quit = true))
            dao.upsertBulletItem(bullet("c2", "Shop", today + 4 * hour, quit = true))
            dao.upsertBulletItem(bullet("o1", "Paint", today + 5 * hour))
            // Last week: one finished task.
            dao.upsertBulletItem(bullet("p1", "Old", today - 7 * 24 * hour + 2 * hour, finished = true, finishTime = today - 7 * 24 * hour + 3 * hour))
            // A note of 5 words: "Hello", "world" and three CJK characters.
            dao.upsertBulletItem(bullet("n1", "Hello world", today + hour, type = 2, desc = "三个字"))
            // A daily summary of 4 words.
            db().monthSummaryItemDao().upsertMonthSummaryItem(SummaryTestSupport.summary("s1", "Harbour day", "Boats everywhere", today + hour))
            // Tags: work on three finished tasks, home on two others.
            db().tagItemDao().upsertTagItem(Tag_item("work", "work", "", "#", 0, 0, today, 0))
            db().tagItemDao().upsertTagItem(Tag_item("home", "home", "", "#", 0, 0, today, 0))
            db().tagItemDao().upsertTagItem(Tag_item("idea", "idea", "", "#", 0, 0, today, 0))
            // The note carries three tags.
            listOf("f1" to "work", "f2" to "work", "f3" to "work", "c1" to "home", "o1" to "home",
                "n1" to "work", "n1" to "home", "n1" to "idea").forEach { (b, t) ->
                db().bulletTagLinkDao().upsertBulletTagLink(Bullet_tag_link("$b-$t", b, t, t, "#", today))
            }
        }

        openStatistics()
        chooseWeek()
        val texts = texts()
        // 8 tasks reached this week: 4 finished, 1 delayed, 2 cancelled.
        assertEquals(texts.toString(), "50.0%", figureBefore("Done%", texts))
        assertEquals("12.5%", figureBefore("Delay%", texts))
        assertEquals("25.0%", figureBefore("Cancel%", texts))
        assertEquals("4", figureBefore("Done", texts))
        // The overview counts the tasks still in the week (the migrated one counts in the next).
        assertEquals("7", figureBefore("Task", texts))
        assertEquals("1", figureBefore("Note", texts))
        // Efficiency: 4 of 7 outcomes finished; last week 1 of 1.
        assertTrue(texts.toString(), texts.any { it.startsWith("Your efficiency score is 57, down 42.9 from last period") })
        assertEquals("3h 0m", texts[texts.indexOf("Task Total Time") + 1])
        assertEquals("45m", texts[texts.indexOf("Avg. Time") + 1])
        val top = texts.indexOf("Top Tag (Items)")
        assertEquals(listOf("#", "work", "3 items", "#", "home", "2 items"), texts.subList(top + 1, top + 7))
        assertEquals("5", figureBefore("Total words", texts))
        val noteTags = texts.indexOf("Top Tag (Chars)")
        assertEquals(setOf("work", "home", "idea"), texts.subList(noteTags + 1, noteTags + 10).chunked(3).map { it[1] }.toSet())
        val summaries = texts.indexOf("Top Category (Chars)")
        assertEquals(listOf("#", "Daily Summary", "4 chars"), texts.subList(summaries + 1, summaries + 4))
    }

    @Test
    fun emptyPeriod_thenAPeriodWithoutFinishedTasks_showZerosAndNoData() {
        openStatisticsFromSideMenu()
        // Empty month: no rates, no durations, no rankings, no NaN anywhere.
        var texts = texts()
        assertEquals(texts.toString(), "0.0%", figureBefore("Done%", texts))
        assertEquals("0.0%", figureBefore("Delay%", texts))
        assertEquals("0", figureBefore("Done", texts))
        assertEquals("0", figureBefore("Task", texts))
        assertEquals("No Data", texts[texts.indexOf("Total Time") + 1])
        assertTrue(texts.toString(), texts.any { it.startsWith("Your efficiency score is 0, same as last period") })
        assertTrue(texts.toString(), texts.none { "NaN" in it })

        // Tasks this week, none finished: one cancelled, one open.
        runBlocking {
            db().bulletItemDao().upsertBulletItem(bullet("c1", "Gym", today + 1 * 3_600_000L, quit = true))
            db().bulletItemDao().upsertBulletItem(bullet("o1", "Paint", today + 2 * 3_600_000L))
        }
        chooseWeek()
        texts = texts()
        assertEquals(texts.toString(), "0.0%", figureBefore("Done%", texts))
        assertEquals("50.0%", figureBefore("Cancel%", texts))
        assertEquals("0", figureBefore("Done", texts))
        assertEquals("2", figureBefore("Task", texts))
        assertEquals("No Data", texts[texts.indexOf("Total Time") + 1])
        assertTrue(texts.toString(), texts.any { it.startsWith("Your efficiency score is 0,") })
        assertTrue(texts.toString(), texts.none { "NaN" in it })
    }
}
