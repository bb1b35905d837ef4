/*
 * Builds a support card inside a lazy list item with three rows: a usage guide web page, an app
 * market page for this app, and navigation to the contact screen. Each title is picked by
 * Utils.isChineseLocale. The guide row also checks the locale again on tap, to choose between a
 * Chinese and an English page. Only the contact row uses navController.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.example.bujoandroid.core.util.EmailUtils
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.ui.theme.MyWhite

/**
 * The context is handed to every helper call in the card, and radius sets only the corner rounding
 * of the white background.
 */
@Composable
fun LazyItemScope.SettingViewSupportItem(
    radius: Dp,
    context: Context,
    navController: NavHostController,
    index: Int
) {
    // Modifier order matters here. The outer padding comes before clip and background, so the 16dp
    // gap stays outside the white rounded area. The last 12dp horizontal padding insets the rows
    // inside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = 16.dp)
            .clip(RoundedCornerShape(radius))
            .background(MaterialTheme.colorScheme.MyWhite)
            .padding(horizontal = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // 使用指南
        val guideTitle = if (!Utils.isChineseLocale(context)) "Usage Guide" else "使用指导"
        // The locale is read again when the row is tapped. A Chinese locale appends
        // usage_guide_zh.html to the shared base path, and any other locale appends
        // usage_guide.html.
        SettingItem(name = guideTitle, icon = "🚀", showDivider = true, onClick = {
            val guideUrl = "https://site.example/BujoAndroidWebSite/" +
                    if (Utils.isChineseLocale(context)) "usage_guide_zh.html" else "usage_guide.html"
            Utils.openUrl(context, guideUrl)
        })

        // 检查更新
        val appMarketTitle = if(!Utils.isChineseLocale(context)) "Check updates" else "检查更新"
        // The market call gets the running app's own package name from the context rather than a
        // fixed id, so it targets whichever build is installed.
        SettingItem(name = appMarketTitle, icon = "⭐", showDivider = true, onClick = {
            val packageName = context.packageName
            EmailUtils.openAppMarket(context, packageName)
        })

        // 联系与支持
        val contactTitle = if(!Utils.isChineseLocale(context)) "Contact & Support" else "联系与支持"
        // This is the last row, so it has no divider. The route string must match the destination
        // registered for the contact screen in the navController's graph.
        SettingItem(name = contactTitle, icon = "☎️", showDivider = false, onClick = { navController.navigate("goContactView")})


    }
}
