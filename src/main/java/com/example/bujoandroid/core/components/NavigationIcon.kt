/*
 * Draws a clickable vector icon that spins while isRotate is true and, once it turns false,
 * finishes its current turn so it stops upright. The angle lives in a remembered Animatable, and a
 * LaunchedEffect keyed on isRotate drives it, so each change of the flag cancels the running
 * branch and starts the other.
 */
package com.example.bujoandroid.core.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.example.bujoandroid.ui.theme.IconColor

@Composable
fun NavigationIcon(
    imageVector: ImageVector,
    contentDescription: String,
    size: Dp? = null,
    isRotate: Boolean = false,
    color: Color = MaterialTheme.colorScheme.IconColor,
    clickable: () -> Unit
) {
    // 未指定尺寸时默认为24dp
    val iconSize = size ?: 24.dp
    val rotation = remember { Animatable(0f) }
    // Set on the first run, so an icon that starts out not rotating skips the settle step.
    val initialized = remember { mutableStateOf(false) }

    // 旋转效果动画
    LaunchedEffect(isRotate) {
        // 第一次运行且不旋转时，什么都不做
        if (!initialized.value) {
            initialized.value = true
            if (!isRotate) {
                return@LaunchedEffect
            }
        }
        if (isRotate) {
            // Runs until isRotate changes or the icon leaves composition. Each pass adds one 360°
            // turn over 500 ms, which keeps the speed steady.
            while (true) {
                rotation.animateTo(
                    targetValue = rotation.value + 360f,
                    animationSpec = tween(
                        durationMillis = 500,
                        easing = LinearEasing
                    )
                )
            }
        } else {
            // This is the distance to the next full turn. For example, a value of 450 gives 450 %
            // 360 = 90 and a remaining of 270, so the icon settles at 720.
            val remaining = 360f - (rotation.value % 360f)
            // When the icon is already upright the modulus is 0 and remaining is exactly 360, so
            // nothing animates.
            if (remaining < 360f) {
                rotation.animateTo(
                    targetValue = rotation.value + remaining,
                    animationSpec = tween(
                        durationMillis = 200,
                        easing = LinearEasing
                    )
                )
            }
        }
    }

    val interactionSource = remember { MutableInteractionSource() }
    val indication = LocalIndication.current
    // The outer box is iconSize plus 6 dp, for example 30 dp by default. The 3 dp padding brings
    // the glyph back to iconSize, and the rotation applies after the clip and clickable, so the
    // ripple circle does not turn.
    Icon(
        imageVector = imageVector,
        contentDescription = contentDescription,
        modifier = Modifier
            .size(6.dp + iconSize)
            .clip(CircleShape)
            .clickable(
                interactionSource = interactionSource,
                indication = indication,
                onClick = { clickable() }
            )
            .padding(3.dp)
            .graphicsLayer { rotationZ = rotation.value }
            .size(iconSize),
        tint = color
    )
}
