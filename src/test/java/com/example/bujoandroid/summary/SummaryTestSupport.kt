package com.example.bujoandroid.summary

import android.app.Application
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.isRoot
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.rules.ActivityScenarioRule
import com.example.bujoandroid.core.AppState
import com.example.bujoandroid.core.util.AppSettings
import com.example.bujoandroid.di.DbFactory
import com.example.bujoandroid.feature_bujo.MainActivity
import com.example.bujoandroid.feature_bujo.data.data_source.BujoDatabase
import com.example.bujoandroid.feature_bujo.data.model.Bullet_item
import com.example.bujoandroid.feature_bujo.data.model.Month_summary_item
import dagger.hilt.internal.GeneratedComponentManagerHolder
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.rules.TestWatcher
import org.junit.runner.Description

/** Shared set-up for the summary, search and statistics tests (test code only). */
object SummaryTestSupport {

    val app: Application get() = ApplicationProvider.getApplicationContext()

    /** The app's one Room database, as the DAOs from Hilt see it. */
    fun db(): BujoDatabase = DbFactory.get(app)

    /**
     * A rule chain that, before MainActivity starts, marks the terms page as accepted and the usage
     * guide (a card over the middle of home) as seen, empties the database (DbFactory keeps one
     * instance for the whole JVM, so tests must not see each other's rows), then runs [before].
     */
    fun homeRule(
        compose: AndroidComposeTestRule<ActivityScenarioRule<MainActivity>, MainActivity>,
        before: () -> Unit = {}
    ): TestRule = RuleChain.outerRule(object : TestWatcher() {
        override fun starting(description: Description) {
            AppSettings.setIsFirstOpenApp(app, false)
            AppSettings.setIsFirstUsageGuide(app, false)
            runBlocking(Dispatchers.IO) { db().clearAllTables() }
            before()
        }
    }).around(compose)

    fun composeRule() = createAndroidComposeRule<MainActivity>()

    /** The AppState singleton of the running app's Hilt component. */
    fun appState(): AppState {
        val component = (app as GeneratedComponentManagerHolder).generatedComponent()
        val field = component.javaClass.getDeclaredField("appStateProvider")
        field.isAccessible = true
        @Suppress("UNCHECKED_CAST")
        return (field.get(component) as Provider<AppState>).get()
    }

    fun bullet(
        id: String,
        title: String,
        belongTime: Long,
        type: Int = 1,
        desc: String = "",
        finished: Boolean = false,
        finishTime: Long = 0L,
        addTime: Long = belongTime,
        quit: Boolean = false,
        migratedTo: String = "",
        collectionId: String? = null,
    ) = Bullet_item(
        id = id, type = type.toShort(), title = title, desc = desc, desc_ns = desc,
        time_type = 1, belong_time = belongTime, add_time = addTime, action_time = belongTime,
        bullet_item_father_id = null, bullet_item_father_name = null, collection_id = collectionId,
        is_important = false, is_archived = false, is_finish = finished, finish_time = finishTime,
        use_time = 0, use_time_son_add = 0, progress = 0.0, progress_son_add = 0.0,
        progress_weight = 0, order = 0, migra_bullet_id = migratedTo, is_top = false,
        is_loop = false, loop_id = "", is_loop_son = 0, is_quit = (if (quit) 1 else 0).toShort()
    )

    fun summary(id: String, title: String, desc: String, belongTime: Long, typeId: String = "daily_summary") =
        Month_summary_item(id, title, belongTime, belongTime, false, desc, "<p>$desc</p>", null, typeId)

    /** All texts (and content descriptions, prefixed "cd:") on screen, for failure messages. */
    fun screenTexts(compose: AndroidComposeTestRule<*, *>): List<String> =
        compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().flatMap { texts(it) }

    private fun texts(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            (node.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList()).map { "cd:$it" } +
            node.children.flatMap { texts(it) }
}
