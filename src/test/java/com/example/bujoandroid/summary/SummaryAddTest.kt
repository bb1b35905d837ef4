/*
 * Drives adding a day's summary end to end in a Robolectric MainActivity. It opens today's summary
 * and creates the category "Travel" through the type chooser. It types a title and description,
 * then supplies a generated PNG by answering the image picker's activity result. After saving, it
 * checks the database rows, the stored image files, the colour drawn above the title and the Month
 * list. SummaryTestSupport.homeRule empties the database and skips the first-run pages before the
 * activity starts. Pro is switched on before the category is added.
 */
package com.example.bujoandroid.summary

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import com.example.bujoandroid.summary.SummaryTestSupport.app
import com.example.bujoandroid.summary.SummaryTestSupport.db
import java.io.File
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Adding a day's summary from home's Day page 1 (SummaryShowView → SummaryAddView). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the picked image is decoded by ImageDecoder and drawn
class SummaryAddTest {
    /**
     * Kept as a field so that homeRule can wrap it; the chain's set-up runs before this rule
     * launches the activity.
     */
    private val compose = SummaryTestSupport.composeRule()

    @get:Rule
    val rules: TestRule = SummaryTestSupport.homeRule(compose)

    /**
     * Waits for the text, then for idle. On timeout it fails with all screen texts, so the message
     * shows what was displayed instead.
     */
    private fun waitForText(text: String, substring: Boolean = false) = try {
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text, substring = substring)).fetchSemanticsNodes().isNotEmpty() }
        compose.waitForIdle()
    } catch (e: Throwable) { throw AssertionError("'$text' not shown: " + SummaryTestSupport.screenTexts(compose), e) }

    /** The colour drawn 30 dp above the top of the text [title], from the window as drawn. */
    private fun pixelAboveTitle(title: String): Int {
        // Returns 0 when the title is not shown yet; 0 has alpha 0 and fails the colour check, so
        // waitUntil simply retries.
        val top = compose.onAllNodes(hasText(title), useUnmergedTree = true).fetchSemanticsNodes()
            .firstOrNull()?.boundsInWindow?.top ?: return 0
        val root = compose.activity.window.decorView
        // Draws the decor view into an offscreen bitmap; GraphicsMode NATIVE makes this yield real
        // pixels.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Converts 30 dp to pixels: at density 2 with the title's top at 400, y = 400 - 60 = 340.
        val y = (top - 30 * root.resources.displayMetrics.density).toInt()
        // A point above the window reads as 0, which fails the colour check, rather than throwing
        // from getPixel.
        return if (y < 0) 0 else bitmap.getPixel(root.width / 2, y)
    }

    @Test
    fun addSummaryWithImageInNewCategory_showsOnTheDayAndInTheMonthList() {
        compose.waitForIdle()
        // Switches on Pro in the app's Hilt AppState singleton before the Add type step.
        SummaryTestSupport.appState().updatePro(true) // adding a category needs Pro

        // Day tab, page 1: today's (empty) summary; a tap on it opens the add view.
        compose.onNode(hasContentDescription("列表2")).performClick()
        waitForText("Title of your reflection")
        compose.onNodeWithText("Title of your reflection").performClick()
        waitForText("Daily Summary")

        // New category from the type chooser: Add type → name → Done.
        compose.onNodeWithText("Daily Summary").performClick()
        waitForText("Add type")
        compose.onNodeWithText("Add type").performClick()
        waitForText("Category name")
        // The dialog's name field is taken as the last editable node, after the add view's title
        // and description fields.
        val nameField = compose.onAllNodes(hasSetTextAction())
        nameField[nameField.fetchSemanticsNodes().size - 1].performTextInput("Travel")
        // The node list is read again because the tree can change after text input.
        nameField[nameField.fetchSemanticsNodes().size - 1].performImeAction()
        // Waits for the dialog to close before looking for the new category's name.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Category name").fetchSemanticsNodes().isEmpty() }
        waitForText("Travel")

        // Title, description and one picked image.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("Harbour day")
        // Index 0 is the title and index 1 the description once the dialog has gone.
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("Boats everywhere")
        // A 300x300 PNG of rgb(200, 30, 30) in the cache dir; the colour check later looks for
        // these values.
        val png = File(app.cacheDir, "red.png")
        png.outputStream().use {
            Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(200, 30, 30)) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        compose.onNode(hasContentDescription("image")).performClick()
        compose.waitForIdle()
        // Robolectric records the picker intent instead of starting it. Answering that
        // started-for-result intent with RESULT_OK and the file's Uri is what hands the image to
        // the screen.
        compose.runOnUiThread {
            val shadow = shadowOf(compose.activity)
            val started = shadow.nextStartedActivityForResult
            shadow.receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        }
        // A "Delete" content description appearing is taken as the sign that the image was added.
        compose.waitUntil(10_000) { compose.onAllNodes(hasContentDescription("Delete")).fetchSemanticsNodes().isNotEmpty() }

        compose.onNode(hasContentDescription("arrow up")).performClick()
        // Back on the day: the summary with its picture.
        waitForText("Harbour day")
        // Waits until the add view's save button is gone, so the queries below run after the save.
        compose.waitUntil(10_000) { compose.onAllNodes(hasContentDescription("arrow up")).fetchSemanticsNodes().isEmpty() }

        // searchByText returns a Flow; first() takes its current value.
        val saved = runBlocking(Dispatchers.IO) { db().monthSummaryItemDao().searchByText("Harbour").first() }
        assertEquals(1, saved.size)
        // The summary carries exactly one type, the new "Travel".
        assertEquals("Travel", saved[0].types.single().name)
        // The stored description is trimmed before it is compared.
        assertEquals("Boats everywhere", saved[0].summary.desc.trim())
        // One picture, stored as a small and a big file.
        val small = runBlocking(Dispatchers.IO) { db().bulletImgLinkDao().getImagesByBulletIdNoFlow(saved[0].summary.id) }
        val big = runBlocking(Dispatchers.IO) { db().bigImgLinkDao().getImagesByBulletIdNoFlow(saved[0].summary.id) }
        assertEquals(1, small.size)
        // The big image row points at the small one through img_link_id, which pairs the two
        // files.
        assertEquals(small.single().id, big.single().img_link_id)
        // Both files must exist with content; a missing path fails on the non-null assertion.
        assertTrue(File(small.single().img_small_path!!).length() > 0 && File(big.single().img_path!!).length() > 0)
        // The picture is drawn above the title.
        compose.waitUntil(10_000) {
            // With the 190..210 and 20..40 windows, a pixel of (198, 33, 28) passes while
            // transparent or background pixels fail.
            val c = pixelAboveTitle("Harbour day") // the picture went through JPEG: allow a little drift
            Color.alpha(c) == 255 && Color.red(c) in 190..210 && Color.green(c) in 20..40 && Color.blue(c) in 20..40
        }

        // Month tab, page 1: today's row carries the title.
        compose.onNodeWithText("Month").performClick()
        // Lets the Month tab compose before its page 1 is selected.
        compose.waitForIdle()
        compose.onNode(hasContentDescription("列表2")).performClick()
        waitForText("Harbour day")
    }
}
