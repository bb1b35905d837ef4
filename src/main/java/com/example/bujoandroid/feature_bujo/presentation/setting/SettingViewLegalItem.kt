/*
 * Draws one rounded white card inside a lazy list item, holding two tappable rows that each open a
 * fixed web page through Utils.openUrl with the given context. Row titles are chosen in English or
 * Chinese by Utils.isChineseLocale when the card is composed, but each row opens the same page
 * whatever the locale. The radius parameter sets the card's corner rounding.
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
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.ui.theme.MyWhite

/**
 * Same card layout as SettingViewSupportItem, holding the two legal-page rows.
 */
@Composable
fun LazyItemScope.SettingViewLegalItem(
    radius: Dp,
    context: Context,
    index: Int
) {
    /* ===============================================
     * 条款界面
     * =============================================== */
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

        // 使用条款
        val googleUseTitle = if(!Utils.isChineseLocale(context)) "Terms of Use" else "使用条款"
        // This row shows a divider because another row follows it in the card. The URL is built
        // only inside the click lambda, so nothing opens until the user taps.
        SettingItem(name = googleUseTitle, icon = "📃", showDivider = true, onClick = {
            val termsUrl = "https://site.example/BujoAndroidWebSite/terms.html"
            Utils.openUrl(context, termsUrl)
        })

        // 隐私条款
        val googlePrivacyTitle = if(!Utils.isChineseLocale(context)) "Privacy Policy" else "隐私协议"
        // This is the card's last row, so showDivider is false and no line is drawn against the
        // card's bottom edge.
        SettingItem(name = googlePrivacyTitle, icon = "🔏", showDivider = false, onClick = {
            val privacyUrl = "https://site.example/BujoAndroidWebSite/privacy.html"
            Utils.openUrl(context, privacyUrl)
        })


    }
}
