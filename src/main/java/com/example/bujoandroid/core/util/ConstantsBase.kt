/*
 * Holds shared UI constants: icon vectors for task, checked, quit, note, event, migrate and
 * collection bullets, plus sizes, paddings, corner radii, animation durations, line spacing and
 * text glyphs.
 */
package com.example.bujoandroid.core.util

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForwardIos
import androidx.compose.material.icons.automirrored.outlined.FormatListBulleted
import androidx.compose.material.icons.filled.Circle
import androidx.compose.material.icons.filled.HorizontalRule
import androidx.compose.material.icons.outlined.CheckBox
import androidx.compose.material.icons.outlined.CheckBoxOutlineBlank
import androidx.compose.material.icons.outlined.DisabledByDefault
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight

object ConstantsBase {
    const val baseLimit : Int = 500
    const val bottomIconSize = 18
    /**
     * The icons are plain vals because const val only allows primitives and String, and
     * ImageVector is an object.
     */
    val taskIcon: ImageVector = Icons.Outlined.CheckBoxOutlineBlank
    val taskCheckIcon: ImageVector = Icons.Outlined.CheckBox
    val taskQuitIcon: ImageVector = Icons.Outlined.DisabledByDefault
    val noteIcon: ImageVector = Icons.Default.HorizontalRule
    val eventIcon: ImageVector = Icons.Default.Circle
    val migrateIcon: ImageVector = Icons.AutoMirrored.Filled.ArrowForwardIos

    /**
     * This is a FontWeight value, SemiBold rather than Bold, not a size.
     */
    val bujoBlod = FontWeight.SemiBold

    const val padding = 16

    const val itemPadding = 5

    //点击iconButton跳转页面的动画时间
    const val tweenTime = 350

    /**
     * It has the same 350 value as tweenTime, but it is a separate constant, so changing one
     * leaves the other as it is.
     */
    const val tweenWiatTime = 350

    /**
     * This is a Long, unlike the Int durations around it.
     */
    const val keyBoardtimeMillis = 50L

    //enclosing containers (user generated)
    const val radius = 7
    //enclosing containers (user generated)
    const val dialogRadius = 20

    //radius of sheets
    const val  sheetRadius = 15

    //sheet playing time(ms)
    const val sheetTweenTime = 300

    const val lineSpacingNum = 6

    /**
     * This is a Double, so call sites that need a Float must convert it.
     */
    const val lineSpacing = 1.2
    const val navigationIconPadding = 7

    /**
     * This is a one-character string drawn as text, unlike collectionImageVector below.
     */
    const val collectionIcon = "\u2261"

    val collectionImageVector: ImageVector = Icons.AutoMirrored.Outlined.FormatListBulleted

    // 省略号iconBtn的padding
    const val action_vertical = 8

    const val tagIcon = "\uFF03"//"＃"

    const val topNavButtonSpacing = 7
}
