/*
 * Checks the summary category sheet. Dragging a category below the next one stores the new order.
 * The show-on-top switch, renaming the built-in category and deleting the chosen one each reach
 * AppSettings, the database and home's Month page. Before MainActivity starts, the rule seeds the
 * categories Work and Travel, a summary in Work and one in the built-in category, all for now, and
 * selects Work. Both tests start with openCategorySheet, which walks from home's Day page 1
 * through the Work summary and its category chooser to the sheet.
 */
package com.example.bujoandroid.summary

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import com.example.bujoandroid.core.util.AppSettings
import com.example.bujoandroid.feature_bujo.data.model.Month_summary_type_list
import com.example.bujoandroid.summary.SummaryTestSupport.app
import com.example.bujoandroid.summary.SummaryTestSupport.db
import com.example.bujoandroid.summary.SummaryTestSupport.summary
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

/**
 * The summary categories in CategoryEditView (type chooser → Edit and settings), opened from the
 * add view of today's summary in the chosen category "Work".
 */
@RunWith(RobolectricTestRunner::class)
class SummaryCategoryTest {
    /**
     * Kept as a field so that homeRule can wrap it and seed the database before the activity
     * launches.
     */
    private val compose = SummaryTestSupport.composeRule()

    @get:Rule
    val rules: TestRule = SummaryTestSupport.homeRule(compose) {
        // One timestamp for both categories and both summaries, so all of them fall on today.
        val now = System.currentTimeMillis()
        runBlocking {
            db().monthSummaryTypeListDao().upsertMonthSummaryTypeList(Month_summary_type_list("work", now, 2, "Work"))
            db().monthSummaryTypeListDao().upsertMonthSummaryTypeList(Month_summary_type_list("travel", now, 1, "Travel"))
            db().monthSummaryItemDao().upsertMonthSummaryItem(summary("s1", "Work notes", "Shipped it", now, "work"))
            db().monthSummaryItemDao().upsertMonthSummaryItem(summary("s2", "Daily notes", "Slept well", now))
        }
        // With Work chosen, the add view's category chooser shows "Work", which openCategorySheet
        // taps.
        AppSettings.setMonthSummaryTypeId(app, "work")
    }

    /**
     * Waits for the exact text, then for idle; on timeout the failure lists every text on screen.
     */
    private fun waitForText(text: String) = try {
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
        compose.waitForIdle()
    } catch (e: Throwable) { throw AssertionError("'$text' not shown: " + SummaryTestSupport.screenTexts(compose), e) }

    /**
     * Uses the last node with that text; throws NoSuchElementException if none is shown.
     */
    private fun top(text: String) =
        compose.onAllNodes(hasText(text), useUnmergedTree = true).fetchSemanticsNodes().last().boundsInWindow.top

    /**
     * The category ids in the order the DAO's list emits them, read once on the IO dispatcher.
     */
    private fun storedOrder() =
        runBlocking(Dispatchers.IO) { db().monthSummaryTypeListDao().getAllList().first() }.map { it.id }

    private fun openCategorySheet() {
        compose.onNode(hasContentDescription("列表2")).performClick()
        waitForText("Work notes")
        compose.onNodeWithText("Work notes").performClick()
        // Here "Work" is the chooser label on the add view of the Work summary.
        waitForText("Work")
        compose.onNodeWithText("Work").performClick()
        waitForText("Edit and settings")
        compose.onNodeWithText("Edit and settings").performClick()
        // Two sort handles, one per seeded category, mean that the sheet's list has been composed.
        compose.waitUntil(10_000) { compose.onAllNodes(hasContentDescription("sort")).fetchSemanticsNodes().size == 2 }
        // The sheet opens slightly expanded; swipe it up as a user would.
        compose.onNodeWithText("Edit").performTouchInput { swipeUp() }
        compose.waitForIdle()
    }

    @Test
    fun draggingACategoryBelowTheNext_storesTheNewOrder() {
        openCategorySheet()
        assertTrue(top("Work") < top("Travel"))

        // Drag Work's handle (the reorder icon) one and a half rows down.
        val handles = compose.onAllNodes(hasContentDescription("sort"), useUnmergedTree = true)
        // One row's height is the distance between the centres of the two handles.
        val rowHeight = handles[1].fetchSemanticsNode().boundsInRoot.center.y - handles[0].fetchSemanticsNode().boundsInRoot.center.y
        // Fifteen moves of a tenth of a row carry the handle 1.5 rows down. With rows 60 px apart
        // that is 15 × 6 = 90 px, past the middle of the second row.
        handles[0].performTouchInput {
            down(center)
            repeat(15) { moveBy(Offset(0f, rowHeight / 10)) }
            up()
        }
        // The new order must reach the database first, then the list on screen.
        compose.waitUntil(10_000) { storedOrder() == listOf("travel", "work") }
        compose.waitUntil(10_000) { top("Travel") < top("Work") }
    }

    @Test
    fun showOnTop_renameTheDefault_deleteTheChosenCategory() {
        openCategorySheet()
        // Show the categories on top of the month view.
        compose.onNode(isToggleable()).performClick()
        compose.waitForIdle()
        assertTrue(AppSettings.getMonthSummaryShowTop(app))

        // Rename the built-in category.
        compose.onNodeWithText("Daily Summary").performClick()
        // Tapping the built-in name turns it into an editable field holding "Daily Summary".
        compose.waitUntil(10_000) { compose.onAllNodes(hasSetTextAction() and hasText("Daily Summary")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction() and hasText("Daily Summary")).performTextReplacement("Journal")
        // The IME action commits the name; the field disappearing afterwards shows that editing
        // has ended.
        compose.onNode(hasSetTextAction() and hasText("Journal")).performImeAction()
        compose.waitUntil(10_000) { compose.onAllNodes(hasSetTextAction() and hasText("Journal")).fetchSemanticsNodes().isEmpty() }
        waitForText("Journal")
        // The new name of the built-in category is kept in AppSettings, not in the category table.
        assertEquals("Journal", AppSettings.getMonthSummaryDefaultName(app))

        // Delete the chosen category: long press → Delete → Yes. The choice falls back to the built-in one.
        compose.onAllNodesWithText("Work").onLast().performTouchInput { longClick() }
        waitForText("Delete")
        compose.onNodeWithText("Delete").performClick()
        waitForText("Yes")
        compose.onNodeWithText("Yes").performClick()
        compose.waitUntil(10_000) { storedOrder() == listOf("travel") }
        // Deleting the chosen category moves the choice to "daily_summary".
        assertEquals("daily_summary", AppSettings.getMonthSummaryTypeId(app))

        // Home's Month page 1 now shows the categories on top and the built-in category's summary.
        repeat(5) {
            if (compose.onAllNodesWithText("Month").fetchSemanticsNodes().isEmpty()) {
                compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
                compose.waitForIdle()
            }
        }
        compose.onNodeWithText("Month").performClick()
        compose.waitForIdle()
        compose.onNode(hasContentDescription("列表2")).performClick()
        waitForText("Daily notes")
        val texts = SummaryTestSupport.screenTexts(compose)
        // "Work notes" also contains "Work", so the none-check proves that neither the deleted
        // category nor its summary is shown, while Journal and Travel are.
        assertTrue(texts.toString(), "Journal" in texts && "Travel" in texts && texts.none { "Work" in it })
    }
}
