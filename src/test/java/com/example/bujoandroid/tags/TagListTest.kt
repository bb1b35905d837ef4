package com.example.bujoandroid.tags

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.example.bujoandroid.feature_bujo.MainActivity
import com.example.bujoandroid.feature_bujo.data.model.Tag_item
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A tag's list: opened from the drawer, a bullet added with the tag prefilled shows in it, and the
 * "Completed" filter hides finished bullets. The tag's name holds "&" and "/", which must survive
 * the route.
 */
@RunWith(RobolectricTestRunner::class)
class TagListTest {
    @get:Rule(order = 0)
    val terms = TermsAccepted()

    @get:Rule(order = 1)
    val empty = EmptyDatabase()

    @get:Rule(order = 2)
    val rule = createAndroidComposeRule<MainActivity>()

    private val tagName = "Home & Garden/Tools"

    private fun linkedBullets() = dbGet {
        db().bulletTagLinkDao().getListByTagId("t1").mapNotNull { db().bulletItemDao().getBulletItemById(it.bullet_id) }
    }

    private fun addBullet(title: String) {
        rule.waitFor { rule.onAllNodes(hasContentDescription("AddCircle")).fetchSemanticsNodes().size == 1 }
        rule.onNodeWithContentDescription("AddCircle").performClick()
        rule.typeInto("Title", title)
        rule.onNodeWithContentDescription("arrow up").performClick()
        rule.waitFor { linkedBullets().any { it.title == title } }
        // Back on the tag's list, which shows the new bullet.
        rule.waitFor { !rule.shows("Title") && rule.onAllNodes(hasContentDescription("Pending")).fetchSemanticsNodes().size == 1 }
        rule.waitForText(title)
    }

    @Test
    fun taggedBulletShowsAndFinishedOnesCanBeHidden() {
        dbGet { db().tagItemDao().upsertTagItem(Tag_item("t1", tagName, "", "🧰", 0, 1, 0L, 1)) }
        rule.openDrawer()
        rule.waitForText(tagName)
        rule.onNodeWithText(tagName).performClick()
        addBullet("Buy seeds")
        addBullet("Fix fence")

        // A finished bullet stays listed until the filter's "Completed" is switched off.
        val fence = linkedBullets().first { it.title == "Fix fence" }
        dbGet { db().bulletItemDao().updateIsFinish(true, System.currentTimeMillis(), fence.id) }
        rule.waitFor { linkedBullets().first { it.id == fence.id }.is_finish }
        assertTrue(rule.shows("Fix fence"))
        rule.onNodeWithContentDescription("Pending").performClick()
        rule.waitForText("Completed")
        rule.onNodeWithText("Completed").performClick()
        rule.waitForNoText("Fix fence")
        rule.waitForText("Buy seeds")
    }
}
