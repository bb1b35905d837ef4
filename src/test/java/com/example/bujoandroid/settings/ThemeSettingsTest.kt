/*
 * Checks two things on the theme page. Choosing Dark saves mode 2, darkens the drawn window and
 * survives a relaunch, which is measured from NATIVE-mode screenshots. Choosing an app icon leaves
 * exactly one launcher activity-alias enabled, and a Pro icon without Pro opens the purchase page
 * and changes neither the alias nor the saved logo.
 */
package com.example.bujoandroid.settings

import android.content.ComponentName
import android.content.pm.PackageManager
import android.graphics.Color
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import com.example.bujoandroid.feature_bujo.MainActivity
import com.example.bujoandroid.core.util.AppSettings
import com.example.bujoandroid.core.util.Utils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The theme page (goThemeView): dark mode and the launcher icon. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ThemeSettingsTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val ui = AppUi(rule)

    /**
     * Puts back mode 0 so the mode set here does not carry into later tests.
     */
    @After fun resetDarkMode() = Utils.setDarkMode(0)

    /** Mean brightness (0..255) of a strip near the bottom of the window, below the content. */
    private fun backgroundBrightness(scenario: ActivityScenario<MainActivity>): Int {
        val bmp = ui.screenshot(ui.activity(scenario))
        // Samples one row 40 px above the bottom, every 10 px from x = 10. For a width of 320 that
        // gives x = 10..300, which is 30 pixels. Each pixel's brightness is the mean of its R, G
        // and B, and the result is the integer mean over all samples.
        val y = bmp.height - 40
        val xs = (10 until bmp.width - 10 step 10).toList()
        return xs.sumOf { x -> bmp.getPixel(x, y).let { (Color.red(it) + Color.green(it) + Color.blue(it)) / 3 } } / xs.size
    }

    @Test
    fun darkModeIsSavedAppliedAndKeptAfterRelaunch() {
        val scenario = ui.launch()
        ui.openSettings()
        ui.tap("Theme")
        ui.waitFor("Dark")
        val light = backgroundBrightness(scenario)
        ui.tap("Dark")

        assertEquals(2, AppSettings.getDarkModeTheme(ui.context))
        val dark = backgroundBrightness(scenario)
        // The gap between 96 and 128 keeps a slightly shaded background from passing as a switch.
        assertTrue("background should turn dark: $light -> $dark", light > 128 && dark < 96)

        // A new start reads the saved mode again (as after a process restart).
        scenario.close()
        // The mode is reset before relaunching, so a dark window must come from the saved setting
        // that is read at start.
        Utils.setDarkMode(0)
        val again = ui.launch()
        assertTrue("dark after relaunch", backgroundBrightness(again) < 96)
        again.close()
    }

    private fun aliasEnabled(n: Int): Boolean {
        val pm = ui.context.packageManager
        val cn = ComponentName(ui.context, "com.example.bujoandroid.MainActivityAlias$n")
        // An explicit enabled or disabled state decides. Otherwise the manifest default is read,
        // and MATCH_DISABLED_COMPONENTS lets a disabled alias still be found.
        return when (pm.getComponentEnabledSetting(cn)) {
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED -> true
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED -> false
            else -> pm.getActivityInfo(cn, PackageManager.MATCH_DISABLED_COMPONENTS).enabled
        }
    }

    @Test
    fun appIconSwitchEnablesOneAliasAndProIconsNeedPro() {
        val scenario = ui.launch()
        // On a fresh start only alias 1 of the six is enabled.
        assertEquals(listOf(1), (1..6).filter { aliasEnabled(it) })
        ui.openSettings()
        ui.tap("Theme")
        ui.tap("Eunica")
        // The component change can land after the tap returns, so wait for it.
        rule.waitUntil(5_000) { aliasEnabled(2) }
        assertEquals(listOf(2), (1..6).filter { aliasEnabled(it) })
        assertEquals("logo2", AppSettings.getAppLogo(ui.context))

        // "Blueberry" is a Pro icon: without Pro the purchase page opens and nothing changes.
        ui.tap("Blueberry")
        ui.waitFor("Premium")
        assertEquals(listOf(2), (1..6).filter { aliasEnabled(it) })
        assertEquals("logo2", AppSettings.getAppLogo(ui.context))
        scenario.close()
    }
}
