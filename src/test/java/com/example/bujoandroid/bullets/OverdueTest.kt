/*
 * Dates a new task to the first day of the previous month on the add screen and saves it. It
 * checks that the task is absent from today's list and is reached through the overdue bar.
 */
package com.example.bujoandroid.bullets

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OverdueTest {
    @get:Rule
    val app = BulletsApp()

    @Test
    fun taskOfAnEarlierDay_showsOnTheOverdueScreen() {
        app.openAdd()
        // The add screen's date: the first day of the previous month.
        app.clickText("Day·Today")
        app.clickDesc("Previous")
        // The day "1" is matched together with a click action, so only a clickable day cell is
        // tapped.
        app.compose.onNode(hasText("1") and hasClickAction()).performClick()
        app.settle()
        app.typeTitle("Pay rent")
        app.save()
        assertTrue(!app.hasText("Pay rent"))

        app.waitFor("overdue bar") { app.hasText("1 Overdue Day Tasks") }
        app.clickText("1 Overdue Day Tasks")
        app.waitFor("overdue list") { app.hasText("Pay rent") }
        assertTrue(app.hasText("Overdue tasks"))
    }
}
