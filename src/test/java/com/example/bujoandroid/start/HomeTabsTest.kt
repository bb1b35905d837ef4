package com.example.bujoandroid.start

import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import com.example.bujoandroid.core.util.AppSettings
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.data.FreshDatabase
import com.example.bujoandroid.feature_bujo.MainActivity
import com.example.bujoandroid.feature_bujo.presentation.tabView.addView.AddViewEvent
import com.example.bujoandroid.feature_bujo.presentation.tabView.addView.AddViewModel
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class HomeTabsTest {
    init {
        // An empty database in this test's own folder, whatever an earlier test left.
        FreshDatabase.reset()
        // The terms page was agreed to on an earlier start.
        AppSettings.setIsFirstOpenApp(RuntimeEnvironment.getApplication(), false)
    }

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /** Room answers on its own threads; their results reach the UI through the main looper. */
    private fun waitFor(condition: () -> Boolean) =
        rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    private fun shows(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun eachTabShowsTheBulletSavedForItsPeriod() {
        val tabs = listOf("Day", "Week", "Month", "Year", "Inbox")
        val run = UUID.randomUUID().toString().take(8)
        // Saved through the add screen's ViewModel, made by the activity's Hilt ViewModel factory.
        tabs.forEachIndexed { index, tab ->
            val model = ViewModelProvider(rule.activity)["add$index", AddViewModel::class.java]
            model.onEvent(AddViewEvent.InitData(index + 1, Utils.getNow(), ""))
            model.onEvent(AddViewEvent.TitleValueChange("$tab bullet $run"))
            model.onEvent(AddViewEvent.AddItem(rule.activity))
            waitFor { model.state.value.onDissMissClick }
        }
        tabs.forEach { tab ->
            rule.onNodeWithText(tab).performClick()
            waitFor { shows("$tab bullet $run") }
            // A tab lists only its own period's bullets.
            tabs.filter { it != tab }.forEach { rule.onNodeWithText("$it bullet $run").assertDoesNotExist() }
        }
        // Page 1 of Week and Year: the grid shows the period's bullets (the week grid also today's).
        val grids = mapOf("Week" to listOf("Weekly Overview", "Week bullet $run", "Day bullet $run"), "Year" to listOf("Year Overview", "Year bullet $run"))
        for ((tab, texts) in grids) {
            rule.onNodeWithText(tab).performClick()
            rule.onNodeWithContentDescription("列表2").performClick()
            waitFor { texts.all { shows(it) } }
            rule.onNodeWithContentDescription("列表").performClick()
        }
    }
}
