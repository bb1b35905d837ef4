/*
 * Exercises the rules that keep the tag and collection trees consistent, plus the emoji data the
 * picker reads. The move tests seed a three-level chain a > b > c directly, wait until the
 * ViewModel's state has built that chain as a tree, and then send moves that should be refused and
 * one that should be accepted. The ordering test goes through the add events one send at a time.
 * The emoji test needs no UI and loads the raw resource directly.
 */
package com.example.bujoandroid.tags

import android.content.Context
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.example.bujoandroid.R
import com.example.bujoandroid.feature_bujo.MainActivity
import com.example.bujoandroid.feature_bujo.data.model.Collection_item
import com.example.bujoandroid.feature_bujo.data.model.Tag_item
import com.example.bujoandroid.feature_bujo.presentation.collection.AddCollectionEvent
import com.example.bujoandroid.feature_bujo.presentation.collection.AddCollectionViewModel
import com.example.bujoandroid.feature_bujo.presentation.emoji.EmojiManager
import com.example.bujoandroid.feature_bujo.presentation.tag.AddTagEvent
import com.example.bujoandroid.feature_bujo.presentation.tag.AddTagViewModel
import kotlinx.coroutines.flow.first
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules under the trees: no item moves under itself or its own descendant; the emoji data. */
@RunWith(RobolectricTestRunner::class)
class TagCollRulesTest {
    @get:Rule(order = 0)
    val terms = TermsAccepted()

    @get:Rule(order = 1)
    val empty = EmptyDatabase()

    @get:Rule(order = 2)
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * The !! makes a missing tag fail the read outright instead of returning null.
     */
    private fun father(id: String) = dbGet { db().tagItemDao().getTagItemById(id)!!.father_id }
    /**
     * Collections are found by scanning the whole list, so a missing id throws
     * NoSuchElementException.
     */
    private fun collFather(id: String) =
        dbGet { db().collectionItemDao().getAllItems().first().first { it.id == id }.father_id }

    @Test
    fun tagNeverMovesUnderItselfOrItsDescendant() {
        // a > b > c
        dbGet {
            // The third argument is father_id, so a is the root, b sits under a, and c sits under
            // b.
            db().tagItemDao().upsertTagItem(Tag_item("a", "A", "", "＃", 0, 1, 0L, 1))
            db().tagItemDao().upsertTagItem(Tag_item("b", "B", "a", "＃", 0, 1, 0L, 1))
            db().tagItemDao().upsertTagItem(Tag_item("c", "C", "b", "＃", 0, 1, 0L, 1))
        }
        val vm = ViewModelProvider(rule.activity)[AddTagViewModel::class.java]
        // Moves are sent only once the state holds one root with one child that has one child of
        // its own, so they are judged against the loaded tree and not an empty one.
        rule.waitFor { vm.state.value.tagList.singleOrNull()?.children?.singleOrNull()?.children?.size == 1 }

        vm.onEvent(AddTagEvent.MoveTo("a", "c"))   // under its grandchild: refused
        vm.onEvent(AddTagEvent.MoveTo("a", "b"))   // under its child: refused
        vm.onEvent(AddTagEvent.MoveTo("b", "b"))   // under itself: refused
        vm.onEvent(AddTagEvent.MoveTo("c", "a"))   // under its grandparent: allowed
        // The check runs only after the allowed move has landed, and then confirms that a and b
        // still have their seeded fathers.
        rule.waitFor { father("c") == "a" }
        assertEquals("", father("a"))
        assertEquals("a", father("b"))
    }

