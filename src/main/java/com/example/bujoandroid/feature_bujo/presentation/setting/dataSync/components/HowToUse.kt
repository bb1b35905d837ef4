/*
 * Renders the data-sync help section as a padded column of four numbered tips, drawn in a shared
 * style by HowToUseText. Each tip's text is picked between a Chinese and an English string by one
 * locale check made at the top of HowToUse. Only the first tip passes false to drop its top
 * padding; the later ones keep the 15dp default, and a spacer ends the list.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.ui.theme.FontSecondColor

@Composable
fun HowToUse() {
    val context = LocalContext.current
    // The locale is read once from the current Context per composition, and every tip's if/else
    // branches on this single value.
    val isChineseLocale = Utils.isChineseLocale(context)

    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Passing false keeps the first tip flush with the top of the column, so no gap opens
        // above the list.
        HowToUseText(
            if (isChineseLocale) {
                "1) 首页下拉可以手动触发一次同步，会下载和上传所有待同步数据"
            } else {
                "1) You can manually trigger a sync by pulling down on the home page, which will download and upload pending data."
            }, false
        )
        HowToUseText(
            if (isChineseLocale) {
                "2) 如果本地有待同步数据未同步，会在App右上角显示一个红点，下拉同步后即可消失"
            } else {
                "2) If there is pending data that hasn't been synced locally, a red dot will appear in the top-right corner of the app. It will disappear after performing a pull-down sync."
            }
        )
        HowToUseText(
            if (isChineseLocale) {
                "3) ⚠️注意：不同云服务商每30分钟请求次数有所不同，请务频繁同步。（坚果云免费用户为每30分钟/600次，付费用户为每30分钟/1200次）"
            } else {
                "3) ⚠️ The request limit varies depending on the cloud service provider. Please avoid frequent syncing. "
            }
        )
        HowToUseText(
            if (isChineseLocale) {
                "4) ⚠️注意：为了规避云服务商请求次数限制，图片每30分钟内最多下载60张，最多上传60张"
            } else {
                "4) ⚠️ To avoid exceeding the cloud service provider's request limits, a maximum of 60 images can be downloaded and 60 images can be uploaded within 30 minutes. "
            }
        )
        // This 40dp gap leaves empty room below the last tip.
        Spacer(Modifier.height(40.dp))
    }
}

/**
 * With isShowTopSpacing left at true, each call adds 15dp above the text. The line height is 14sp
 * × 1.4 = 19.6sp.
 */
@Composable
fun HowToUseText(text: String, isShowTopSpacing: Boolean = true) {
    Text(
        text = text,
        modifier = Modifier
            .padding(top = if (isShowTopSpacing) 15.dp else 0.dp),
        color = MaterialTheme.colorScheme.FontSecondColor,
        fontSize = 14.sp,
        lineHeight = 14.sp * 1.4
    )
}
