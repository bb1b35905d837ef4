/*
 * Draws the login screen's title as a full-width, centered 18sp text line in the theme's
 * FontMainColor.
 */
package com.example.bujoandroid.cloudBase.wxQRCode

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.example.bujoandroid.core.util.ConstantsBase
import com.example.bujoandroid.ui.theme.FontMainColor

/** Centered title of the WeChat scan login screen. */
@Composable
internal fun WechatScanLoginTitle() {
    // Line height is set equal to the font size, so the single line gets no extra spacing above or
    // below.
    Text(
        text = "微信扫码登录",
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        fontSize = 18.sp,
        lineHeight = 18.sp,
        fontWeight = ConstantsBase.bujoBlod,
        color = MaterialTheme.colorScheme.FontMainColor
    )
}