    @Test
    fun collectionNeverMovesUnderItselfOrItsDescendant() {
        dbGet {
            // Here father_id is the fourth argument, which builds the same chain a > b > c for
            // collections.
            db().collectionItemDao().upsertCollectionItem(Collection_item("a", "A", "", "", "≡", 0, 1, 0L, 1))
            db().collectionItemDao().upsertCollectionItem(Collection_item("b", "B", "", "a", "≡", 0, 1, 0L, 1))
            db().collectionItemDao().upsertCollectionItem(Collection_item("c", "C", "", "b", "≡", 0, 1, 0L, 1))
        }
        val vm = ViewModelProvider(rule.activity)[AddCollectionViewModel::class.java]
        rule.waitFor { vm.state.value.collectionList.singleOrNull()?.children?.singleOrNull()?.children?.size == 1 }

        // These are the same four moves as the tag test, in the same order: under a grandchild,
        // under a child, under itself, and finally the allowed move under a grandparent.
        vm.onEvent(AddCollectionEvent.MoveTo("a", "c"))
        vm.onEvent(AddCollectionEvent.MoveTo("a", "b"))
        vm.onEvent(AddCollectionEvent.MoveTo("b", "b"))
        vm.onEvent(AddCollectionEvent.MoveTo("c", "a"))
        rule.waitFor { collFather("c") == "a" }
        assertEquals("", collFather("a"))
        assertEquals("a", collFather("b"))
    }

    @Test
    fun aNewTagOrCollectionGoesAfterItsSiblings() {
        val tags = ViewModelProvider(rule.activity)[AddTagViewModel::class.java]
        val colls = ViewModelProvider(rule.activity)[AddCollectionViewModel::class.java]
        // Each lambda re-reads its table on every call and turns each order value into a
        // name-to-Int pair.
        val tagOrders = { dbGet { db().tagItemDao().getAllTagItems().first().map { it.name to it.order.toInt() } } }
        val collOrders = { dbGet { db().collectionItemDao().getAllItems().first().map { it.name to it.order.toInt() } } }
        // Two roots added one after the other, as the add sheets send them.
        for ((n, name) in listOf("First", "Second").withIndex()) {
            tags.onEvent(AddTagEvent.TitleValueChange(TextFieldValue(name)))
            tags.onEvent(AddTagEvent.OnSend("", "test"))
            colls.onEvent(AddCollectionEvent.TitleValueChange(TextFieldValue(name)))
            colls.onEvent(AddCollectionEvent.OnSend("", "test"))
            // Waiting for n + 1 rows in both tables before the next pass means "Second" is sent
            // only after "First" is stored, so its order is computed with one sibling already
            // present.
            rule.waitFor { tagOrders().size == n + 1 && collOrders().size == n + 1 }
        }
        // First gets order 1 and Second gets 2. Sorting by name makes the check independent of the
        // order the DAO returns rows in.
        assertEquals(listOf("First" to 1, "Second" to 2), tagOrders().sortedBy { it.first })
        assertEquals(listOf("First" to 1, "Second" to 2), collOrders().sortedBy { it.first })
    }

    @Test
    fun emojiFileParsesWithEveryPickerCategory() {
        val manager = EmojiManager(ApplicationProvider.getApplicationContext<Context>())
        manager.loadFromRaw(R.raw.emoji)
        // The picker's category tabs (EmojiPicker) and its rule for what a tab lists.
        val categories = listOf(
            "Smileys & Emotion", "People & Body", "Animals & Nature", "Food & Drink",
            "Travel & Places", "Activities", "Objects", "Symbols", "Flags",
        )
        for (category in categories) {
            // Mirrors the picker's tab rule. An entry is listed if its category contains the tab
            // name, ignoring case, and it is either a single code point or belongs to a
            // country-flag category.
            val shown = manager.emojis.filter {
                it.category.contains(category, ignoreCase = true) &&
                    (!it.codes.contains(" ") || it.category.contains("country-flag"))
            }
            assertTrue("no emoji for $category", shown.isNotEmpty())
            // Each entry's char is the one its code points spell.
            shown.forEach { e ->
                val spelled = e.codes.split(" ").joinToString("") { String(Character.toChars(it.toInt(16))) }
                // The emoji's name is the failure message, so a mismatch points to the faulty
                // entry.
                assertEquals(e.name, spelled, e.char)
            }
        }
    }
}
