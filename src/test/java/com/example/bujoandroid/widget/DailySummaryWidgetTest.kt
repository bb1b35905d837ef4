/*
 * Checks the daily-summary widget end to end on the Robolectric home screen that WidgetHost
 * provides. The test writes one category and two summary items straight to the database, then
 * places the widget and waits for its prompt. It taps the prompt, checks the intent, and runs
 * WidgetConfigureActivity from that intent. It picks the category in Compose and waits for the
 * activity to finish with its result. Finally it checks that the widget now shows only that
 * category's item.
 */
package com.example.bujoandroid.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.example.bujoandroid.di.DbFactory
import com.example.bujoandroid.feature_bujo.data.model.Month_summary_item
import com.example.bujoandroid.feature_bujo.data.model.Month_summary_type_list
import com.example.bujoandroid.widget.dailySummary.DailySummaryWidgetReceiver
import com.example.bujoandroid.widget.dailySummary.WidgetConfigureActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The daily-summary widget: placed unconfigured it asks for a category; its tap opens
 * WidgetConfigureActivity for that widget, and the category chosen there is what it then shows.
 */
@RunWith(RobolectricTestRunner::class)
class DailySummaryWidgetTest {
    /**
     * An empty rule launches no activity of its own; it finds the Compose content of the activity
     * that ActivityScenario starts below.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * WidgetHost.start resets the database and the static WorkManager and startup instances, so
     * each test begins with no rows and a fresh WorkManager.
     */
    @Before
    fun start() = WidgetHost.start()

    @Test
    fun configuringACategoryShowsThatCategorysSummary() = runBlocking {
        val db = DbFactory.get(WidgetHost.context)
        val now = System.currentTimeMillis()
        db.monthSummaryTypeListDao().upsertMonthSummaryTypeList(Month_summary_type_list("cat-1", now, 1, "Gratitude"))
        db.monthSummaryItemDao().upsertMonthSummaryItem(Month_summary_item("s1", "Sunny walk", now, now, false, "", null, null, "cat-1"))
        // s2 differs from s1 only in its last argument, "daily_summary" instead of "cat-1", so the
        // final assertFalse shows that the widget keeps to the chosen category.
        db.monthSummaryItemDao().upsertMonthSummaryItem(Month_summary_item("s2", "Standup notes", now, now, false, "", null, null, "daily_summary"))

        val id = WidgetHost.place(DailySummaryWidgetReceiver::class.java)
        WidgetHost.awaitTexts(id) { "Select a category" in it }
        // tap returns the intent the click started, so the next two lines can check its target and
        // that it carries this widget's id.
        val configure = WidgetHost.tap(id, "Select a category")
        assertEquals(WidgetConfigureActivity::class.java.name, configure.component?.className)
        assertEquals(id, configure.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1))

        // launchActivityForResult is needed to read scenario.result after the activity finishes.
        val scenario = ActivityScenario.launchActivityForResult<WidgetConfigureActivity>(configure)
        compose.onNodeWithText("Daily Summary").assertExists()
        compose.onNodeWithText("Gratitude").performClick()
        // isFinishing is read on the main thread through onActivity; the result is checked only
        // after this wait succeeds.
        WidgetHost.await({ "configuration not finished" }) {
            var finishing = false
            scenario.onActivity { finishing = it.isFinishing }
            finishing
        }
        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        // A configuration activity returns RESULT_OK with the same EXTRA_APPWIDGET_ID, or the
        // launcher drops the widget.
        assertEquals(id, scenario.result.resultData.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1))

        val texts = WidgetHost.awaitTexts(id) { "Sunny walk" in it }
        assertFalse(texts.toString(), "Standup notes" in texts)
    }
}
