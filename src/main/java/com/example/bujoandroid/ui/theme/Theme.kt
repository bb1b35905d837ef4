package com.example.bujoandroid.ui.theme

import android.content.res.Configuration
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import com.example.bujoandroid.core.util.Utils

private val LightColorScheme = lightColorScheme(
    primary = main_color,
    secondary = PurpleGrey40,
    tertiary = Pink40,
    background = main_bg_color_light,
    surface = main_bg_color_light,
    onBackground = font_main_color_light,
    onSurface = font_main_color_light,
    onSurfaceVariant = font_second_color_light,
    outline = line_color_light,
)

private val DarkColorScheme = darkColorScheme(
    primary = main_color,
    secondary = PurpleGrey80,
    tertiary = Pink80,
    background = main_bg_color_dark,
    surface = main_bg_color_dark,
    onBackground = font_main_color_dark,
    onSurface = font_main_color_dark,
    onSurfaceVariant = font_second_color_dark,
    outline = line_color_dark,
)

/**
 * The app theme. Dark or light follows the mode chosen in the settings (Utils.setDarkMode, saved
 * in AppSettings): 1 light, 2 dark, anything else the system setting. The chosen mode is also
 * written into LocalConfiguration's night bits, so the ColorScheme extensions in Color.kt (which
 * read isSystemInDarkTheme()) follow it as well.
 */
@Composable
fun BujoAndroidTheme(
    content: @Composable () -> Unit
) {
    val systemDark = isSystemInDarkTheme()
    val darkTheme = when (Utils.darkMode.intValue) {
        1 -> false
        2 -> true
        else -> systemDark
    }
    val configuration = LocalConfiguration.current
    val themedConfiguration = remember(configuration, darkTheme) {
        Configuration(configuration).apply {
            uiMode = (uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or
                    (if (darkTheme) Configuration.UI_MODE_NIGHT_YES else Configuration.UI_MODE_NIGHT_NO)
        }
    }
    CompositionLocalProvider(LocalConfiguration provides themedConfiguration) {
        MaterialTheme(
            colorScheme = if (darkTheme) DarkColorScheme else LightColorScheme,
            content = content
        )
    }
}
