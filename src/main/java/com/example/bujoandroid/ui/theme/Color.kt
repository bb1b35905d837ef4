/*
 * Defines the app's colour palette and exposes it as extension properties on ColorScheme. Most
 * getters choose a light or dark value by calling isSystemInDarkTheme(), so they must be read
 * inside a composition. The choice follows the system setting, not the ColorScheme they are called
 * on. Several backing values are top-level vars, so code elsewhere can reassign them and change
 * what later reads return.
 */
package com.example.bujoandroid.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

val Purple80 = Color(0xFFD0BCFF)
val PurpleGrey80 = Color(0xFFCCC2DC)
val Pink80 = Color(0xFFEFB8C8)

val Purple40 = Color(0xFF6650a4)
val PurpleGrey40 = Color(0xFF625b71)
val Pink40 = Color(0xFF7D5260)


val ColorScheme.BujoRed: Color
    get() = Color.Red.copy(alpha = 0.7f)
val phone_tabview_bg_light = Color(0xFFF5F5F5)
val phone_tabview_bg_dark = Color(0xFF262626)
/**
 * The receiver is never used: if the app forces a light scheme while the system is in dark mode,
 * this still returns phone_tabview_bg_dark.
 */
val ColorScheme.phoneTabViewBg: Color
    @Composable
    get() = if (isSystemInDarkTheme()) phone_tabview_bg_dark else phone_tabview_bg_light

/**
 * A plain var, not Compose state. Reassigning it changes what MainColor returns on the next read,
 * but UI that has already been drawn does not recompose just because this value changed.
 */
var main_color = Color(0xFF6E9BCB)
val ColorScheme.MainColor: Color
    @Composable
    get() = main_color

var font_thrid_color_light = Color(0xFFC2C0C3)
var font_thrid_color_dark = Color(0xFF515154)
val ColorScheme.FontThridColor: Color
    @Composable
    get() = if (isSystemInDarkTheme()) font_thrid_color_dark else font_thrid_color_light

/**
 * Both variants start equal, so FontFourColor looks the same in either mode unless one of the vars
 * is reassigned.
 */
var font_four_color_light = Color(0xFF9D9D9D)
var font_four_color_dark = Color(0xFF9D9D9D)
val ColorScheme.FontFourColor: Color
    @Composable
    get() = if (isSystemInDarkTheme()) font_four_color_dark else font_four_color_light

val font_main_color_light = Color(0xFF333333)
val font_main_color_dark = Color(0xFFD2D2D2)
val ColorScheme.FontMainColor: Color
    @Composable
    get() = if (isSystemInDarkTheme()) font_main_color_dark else font_main_color_light

val main_bg_color_light = Color(0xFFFFFFFF)
/**
 * Here, as in most pairs below, the light value is a val and the dark value is a var, so only the
 * dark side can be changed at runtime.
 */
var main_bg_color_dark = Color(0xFF121212)
val ColorScheme.MainBgColor: Color
    @Composable
    get() = if (isSystemInDarkTheme()) main_bg_color_dark else main_bg_color_light
//icon图标颜色 同字体颜色
val icon_color = Color(0xFF9D9D9D)
/**
 * Returns the same colour in light and dark mode, and the receiver is unused.
 */
val ColorScheme.IconColor: Color
    @Composable
    get() = icon_color

val third_bg_color_light = Color(0xFFEEEEEF)
var third_bg_color_dark = Color(0xFF2A2A2C)
val ColorScheme.ThirdBgColor: Color
    @Composable
    get() = if (isSystemInDarkTheme()) third_bg_color_dark else third_bg_color_light
val font_second_color_light = Color(0xFF666666)

var font_second_color_dark = Color(0xFF999999)
val ColorScheme.FontSecondColor: Color
    @Composable
    get() = if (isSystemInDarkTheme()) font_second_color_dark else font_second_color_light

val stress_color_light = Color(0xFF576B95)
var stress_color_dark = Color(0xFF7E90A9)
val ColorScheme.StressColor: Color
    @Composable
    get() = if (isSystemInDarkTheme()) stress_color_dark else stress_color_light
val line_color_light = Color(0xFFE7E7E8)
var line_color_dark = Color(0xFF353536)
val ColorScheme.LineColor: Color
    @Composable
    get() = if (isSystemInDarkTheme()) line_color_dark else line_color_light
/**
 * For example, with the system in dark mode this resolves to picker_color_dark, and otherwise to
 * picker_color_light.
 */
val picker_color_light = Color(0xFFFFFFFF)
var picker_color_dark = Color(0xFF6D6E72)
val ColorScheme.PickerColor: Color
    @Composable
    get() = if (isSystemInDarkTheme()) picker_color_dark else picker_color_light

val picker_bg_color_light = Color(0xFFE0E0E1)
var picker_bg_color_dark = Color(0xFF39393C)
val ColorScheme.PickerBgColor: Color
    @Composable
    get() = if (isSystemInDarkTheme()) picker_bg_color_dark else picker_bg_color_light
val picker_sheet_bg_color_light = Color(0xFFEFEFEF)
var picker_sheet_bg_color_dark = Color(0xFF262626)
val ColorScheme.PickerSheetBgColor: Color
    @Composable
    get() = if (isSystemInDarkTheme()) picker_sheet_bg_color_dark else picker_sheet_bg_color_light

val old_bg_color_light = Color(0xFFF9F9F9)
var old_bg_color_dark = Color(0xFF121212)
val ColorScheme.OldBgColor: Color
    @Composable
    get() = if (isSystemInDarkTheme()) old_bg_color_dark else old_bg_color_light


val url_link_color_light = Color(0xFF0080DC)
var url_link_color_dark = Color(0xFF008ADE)
val ColorScheme.UrlLinkColor: Color
    @Composable
    get() = if (isSystemInDarkTheme()) url_link_color_dark else url_link_color_light
/**
 * Despite the name, the dark variant is a dark grey, so MyWhite is only white in light mode.
 */
val my_white_light = Color(0xFFFFFFFF)
var my_white_dark = Color(0xFF202020)

val ColorScheme.MyWhite: Color
    @Composable
    get() = if (isSystemInDarkTheme()) my_white_dark else my_white_light

val second_bg_light  = Color(0xFFF0F0F0)
var second_bg_dark = Color(0xFF212121)
val ColorScheme.SecondBgColor: Color
    @Composable
    get() = if (isSystemInDarkTheme()) second_bg_dark else second_bg_light
