/*
 * Draws a clickable navigation icon after a small left spacer, and runs the caller's onCloseClick
 * lambda when it is tapped. When showBackArrow is true, the back arrow and the theme's
 * FontMainColor replace the passed vector and tint, so those two arguments have no effect. A
 * non-null backgroundColor puts the icon inside a 32 dp circle; otherwise the icon sits directly
 * in the row. NavigationIcon draws the icon and handles the click in both cases.
 */
package com.example.bujoandroid.core.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

import com.example.bujoandroid.ui.theme.FontMainColor
import com.example.bujoandroid.ui.theme.IconColor

/**
 * 用于关闭可关闭的组件和返回上一个界面，后接lambda表达式实现逻辑
 */
@Composable
fun CloseButton(
    vector: ImageVector = Icons.Default.Close,
    tint: Color = MaterialTheme.colorScheme.IconColor,
    showBackArrow: Boolean = false, // 是否显示返回箭头
    backgroundColor: Color? = null, // 背景颜色（可选）
    onCloseClick: () -> Unit
) {
    // The auto-mirrored arrow flips to point the other way in right-to-left layouts.
    val iconVector = if (showBackArrow) Icons.AutoMirrored.Filled.ArrowBack else vector
    val iconTint = if (showBackArrow) MaterialTheme.colorScheme.FontMainColor else tint

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The back-arrow variant is indented 4 dp instead of 7 dp.
        Spacer(modifier = Modifier.width(if (showBackArrow) 4.dp else 7.dp))

        // The 25 dp icon is aligned top-start inside the 32 dp circle rather than centred, so 7 dp
        // of circle shows only to its right and below it.
        if (backgroundColor != null) {
            // 创建圆形背景
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .background(backgroundColor, CircleShape),
                contentAlignment = Alignment.TopStart
            ) {
                NavigationIcon(
                    imageVector = iconVector,
                    contentDescription = "关闭",
                    size = 25.dp,
                    color = iconTint,
                    clickable = { onCloseClick() }
                )
            }
        } else {
            NavigationIcon(
                imageVector = iconVector,
                contentDescription = "关闭",
                size = 25.dp,
                color = iconTint,
                clickable = { onCloseClick() }
            )
        }
    }
}
