/*
 * Picks Chinese on the language page, then checks that the choice is saved and that a restart was
 * asked for exactly once. ShadowAppRestart only counts the restart, so the test relaunches
 * MainActivity itself and expects the Chinese settings label in place of "Settings".
 */
package com.example.bujoandroid.settings

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.example.bujoandroid.core.util.AppSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale

/** The language page (goLanguageView); the restart is simulated by a relaunch. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowAppRestart::class])
class LanguageSettingsTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val ui = AppUi(rule)
    private val defaultLocale = Locale.getDefault()

    /** MainActivity sets the JVM's default locale to the chosen language; later tests expect it back. */
    @After fun restoreLocale() = Locale.setDefault(defaultLocale)

    @Test
    fun choosingChineseSavesItRestartsAndTheAppComesBackInChinese() {
        // The counter is static and outlives a test, so it is zeroed before counting.
        ShadowAppRestart.restarts = 0
        val scenario = ui.launch()
        ui.openSettings()
        ui.tap("Language")
        ui.tap("中文")
        assertEquals("zh", AppSettings.getAppLanguage(ui.context))
        assertEquals(1, ShadowAppRestart.restarts)
        scenario.close()

        // This launch stands in for the new process that the real restart would start.
        val again = ui.launch()
        ui.waitFor("设置")
        assertFalse(ui.exists("Settings"))
        again.close()
    }
}
