package com.example.bujoandroid.core.util.Font

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.sp

/**
 * 주축이 되는 텍스트 크기를 불러옵니다.
 */
@Composable
fun FontManager.titleSizeFixed(): androidx.compose.ui.unit.TextUnit {
    // Dividing by fontScale cancels the system font-scale setting. With titleSize 15.3 and
    // fontScale 1.5 this gives 10.2.sp, which renders like 15.3 at scale 1.
    val fontScale = LocalDensity.current.fontScale
    return (this.titleSize / fontScale).sp
}

@Composable
fun FontManager.titleSizeFixedDp(): androidx.compose.ui.unit.Dp {
    val fontScale = LocalDensity.current.fontScale
    // sp to dp multiplies by fontScale again, so the result is titleSize dp: 15.3 / 1.5 = 10.2.sp,
    // then 15.3.dp.
    val fixedSp = (this.titleSize / fontScale).sp
    return with(LocalDensity.current) {
        fixedSp.toDp()
    }
}

@Composable
fun FontManager.bodySizeFixedDp(): androidx.compose.ui.unit.Dp {
    val fontScale = LocalDensity.current.fontScale
    val fixedSp = (this.bodySize / fontScale).sp
    return with(LocalDensity.current) {
        fixedSp.toDp()
    }
}

@Composable
fun FontManager.bodySizeFixed(): androidx.compose.ui.unit.TextUnit {
    val fontScale = LocalDensity.current.fontScale
    return (this.bodySize / fontScale).sp
}

@Composable
fun FontManager.eventSizeFixedDp(): androidx.compose.ui.unit.Dp {
    val fontScale = LocalDensity.current.fontScale
    val fixedSp = (this.eventSize / fontScale).sp
    return with(LocalDensity.current) {
        fixedSp.toDp()
    }
}
