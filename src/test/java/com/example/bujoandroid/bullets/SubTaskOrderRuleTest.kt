package com.example.bujoandroid.bullets

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.test.espresso.Espresso
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Sub-tasks keep the order they were entered in; one added later to a stored bullet goes last. */
@RunWith(RobolectricTestRunner::class)
class SubTaskOrderRuleTest {
    @get:Rule
    val app = BulletsApp(pro = true)

    private fun shownOrder(vararg names: String): List<String> =
        names.sortedBy { app.compose.onAllNodesWithText(it).fetchSemanticsNodes().first().boundsInRoot.top }

    @Test
    fun subTasksKeepTheirEntryOrder() {
        app.openAdd()
        app.typeTitle("Cake")
        app.addSubTasks("flour", "eggs", "bake")
        app.save()
        app.waitFor("home row") { app.hasText("bake") }
        assertEquals(listOf("flour", "eggs", "bake"), shownOrder("flour", "eggs", "bake"))

        // Row action "Add sub-entry" on the stored bullet.
        app.clickDesc("more")
        app.clickText("Add sub-entry")
        app.compose.onAllNodesWithText("Add sub-entry").onLast().performClick()
        app.settle()
        app.textFields().onLast().performTextInput("serve")
        app.textFields().onLast().performImeAction()
        app.waitFor("stored sub-task") { app.count("SELECT id FROM Bullet_task_link WHERE task_name = 'serve'") == 1 }
        app.clickDesc("Close sheet")
        Espresso.pressBack()
        app.waitFor("home row") { app.hasText("serve") && !app.hasText("Sub-entries") }
        assertEquals(listOf("flour", "eggs", "bake", "serve"), shownOrder("flour", "eggs", "bake", "serve"))
    }

    /** Dragging the last row's "Reorder" handle above the first: "Save" stores that order. */
    @Test
    fun draggingAReorderHandleStoresTheNewOrder() {
        app.openAdd()
        app.typeTitle("Task B")
        app.addSubTasks("one", "two", "three")
        app.save()
        app.clickDesc("more")
        app.clickText("Add sub-entry")
        app.clickText("Sort")
        // The sheet opens slightly expanded; swipe it up as a user would.
        app.compose.onNodeWithText("Sub-entries").performTouchInput { swipeUp() }
        app.settle()
        val handles = app.compose.onAllNodesWithContentDescription("Reorder", useUnmergedTree = true)
        val rowHeight = handles[1].fetchSemanticsNode().boundsInRoot.top - handles[0].fetchSemanticsNode().boundsInRoot.top
        handles[2].performTouchInput {
            down(center)
            repeat(30) { moveBy(Offset(0f, -rowHeight / 12)) }
            up()
        }
        app.clickText("Save")
        app.waitFor("stored order") {
            app.rows("SELECT task_name FROM Bullet_task_link ORDER BY sort DESC").map { it["task_name"] } == listOf("three", "one", "two")
        }
    }

    /** A finished sub-task's menu holds only "Delete"; confirming it removes the entry. */
    @Test
    fun deletingAFinishedSubTaskFromItsMenuRemovesIt() {
        app.openAdd()
        app.typeTitle("Trip")
        app.addSubTasks("tickets")
        app.save()
        app.waitFor("home row") { app.hasText("tickets") }
        // The row's own icon comes first, then its sub-task's.
        app.compose.onAllNodesWithContentDescription("Task")[1].performClick()
        app.waitFor("finished sub-task") { app.count("SELECT id FROM Bullet_task_link WHERE is_finish = 1") == 1 }

        app.clickDesc("more")
        app.clickText("Add sub-entry")
        app.waitFor("sub-entry list") { app.hasText("tickets") }
        // The header repeats the bullet with its sub-tasks; the list's own row comes last.
        app.compose.onAllNodesWithText("tickets").onLast().performTouchInput { longClick() }
        app.settle()
        app.clickText("Delete")
        app.clickText("Yes")
        app.waitFor("sub-task to go") { app.count("SELECT id FROM Bullet_task_link") == 0 }
    }
}
