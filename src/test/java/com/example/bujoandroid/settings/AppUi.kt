package com.example.bujoandroid.settings

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.example.bujoandroid.core.util.AppSettings
import com.example.bujoandroid.feature_bujo.MainActivity

/**
 * Drives the app as a user would, through MainActivity and its Compose screens. Taps are sent
 * as the node's click action, so rows that the closed side drawer keeps off-screen can be
 * pressed too.
 */
internal class AppUi(private val rule: ComposeTestRule) {
    val context: Context get() = ApplicationProvider.getApplicationContext()

    /** Starts MainActivity with the terms page already accepted (it is shown once per install). */
    fun launch(): ActivityScenario<MainActivity> {
        AppSettings.setIsFirstOpenApp(context, false)
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        rule.waitForIdle()
        return scenario
    }

    fun activity(scenario: ActivityScenario<MainActivity>): Activity {
        var a: Activity? = null
        scenario.onActivity { a = it }
        return a!!
    }

    fun exists(matcher: SemanticsMatcher): Boolean =
        rule.onAllNodes(matcher, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    fun exists(text: String, substring: Boolean = false) = exists(hasText(text, substring))

    fun waitFor(text: String, substring: Boolean = false, timeoutMs: Long = 10_000) =
        waitFor(hasText(text, substring), timeoutMs)

    fun waitFor(matcher: SemanticsMatcher, timeoutMs: Long = 10_000) {
        rule.waitUntil(timeoutMs) { exists(matcher) }
    }

    /** Taps the clickable row or button that holds [text]. */
    fun tap(text: String, substring: Boolean = false) {
        waitFor(text, substring)
        rule.onAllNodes(hasText(text, substring) and hasClickAction())[0]
            .performSemanticsAction(SemanticsActions.OnClick)
        rule.waitForIdle()
    }

    /** Opens the settings page from the side menu of the home screen. */
    fun openSettings(settingsLabel: String = "Settings") {
        tap(settingsLabel)
        waitFor("Theme")
    }

    /** The window as drawn (needs @GraphicsMode(NATIVE)). */
    fun screenshot(activity: Activity): Bitmap {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        return bitmap
    }
}

/** Closes the app's database and forgets DbFactory's cached instance (it outlives one test). */
internal fun closeAppDatabase() {
    val factory = com.example.bujoandroid.di.DbFactory
    val field = factory::class.java.declaredFields.first {
        it.type == com.example.bujoandroid.feature_bujo.data.data_source.BujoDatabase::class.java
    }
    field.isAccessible = true
    (field.get(factory) as? androidx.room.RoomDatabase)?.close()
    field.set(factory, null)
}
