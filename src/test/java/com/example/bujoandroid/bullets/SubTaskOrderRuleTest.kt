package com.example.bujoandroid.bullets

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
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
}
