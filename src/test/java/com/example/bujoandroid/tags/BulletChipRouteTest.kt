/*
 * Checks that tapping a bullet's tag chip, collection chip or mention icon opens the matching list
 * screen with the full name intact. Each test first seeds rows straight into the database through
 * dbGet and then drives MainActivity only through Compose semantics. openChip is reused for both
 * chips, so it has to leave the screen as it found it. The rules' order values make TermsAccepted
 * the outermost rule and the activity rule the innermost, so terms and the empty database are in
 * place before MainActivity launches.
 */
package com.example.bujoandroid.tags

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import com.example.bujoandroid.feature_bujo.MainActivity
import com.example.bujoandroid.feature_bujo.data.model.Bullet_tag_link
import com.example.bujoandroid.feature_bujo.data.model.Collection_item
import com.example.bujoandroid.feature_bujo.data.model.Tag_item
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A bullet's tag and collection chips open their lists; names holding "&" and "/" reach the list
 * screens whole (its title shows the full name).
 */
@RunWith(RobolectricTestRunner::class)
class BulletChipRouteTest {
    @get:Rule(order = 0)
    val terms = TermsAccepted()

    @get:Rule(order = 1)
    val empty = EmptyDatabase()

    @get:Rule(order = 2)
    val rule = createAndroidComposeRule<MainActivity>()

    private val tagName = "Home & Garden/Tools"
    private val collName = "R&D/Labs"

    /**
     * Taps the chip, waits until the list screen has both its title and its add button, checks
     * that the seeded bullet is listed there, then closes the screen. It only returns once
     * AddCircle is gone, so the next call finds the chip on the main list again.
     */
    private fun openChip(chip: String, title: String) {
        rule.waitForText(chip)
        // onFirst avoids the single-match assertion that onNodeWithText makes when the same text
        // appears more than once.
        rule.onAllNodesWithText(chip).onFirst().performClick()
        // The list screen's title is the whole name, and its own add button shows.
        rule.waitFor {
            rule.onAllNodesWithText(title).fetchSemanticsNodes().isNotEmpty() &&
                rule.onAllNodes(hasContentDescription("AddCircle")).fetchSemanticsNodes().isNotEmpty()
        }
        rule.waitForText("Sow beans")
        // This click has to dismiss the list screen, because the next wait expects no AddCircle
        // node at all.
        rule.onAllNodes(hasContentDescription("关闭")).onFirst().performClick()
        rule.waitFor { rule.onAllNodes(hasContentDescription("AddCircle")).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun bulletChipsOpenTheirLists() {
        dbGet {
            // The link row ties b1 to t1 by id and also carries the tag's name and icon, and b1
            // points at collection c1, so both chips render on the one bullet.
            db().tagItemDao().upsertTagItem(Tag_item("t1", tagName, "", "🧰", 0, 1, 0L, 1))
            db().collectionItemDao().upsertCollectionItem(Collection_item("c1", collName, "", "", "🔬", 0, 1, 0L, 1))
            db().bulletItemDao().upsertBulletItem(bullet("b1", 1, "Sow beans", coll = "c1"))
            db().bulletTagLinkDao().insertAll(listOf(Bullet_tag_link("l1", "b1", "t1", tagName, "🧰", 0L)))
        }
        // The tag chip's text is a full-width ＃, then the icon, then the name, and the collection
        // chip's text is the icon followed by the name.
        openChip("＃🧰$tagName", tagName)
        openChip("🔬$collName", collName)
    }

    @Test
    fun mentionIconOpensTheSonListWithTheWholeName() {
        // The "?" travels with "&" in the title, and the final wait only passes if the whole
        // string arrives.
        val father = "Seeds & Soil?"
        dbGet {
            db().bulletItemDao().upsertBulletItem(bullet("f1", 1, father))
            db().bulletItemDao().upsertBulletItem(bullet("s1", 1, "Water daily").copy(bullet_item_father_id = "f1"))
        }
        rule.waitFor { rule.onAllNodes(hasContentDescription("AlternateEmail")).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodes(hasContentDescription("AlternateEmail")).onFirst().performClick()
        // The son list's title is "@" and the father's whole title.
        rule.waitForText("@$father")
    }
}
