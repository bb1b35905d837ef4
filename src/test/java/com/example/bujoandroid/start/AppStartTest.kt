/*
 * Starts the app through the package's launch intent, as the launcher does, and checks that it
 * opens MainActivity through alias 1. The first test walks the terms page to the home tabs and
 * checks that the first-open flag is cleared. The second finds every compiled ViewModel class next
 * to BujoApp and checks that the activity's ViewModelProvider builds each one with exactly that
 * class.
 */
package com.example.bujoandroid.start

import android.app.Activity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import com.example.bujoandroid.core.util.AppSettings
import com.example.bujoandroid.feature_bujo.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var scenario: ActivityScenario<Activity>

    /** Starts the app as the launcher does: its launch intent names the enabled activity-alias. */
    private fun launch(): Activity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals("${app.packageName}.MainActivityAlias1", intent.component!!.className)
        scenario = ActivityScenario.launch(intent)
        lateinit var activity: Activity
        // onActivity runs the block on the main thread before returning, so activity is assigned
        // when it is read.
        scenario.onActivity { activity = it }
        return activity
    }

    @After
    fun close() = scenario.close()

    @Test
    fun firstStartShowsTermsThenHomeAfterAgree() {
        assertTrue(launch() is MainActivity)
        rule.onNodeWithText("Privacy & Terms").assertExists()
        rule.onNodeWithText("Agree and Continue").performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Inbox").fetchSemanticsNodes().isNotEmpty() }
        for (tab in listOf("Day", "Week", "Month", "Year", "Inbox")) rule.onNodeWithText(tab).assertExists()
        rule.onNodeWithText("Privacy & Terms").assertDoesNotExist()
        assertFalse(AppSettings.getIsFirstOpenApp(app))
    }

    /** hiltViewModel() in any screen asks the activity's Hilt factory: it must make every ViewModel of the app. */
    @Test
    fun activityHiltFactoryMakesEveryViewModel() {
        val provider = ViewModelProvider(launch() as MainActivity)
        // root is the folder of BujoApp.class (com/example/bujoandroid). Three parents up is the
        // classes root, and paths relative to it become class names.
        val root = File(javaClass.classLoader!!.getResource("com/example/bujoandroid/BujoApp.class")!!.toURI()).parentFile
        val classes = root.parentFile.parentFile.parentFile
        val viewModels = root.walk()
            .filter { it.name.endsWith("ViewModel.class") }
            .map { Class.forName(it.relativeTo(classes).path.removeSuffix(".class").replace(File.separatorChar, '.')) }
            .filter { ViewModel::class.java.isAssignableFrom(it) }
            .toList()
        // Guards against a scan that finds few or no classes, which would make the loop below pass
        // vacuously.
        assertTrue("found ${viewModels.size} ViewModels", viewModels.size >= 50)
        for (cls in viewModels) {
            @Suppress("UNCHECKED_CAST")
            assertEquals(cls, provider[cls as Class<ViewModel>].javaClass)
        }
    }
}
