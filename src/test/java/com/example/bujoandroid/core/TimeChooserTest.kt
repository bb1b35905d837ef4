/*
 * Seeds three bullets before MainActivity starts, then drives the header's time chooser and checks
 * that its choices reach the home screen. One test picks another month of this year and expects
 * the new title and that month's plan. The other switches to oldest first and expects the day
 * tasks to swap and the ascending setting to be stored as 1. The sort chip's text marks the open
 * sheet.
 */
package com.example.bujoandroid.core

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.example.bujoandroid.core.util.AppSettings
import com.example.bujoandroid.feature_bujo.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

/** The time chooser in the home header: its choices reach the home screen. */
@RunWith(RobolectricTestRunner::class)
class TimeChooserTest {
    private val now = System.currentTimeMillis()
    private val year = Calendar.getInstance().get(Calendar.YEAR)
    // A month of this year other than the current one (January, or February in January).
    private val otherMonth = if (Calendar.getInstance().get(Calendar.MONTH) == 0) 1 else 0
    private val otherMonthName = listOf("Jan", "Feb")[otherMonth]
    /**
     * clear() drops the current time fields, so the value is exactly the 10th at 12:00 local time,
     * well inside the chosen month.
     */
    private val otherMonthTime = Calendar.getInstance().apply { clear(); set(year, otherMonth, 10, 12, 0) }.timeInMillis

    private val compose = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(HomeReady()).around(object : ExternalResource() {
        override fun before() = runBlocking {
            val dao = db().bulletItemDao()
            dao.upsertBulletItem(bullet("m1", "Plan of the other month", 3, otherMonthTime))
            // The two day tasks share belong_time and differ only by one minute (60 000 ms) of
            // action time. The sort test expects the list order to follow that difference.
            dao.upsertBulletItem(bullet("d1", "Older task", 1, now, actionTime = now - 60_000))
            dao.upsertBulletItem(bullet("d2", "Newer task", 1, now, actionTime = now))
        }
    }).around(compose)

    private val sortChip get() = compose.activity.getString(com.example.bujoandroid.R.string.sortby)

    /** The header's time title, which opens the chooser sheet. */
    private fun openChooser(title: String) {
        compose.waitForText(title)
        compose.onNodeWithText(title).performClick()
        compose.waitUntil(15_000) { compose.onAllNodes(hasText(sortChip, substring = true)).fetchSemanticsNodes().isNotEmpty() }
    }

    /** A text inside the open sheet (the home screen underneath has its own Day/Week/Month tabs). */
    private fun inSheet(text: String) =
        compose.onNode(hasText(text) and hasAnyAncestor(hasAnyDescendant(hasText(sortChip, substring = true))))

    @Test
    fun pickedMonthReachesHome() {
        openChooser("Day·Today")
        inSheet("Month").performClick()
        // The type change alone is reported at once; the sheet stays open on the month grid.
        compose.waitForText("Month·This Month")
        inSheet(otherMonthName).performClick()

        compose.waitForText("Month·$otherMonthName $year")
        // The sort chip's text vanishing shows that picking a month closed the sheet.
        compose.waitForNoText("$sortChip ${compose.activity.getString(com.example.bujoandroid.R.string.descending)}")
        compose.waitForText("Plan of the other month")
    }

    @Test
    fun sortOrderChoiceReachesHome() {
        fun top(title: String) = compose.onNodeWithText(title).fetchSemanticsNode().boundsInRoot.top
        compose.waitForText("Newer task")
        compose.waitForText("Older task")
        assertTrue("newest first by default", top("Newer task") < top("Older task"))

        openChooser("Day·Today")
        compose.onNodeWithText("$sortChip Descending").performClick()
        compose.waitForText("Oldest first")
        compose.onNodeWithText("Oldest first").performClick()

        compose.waitUntil(15_000) { top("Older task") < top("Newer task") }
        assertEquals(1, AppSettings.getHomeAscendingSetting(appContext()))
    }
}
