/*
 * Turns FontManager sizes into sp and Dp values that cancel the system font scale, so text keeps
 * the chosen size under any accessibility font setting. Each function divides the stored size by
 * LocalDensity's fontScale before making sp. The Dp variants then convert that sp through the same
 * density. Reading FontManager state here makes callers recompose when a size changes.
 */
package com.example.bujoandroid.core.util.Font

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.sp

/**
 * 주축이 되는 텍스트 크기를 불러옵니다.
 */
@Composable
fun titleSizeFixed(fontManager: FontManager): androidx.compose.ui.unit.TextUnit {
    val fontScale = LocalDensity.current.fontScale
    // With titleSize 15.3 and fontScale 1.5 this returns 10.2.sp, which Compose scales back up by
    // 1.5 when drawing.
    return (fontManager.titleSize / fontScale).sp
}

@Composable
fun titleSizeFixedDp(fontManager: FontManager): androidx.compose.ui.unit.Dp {
    val fontScale = LocalDensity.current.fontScale
    val fixedSp = (fontManager.titleSize / fontScale).sp
    return with(LocalDensity.current) {
        // toDp reapplies the font scale, so under linear scaling 10.2.sp at scale 1.5 becomes
        // about 15.3.dp.
        fixedSp.toDp()
    }
}

@Composable
fun bodySizeFixedDp(fontManager: FontManager): androidx.compose.ui.unit.Dp {
    val fontScale = LocalDensity.current.fontScale
    val fixedSp = (fontManager.bodySize / fontScale).sp
    return with(LocalDensity.current) {
        fixedSp.toDp()
    }
}

@Composable
fun bodySizeFixed(fontManager: FontManager): androidx.compose.ui.unit.TextUnit {
    val fontScale = LocalDensity.current.fontScale
    return (fontManager.bodySize / fontScale).sp
}

@Composable
fun eventSizeFixedDp(fontManager: FontManager): androidx.compose.ui.unit.Dp {
    val fontScale = LocalDensity.current.fontScale
    // eventSize starts at 8, so this gives roughly 8.dp on any font scale.
    val fixedSp = (fontManager.eventSize / fontScale).sp
    return with(LocalDensity.current) {
        fixedSp.toDp()
    }
}
