/*
 * Seeds two bullets and two month summaries through the block given to homeRule, then runs a
 * search for "harbour" from the home screen. The query matches one bullet by its title and one
 * summary only by its description, while the other bullet and summary have no "harbour" in them
 * and must stay off the results. The test ends by tapping the matching summary and waiting for its
 * description on the page that opens.
 */
package com.example.bujoandroid.search

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import com.example.bujoandroid.summary.SummaryTestSupport
import com.example.bujoandroid.summary.SummaryTestSupport.bullet
import com.example.bujoandroid.summary.SummaryTestSupport.db
import com.example.bujoandroid.summary.SummaryTestSupport.summary
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Search (goSearchView), reached from home's search button, run by the keyboard's search action. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    /**
     * Not a rule by itself: it is handed to homeRule, and only the rule that results is
     * registered.
     */
    private val compose = SummaryTestSupport.composeRule()

    @get:Rule
    val rules: TestRule = SummaryTestSupport.homeRule(compose) {
        val now = System.currentTimeMillis()
        runBlocking {
            db().bulletItemDao().upsertBulletItem(bullet("b1", "Walk to the harbour", now))
            db().bulletItemDao().upsertBulletItem(bullet("b2", "Buy milk", now))
            // Dated one day back (86_400_000 ms is 24 h). "harbour" is only in its description, so
            // finding it shows descriptions are searched, not just titles.
            db().monthSummaryItemDao().upsertMonthSummaryItem(
                summary("s1", "Sunday stroll", "We saw boats in the harbour", now - 86_400_000L))
            db().monthSummaryItemDao().upsertMonthSummaryItem(
                summary("s2", "Quiet day", "Read a book at home", now - 2 * 86_400_000L))
        }
    }

    @Test
    fun findsBulletByTitleAndSummaryByDescription_andOpensTheSummary() {
        compose.onNode(hasContentDescription("搜索")).performClick()
        // The search field appears only after navigation, so wait up to 5 s for a node that
        // accepts text.
        compose.waitUntil(5_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextInput("harbour")
        // The query is sent through the field's IME action, as the keyboard's search key would
        // send it.
        compose.onNode(hasSetTextAction()).performImeAction()

        compose.waitUntil(5_000) {
            // Wait for both hits together. The bullet is matched as a substring because its row
            // text may hold more than the title.
            compose.onAllNodes(hasText("Sunday stroll")).fetchSemanticsNodes().isNotEmpty() &&
                compose.onAllNodes(hasText("Walk to the harbour", substring = true)).fetchSemanticsNodes().isNotEmpty()
        }
        val texts = SummaryTestSupport.screenTexts(compose)
        // The screen texts go in as the failure message, so a failing run prints what was shown.
        assertTrue(texts.toString(), "Summary List" in texts)
        assertTrue(texts.toString(), texts.none { "Buy milk" in it || "Quiet day" in it })

        // Tapping the summary opens it (goSummaryShowView) with its description.
        compose.onNodeWithText("Sunday stroll").performClick()
        compose.waitUntil(5_000) {
            compose.onAllNodes(hasText("We saw boats in the harbour", substring = true)).fetchSemanticsNodes().isNotEmpty()
        }
    }
}
