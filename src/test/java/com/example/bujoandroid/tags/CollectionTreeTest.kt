/*
 * Drives the drawer's collection tree through the UI and checks every step twice: once in the
 * collection table and once in what the drawer draws. colls re-reads the table on each call, so
 * waitFor can poll it until a write lands. Steps run in a fixed order because each one relies on
 * the tree the previous step left, such as "Reviews" existing before it is moved and "Home"
 * holding it before "Work" is deleted.
 */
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

/** The drawer's collection tree: add, add a child, rename, move up, move, delete. */
@RunWith(RobolectricTestRunner::class)
class CollectionTreeTest {
    @get:Rule(order = 0)
    val terms = TermsAccepted()

    @get:Rule(order = 1)
    val empty = EmptyDatabase()

    @get:Rule(order = 2)
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * first() takes the flow's current list as a one-off snapshot.
     */
    private fun colls() = dbGet { db().collectionItemDao().getAllItems().first() }
    /**
     * This throws NoSuchElementException when no row matches, which is why each call comes after a
     * wait that proves the row exists.
     */
    private fun coll(name: String) = colls().first { it.name == name }

    /**
     * Adds a top-level collection from the drawer's "Collection" button. It waits for the database
     * row and for the drawer text separately, since the write and the redraw complete
     * independently.
     */
    private fun addRoot(name: String) {
        rule.waitForSheetsClosed()
        rule.onNodeWithText("Collection").performClick()
        rule.typeInto("Collection name", name)
        rule.onNodeWithText("Add").performClick()
        rule.waitFor { colls().any { it.name == name } }
        rule.waitForText(name)
    }

    @Test
    fun addChildRenameMoveDeleteCollection() {
        rule.becomePro()
        rule.openDrawer()
        addRoot("Work")
        addRoot("Home")
        val work = coll("Work")
        // A top-level collection has an empty father_id, and this same empty value is what the
        // later move to the top level must restore.
        assertEquals("", work.father_id)

        // A child collection, from the row menu.
        rule.rowAction("Work", "Add sub-collection")
        rule.typeInto("Collection name", "Reports")
        rule.onNodeWithText("Add").performClick()
        rule.waitFor { colls().any { it.name == "Reports" } }
        assertEquals(work.id, coll("Reports").father_id)
        rule.waitForText("Reports")

        // Rename the child.
        rule.rowAction("Reports", "Rename")
        // Typing starts only after an editable field is showing "Reports", meaning the rename
        // sheet has opened with the current name loaded.
        rule.waitFor { rule.onAllNodes(hasSetTextAction() and hasText("Reports"), true).fetchSemanticsNodes().isNotEmpty() }
        rule.typeInto("Collection name", "Reviews")
        rule.onNodeWithText("Save").performClick()
        rule.waitFor { colls().any { it.name == "Reviews" } }
        rule.waitForNoText("Reports")

        // "Home" moves up past "Work".
        rule.rowAction("Home", "Move up")
        // The move is confirmed twice: order must drop below Work's in storage, and Home's row
        // must be drawn above Work's on screen.
        rule.waitFor { coll("Home").order < coll("Work").order }
        rule.waitFor { rule.rowOf("Home").top < rule.rowOf("Work").top }

        // Move the child to the top level, then under "Home".
        rule.rowAction("Reviews", "Move to")
        rule.waitForText("Move to Collection")
        rule.onNodeWithText("Move to Collection").performClick()
        rule.waitFor { coll("Reviews").father_id == "" }
        rule.waitForNoText("Move to Collection")
        // Equal left edges mean Reviews is now indented like the root Home, not like a child.
        rule.waitFor { rule.rowOf("Reviews").left == rule.rowOf("Home").left }
        rule.rowAction("Reviews", "Move to")
        rule.waitForText("Move to Collection")
        // With the drawer and the move sheet both showing "Home", onLast picks one node where
        // onNodeWithText would fail on several matches.
        rule.onAllNodesWithText("Home").onLast().performClick()
        rule.waitFor { coll("Reviews").father_id == coll("Home").id }
        rule.waitForNoText("Move to Collection")
        // "Home" is folded, so the drawer no longer shows "Reviews".
        rule.waitForNoText("Reviews")

        // Delete "Work" after confirming.
        rule.rowAction("Work", "Delete")
        rule.waitForText("Yes")
        rule.onNodeWithText("Yes").performClick()
        rule.waitFor { colls().none { it.name == "Work" } }
        rule.waitForNoText("Work")
        // Home and the Reviews inside it survive the deletion of Work.
        assertTrue(rule.shows("Home"))
    }
}
