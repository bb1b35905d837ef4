package com.example.bujoandroid.tags

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.example.bujoandroid.feature_bujo.MainActivity
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The drawer's tag tree: add, add a child, fold, rename, pick an icon, move, delete. */
@RunWith(RobolectricTestRunner::class)
class TagTreeTest {
    @get:Rule(order = 0)
    val terms = TermsAccepted()

    @get:Rule(order = 1)
    val empty = EmptyDatabase()

    @get:Rule(order = 2)
    val rule = createAndroidComposeRule<MainActivity>()

    private fun tags() = dbGet { db().tagItemDao().getAllTagItems().first() }
    private fun tag(name: String) = tags().first { it.name == name }

    @Test
    fun addChildFoldRenameIconMoveDeleteTag() {
        rule.becomePro()
        rule.openDrawer()
        // A root tag, from the drawer's "Tag" header.
        rule.onNodeWithText("Tag").performClick()
        rule.typeInto("Tag name", "Errands")
        rule.onNodeWithText("Add").performClick()
        rule.waitFor { tags().any { it.name == "Errands" } }
        rule.waitForText("Errands")
        val errands = tag("Errands")
        assertEquals("", errands.father_id)

        // A child tag, from the row menu.
        rule.rowAction("Errands", "Add sub-tag")
        rule.typeInto("Tag name", "Groceries")
        rule.onNodeWithText("Add").performClick()
        rule.waitFor { tags().any { it.name == "Groceries" } }
        assertEquals(errands.id, tag("Groceries").father_id)
        rule.waitForText("Groceries")

        // Collapse the parent, then expand it again.
        rule.arrowOf("Errands").performClick()
        rule.waitFor { tag("Errands").is_open == 0.toShort() }
        rule.waitForNoText("Groceries")
        rule.arrowOf("Errands").performClick()
        rule.waitFor { tag("Errands").is_open == 1.toShort() }
        rule.waitForText("Groceries")

        // Rename the child: the sheet opens with the old name, "Save" stores the new one.
        rule.rowAction("Groceries", "Rename")
        rule.waitFor { rule.onAllNodes(hasSetTextAction() and hasText("Groceries"), true).fetchSemanticsNodes().isNotEmpty() }
        rule.typeInto("Tag name", "Food")
        rule.onNodeWithText("Save").performClick()
        rule.waitFor { tags().any { it.name == "Food" } }
        rule.waitForText("Food")
        rule.waitForNoText("Groceries")

        // Pick an icon from the emoji picker.
        rule.rowAction("Food", "Change icon")
        rule.waitForText("😂")
        rule.onAllNodesWithText("😂").onLast().performClick()
        rule.waitFor { tag("Food").icon == "😂" }

        // Move the child to the top level (the sheet's header), then back under "Errands".
        rule.rowAction("Food", "Move to")
        rule.waitForText("Move to Tag")
        rule.onNodeWithText("Move to Tag").performClick()
        rule.waitFor { tag("Food").father_id == "" }
        rule.waitForNoText("Move to Tag")
        rule.waitFor { rule.rowOf("Food").left == rule.rowOf("Errands").left }
        rule.rowAction("Food", "Move to")
        rule.waitForText("Move to Tag")
        rule.onAllNodesWithText("Errands").onLast().performClick()
        rule.waitFor { tag("Food").father_id == errands.id }
        rule.waitForNoText("Move to Tag")
        rule.waitFor { rule.rowOf("Food").left > rule.rowOf("Errands").left }

        // Delete the child after confirming.
        rule.rowAction("Food", "Delete")
        rule.waitForText("Yes")
        rule.onNodeWithText("Yes").performClick()
        rule.waitFor { tags().none { it.name == "Food" } }
        rule.waitForNoText("Food")
        assertTrue(rule.shows("Errands"))
    }
}
