/*
 * Edits a day's summary from home's Day page 1, then saves it under the built-in category. The
 * rule seeds a Travel summary s1 and a built-in summary d1 on the same day and chooses Travel. The
 * first save only renames s1 and leaves both rows in place. The second save, under the built-in
 * category, removes d1 and keeps s1 with the new type. saveAndWaitForDay and summariesOfToday
 * separate the UI steps from the database checks.
 */
package com.example.bujoandroid.summary

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import com.example.bujoandroid.core.util.AppSettings
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.feature_bujo.data.model.Month_summary_type_list
import com.example.bujoandroid.summary.SummaryTestSupport.app
import com.example.bujoandroid.summary.SummaryTestSupport.db
import com.example.bujoandroid.summary.SummaryTestSupport.summary
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Editing a day's summary from home's Day page 1. No screen deletes a single summary; what the
 * code offers is the per-day delete when a summary is saved under another category: the other
 * category's summary of that day is removed and this one takes its place.
 */
@RunWith(RobolectricTestRunner::class)
class SummaryEditTest {
    /**
     * Kept as a field so that homeRule can wrap it and seed rows before the activity launches.
     */
    private val compose = SummaryTestSupport.composeRule()
    /**
     * Fixed when the instance is built, so the seeded rows and summariesOfToday's range use the
     * same moment.
     */
    private val now = System.currentTimeMillis()

    @get:Rule
    val rules: TestRule = SummaryTestSupport.homeRule(compose) {
        runBlocking {
            db().monthSummaryTypeListDao().upsertMonthSummaryTypeList(Month_summary_type_list("travel", now, 1, "Travel"))
            db().monthSummaryItemDao().upsertMonthSummaryItem(summary("s1", "Harbour day", "Boats everywhere", now, "travel"))
            db().monthSummaryItemDao().upsertMonthSummaryItem(summary("d1", "Old note", "Nothing new", now, "daily_summary"))
        }
        AppSettings.setMonthSummaryTypeId(app, "travel")
    }

    private fun waitForText(text: String) = try {
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
        compose.waitForIdle()
    } catch (e: Throwable) { throw AssertionError("'$text' not shown: " + SummaryTestSupport.screenTexts(compose), e) }

    /**
     * The arrow-up button saves; its disappearance means the add view has closed and the day is
     * shown again.
     */
    private fun saveAndWaitForDay() {
        compose.onNode(hasContentDescription("arrow up")).performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasContentDescription("arrow up")).fetchSemanticsNodes().isEmpty() }
        compose.waitForIdle()
    }

    /**
     * Reads the summaries whose belong time lies in the range that Utils.getStartAndEndTime
     * returns for time type 1 and now.
     */
    private fun summariesOfToday() = runBlocking(Dispatchers.IO) {
        val (start, end) = Utils.getStartAndEndTime(1, now)
        db().monthSummaryItemDao().getItemListByBelongTimeNoFullWidget(start, end)
    }

    @Test
    fun editSummary_thenSaveItUnderAnotherCategory_replacesThatCategorysSummaryOfTheDay() {
        compose.onNode(hasContentDescription("列表2")).performClick()
        waitForText("Harbour day")

        // Edit: open it, change the title, save.
        compose.onNodeWithText("Harbour day").performClick()
        compose.waitUntil(10_000) {
            compose.onAllNodes(hasSetTextAction() and hasText("Harbour day")).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onNode(hasSetTextAction() and hasText("Harbour day")).performTextReplacement("Harbour evening")
        saveAndWaitForDay()
        waitForText("Harbour evening")
        // After a plain edit, both rows remain and only s1's title has changed.
        assertEquals(
            setOf("s1" to "Harbour evening", "d1" to "Old note"),
            summariesOfToday().map { it.id to it.title }.toSet()
        )

        // Save it under the built-in daily summary: the day's other daily summary is deleted.
        compose.onNodeWithText("Harbour evening").performClick()
        // "Travel" is the add view's category chooser label, since s1 is in Travel.
        waitForText("Travel")
        compose.onNodeWithText("Travel").performClick()
        waitForText("Daily Summary")
        // Takes the last "Daily Summary" node as the choice in the chooser.
        compose.onAllNodesWithText("Daily Summary").onLast().performClick()
        // "Travel" disappearing shows that the chooser has closed with the new category chosen.
        compose.waitUntil(5_000) { compose.onAllNodesWithText("Travel").fetchSemanticsNodes().isEmpty() }
        saveAndWaitForDay()
        waitForText("Harbour evening")
        val left = summariesOfToday()
        // d1, the day's other built-in summary, is gone and s1 remains, now typed "daily_summary".
        assertEquals(listOf("s1"), left.map { it.id })
        assertEquals("daily_summary", left.single().type_id)
    }
}
