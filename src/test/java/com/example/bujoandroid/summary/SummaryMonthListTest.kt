/*
 * Checks the month's summary list on home's Month page 1. Quick add on a day's row stores a
 * summary on that day and shows it on that row. A row's title opens its summary, and its chevron
 * opens that day's bullets only. The rule seeds, on the day `other`, a bullet at noon and a
 * summary one hour earlier, plus a bullet exactly 24 h later on the next day. day and other are
 * derived from today so that quick add never targets today: when today is the 2nd, day is 3 and
 * other is 4.
 */
package com.example.bujoandroid.summary

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import com.example.bujoandroid.summary.SummaryTestSupport.bullet
import com.example.bujoandroid.summary.SummaryTestSupport.db
import com.example.bujoandroid.summary.SummaryTestSupport.summary
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The month's summary list on home's Month page 1: quick add per day, and a day's list or summary. */
@RunWith(RobolectricTestRunner::class)
class SummaryMonthListTest {
    /**
     * Kept as a field so that homeRule can wrap it and seed rows before the activity launches.
     */
    private val compose = SummaryTestSupport.composeRule()
    /**
     * Read once when the instance is built; day, other and the month checks all use this moment.
     */
    private val cal: Calendar = Calendar.getInstance()
    /** A day of this month other than today. */
    private val day = if (cal.get(Calendar.DAY_OF_MONTH) == 2) 3 else 2
    /** The next day, which holds a summary and a bullet. */
    private val other = day + 1
    /**
     * Noon of the day `other` in this month: with other = 3 that is the 3rd at 12:00.
     */
    private val noonOfOther = (cal.clone() as Calendar).apply {
        set(Calendar.DAY_OF_MONTH, other); set(Calendar.HOUR_OF_DAY, 12); set(Calendar.MINUTE, 0)
    }.timeInMillis

    @get:Rule
    val rules: TestRule = SummaryTestSupport.homeRule(compose) {
        runBlocking {
            // b1 sits on `other` and b2 24 h later on the next day, which the chevron test expects
            // not to see.
            db().bulletItemDao().upsertBulletItem(bullet("b1", "Pay rent", noonOfOther))
            db().bulletItemDao().upsertBulletItem(bullet("b2", "Water plants", noonOfOther + 86_400_000L))
            // The summary lies one hour before noon, so it is on the same day as b1.
            db().monthSummaryItemDao().upsertMonthSummaryItem(summary("s1", "Rent day", "Paid on time", noonOfOther - 3_600_000L))
        }
    }

    private fun waitForText(text: String) = try {
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
        compose.waitForIdle()
    } catch (e: Throwable) { throw AssertionError("'$text' not shown: " + SummaryTestSupport.screenTexts(compose), e) }

    /**
     * Switches to the Month tab, then to page 1.
     */
    private fun openMonthList() {
        compose.onNodeWithText("Month").performClick()
        compose.waitForIdle()
        compose.onNode(hasContentDescription("列表2")).performClick()
        // Every month has at least 28 days, so 28 rename icons mean that the rows are composed.
        compose.waitUntil(10_000) { compose.onAllNodes(hasContentDescription("DriveFileRenameOutline")).fetchSemanticsNodes().size >= 28 }
        compose.waitForIdle()
    }

    /**
     * Presses back on the UI thread, as the system back button does, then waits for idle.
     */
    private fun back() {
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitForIdle()
    }

    @Test
    fun quickAddInTheMonthList_savesToTheChosenDay() {
        openMonthList()

        // Rows run in day order from day 1, so index day - 1 is the chosen day: day 2 → index 1.
        compose.onAllNodes(hasContentDescription("DriveFileRenameOutline"))[day - 1].performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.waitForIdle()
        compose.onNode(hasSetTextAction()).performTextInput("Quick note")
        compose.onNode(hasSetTextAction()).performImeAction()
        // The input field closing after the IME action shows that the note was submitted.
        compose.waitUntil(10_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isEmpty() }
        waitForText("Quick note")

        // Stored on that day of this month, under the chosen (built-in) category...
        val saved = runBlocking(Dispatchers.IO) { db().monthSummaryItemDao().searchByText("Quick note").first() }.single().summary
        // Turns the saved belong time back into a calendar day for the comparisons below.
        val savedDay = Calendar.getInstance().apply { timeInMillis = saved.belong_time }
        // Year and month are compared as a pair, so a note saved in another month fails here.
        assertEquals(cal.get(Calendar.YEAR) to cal.get(Calendar.MONTH), savedDay.get(Calendar.YEAR) to savedDay.get(Calendar.MONTH))
        assertEquals(day, savedDay.get(Calendar.DAY_OF_MONTH))
        assertEquals("daily_summary", saved.type_id)
        // ...and shown on that day's row.
        val text = compose.onAllNodes(hasText("Quick note"), useUnmergedTree = true).fetchSemanticsNodes().single().boundsInWindow
        // hasText is exact here, so only nodes whose whole text is the day number match.
        val days = compose.onAllNodes(hasText("$day"), useUnmergedTree = true).fetchSemanticsNodes().map { it.boundsInWindow }
        // Some day label lies left of the note and spans the note's vertical centre, meaning they
        // share a row.
        assertTrue("$days / $text", days.any { it.right <= text.left && text.center.y in it.top..it.bottom })
    }

    @Test
    fun aDaysRow_opensItsSummaryAndItsBullets() {
        openMonthList()
        waitForText("Rent day")
        compose.onNodeWithText("Rent day").performClick()
        waitForText("Paid on time")
        back()

        // The chevrons also run in day order; index other - 1 opens the list of the day holding
        // b1.
        compose.onAllNodes(hasContentDescription("ChevronRight"))[other - 1].performClick()
        waitForText("Pay rent")
        // b2, 24 h later, belongs to the next day and must not be listed.
        assertTrue(SummaryTestSupport.screenTexts(compose).none { "Water plants" in it }) // the next day's
    }
}
