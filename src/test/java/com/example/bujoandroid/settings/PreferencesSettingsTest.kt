/*
 * Puts one bullet straight into DbFactory's database before launch, then turns on both switches of
 * the preferences page. It checks the effects the home list and the entry's editor show
 * afterwards. The database is closed after the test, because DbFactory keeps it across tests.
 */
package com.example.bujoandroid.settings

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onChildAt
import androidx.compose.ui.test.onParent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performSemanticsAction
import com.example.bujoandroid.core.util.AppSettings
import com.example.bujoandroid.core.util.TimeHelper
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.di.DbFactory
import com.example.bujoandroid.feature_bujo.data.model.Bullet_item
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The preferences page (goPreferencesView) and what a bullet row then shows. */
@RunWith(RobolectricTestRunner::class)
class PreferencesSettingsTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val ui = AppUi(rule)

    /**
     * add_time is set one hour before now, and the row must show that value once "Show time added"
     * is on.
     */
    private fun bullet(now: Long) = Bullet_item(
        id = "pref-test-1", type = 1, title = "Buy bread", desc = "Milk, eggs and two loaves of rye bread", desc_ns = "Milk, eggs and two loaves of rye bread",
        time_type = 1, belong_time = now, add_time = now - 3_600_000, action_time = now,
        bullet_item_father_id = null, bullet_item_father_name = null, collection_id = null,
        is_important = false, is_archived = false, is_finish = false, finish_time = 0, use_time = 0,
        use_time_son_add = 0, progress = 0.0, progress_son_add = 0.0, progress_weight = 0, order = 0,
        migra_bullet_id = "", is_top = false, is_loop = false, loop_id = "", is_loop_son = 0, is_quit = 0
    )

    /** The database is a process-wide singleton; drop it so later tests start empty. */
    @After fun closeDatabase() = closeAppDatabase()

    @Test
    fun togglesChangeWhatABulletShows() {
        val now = Utils.getNow()
        val item = bullet(now)
        // Written before launch so the home list shows the entry when it first loads.
        runBlocking { DbFactory.get(ui.context).bulletItemDao().upsertBulletItem(item) }
        // The expected text is formatted from add_time with the test's context; at first it must
        // be absent.
        val addedText = TimeHelper.getLocalYMDHMByDate(item.add_time, ui.context)
        val scenario = ui.launch()
        ui.waitFor("Buy bread")
        assertFalse(ui.exists(addedText))

        ui.openSettings()
        ui.tap("Preferences")
        ui.waitFor("Show time added")
        // The two switches: word count, then time added.
        rule.onAllNodes(isToggleable())[0].performSemanticsAction(SemanticsActions.OnClick)
        rule.onAllNodes(isToggleable())[1].performSemanticsAction(SemanticsActions.OnClick)
        rule.waitForIdle()
        // Each click flips a switch, so both settings read true only if both started off.
        assertTrue(AppSettings.getPreferences1(ui.context) && AppSettings.getPreferences2(ui.context))

        // Back to the list: the row now shows when the entry was added.
        repeat(2) { scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }; rule.waitForIdle() }
        ui.waitFor(addedText)

        // The entry's editor (the end of its title) shows the description's length.
        rule.onNode(hasText("Buy bread"), useUnmergedTree = true).onParent().onChildAt(2)
            .performSemanticsAction(SemanticsActions.OnClick)
        rule.waitForIdle()
        // The description "Milk, eggs and two loaves of rye bread" is 38 characters long, so the
        // editor must show "38".
        ui.waitFor(item.desc!!.length.toString())
        scenario.close()
    }
}
