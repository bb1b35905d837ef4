/*
 * Builds the bilingual "What's New" sheet content: a heading, release notes grouped under section
 * titles, a rating button and a close button. The language is picked once from the current
 * context, and each visible string is then chosen between a Chinese and an English literal. The
 * caller owns the sheet and passes onDismiss, which runs both after the rating button opens the
 * store and when the close button is tapped. WhatsNewTitle and WhatsNewText give every section
 * heading and note line the same styling.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.whatsNew

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.bujoandroid.core.components.NavigationButton
import com.example.bujoandroid.core.util.ConstantsBase
import com.example.bujoandroid.core.util.EmailUtils
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.ui.theme.FontMainColor
import com.example.bujoandroid.ui.theme.MainBgColor
import com.example.bujoandroid.ui.theme.SecondBgColor

@Composable
fun WhatsNewView(onDismiss: () -> Unit) {

    val context: Context = LocalContext.current
    // When this check is false, every text below falls back to English, so each new note needs
    // both strings in its if/else.
    val isChinese = Utils.isChineseLocale(context)

    // A Box is used so that the close button can be layered over the top-right corner of the
    // column instead of taking its own row.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.MainBgColor)
            .padding(horizontal = 20.dp)
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                modifier = Modifier.padding(vertical = 20.dp),
                text = if (isChinese) "更新内容" else "What's New",
                color = MaterialTheme.colorScheme.FontMainColor,
                fontSize = 20.sp,
                fontWeight = ConstantsBase.bujoBlod,
                lineHeight = 20.sp
            )
            // spacedBy(5.dp) also spaces the Spacers. The 16dp spacer before the Fix title
            // therefore leaves 5 + 16 + 5 = 26dp between the last New item and that title.
            Column(
                verticalArrangement = Arrangement.spacedBy(5.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                WhatsNewTitle(if (isChinese) "🎉 新增" else "🎉 New")
                WhatsNewText(if (isChinese) "1) 新增今日/本周/本月/今年/清单小组件" else "1) Added widgets for Today, This Week, This Month, This Year, and Lists")
                WhatsNewText(if (isChinese) "2) 新增每日总结列表小组件" else "2) Added Daily Summary list widget")
                WhatsNewText(if (isChinese) "3) 图片浏览增加底部指示点" else "3) Added bottom indicator for image viewer")
                Spacer(modifier = Modifier.height(16.dp))
                WhatsNewTitle(if (isChinese) "⚙️ 修复" else "⚙️ Fix")
                WhatsNewText(if (isChinese) "1) 修复每日总结输入框光标无法移动bug" else "1) Fixed cursor issue in Daily Summary input field")
                Spacer(modifier = Modifier.height(20.dp))
                // Opens the store page of this app, then closes the sheet
                NavigationButton(
                    title = if (isChinese) "给个好评" else "Rate for Bujo",
                    enabled = true,
                    verticalPadding = 15.dp,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // The store is opened before onDismiss runs, using the context captured at the
                    // top of the composable.
                    EmailUtils.openAppMarket(context, context.packageName)
                    onDismiss()
                }
            }
            // Leaves 50dp of empty background below the button so it does not sit at the very
            // bottom edge of the sheet.
            Spacer(modifier = Modifier.height(50.dp))
        }
        // The top padding of 22dp roughly lines the button up with the heading, which has 20dp of
        // vertical padding. The corner radius of 25dp is more than half of the 30dp size, so the
        // shape is drawn as a circle. indication = null removes the press ripple, and the
        // remembered interaction source is kept across recompositions.
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 22.dp)
                .size(30.dp)
                .background(MaterialTheme.colorScheme.SecondBgColor, RoundedCornerShape(25.dp))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onDismiss() }
                ),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = "close",
                modifier = Modifier.size(16.dp),
                tint = MaterialTheme.colorScheme.FontMainColor,
            )
        }
    }
}

/**
 * The line height is the font size times 1.4, so 14sp × 1.4 = 19.6sp, which leaves room for
 * wrapped notes.
 */
@Composable
fun WhatsNewText(text: String) {
    Text(
        text = text,
        color = MaterialTheme.colorScheme.FontMainColor,
        fontSize = 14f.sp,
        lineHeight = 14f.sp * 1.4,
    )
}

/**
 * The 10dp bottom padding adds to the parent's 5dp spacing, so the first note starts 15dp below
 * the section title.
 */
@Composable
fun WhatsNewTitle(text: String) {
    Text(
        modifier = Modifier.padding(bottom = 10.dp),
        text = text,
        color = MaterialTheme.colorScheme.FontMainColor,
        fontSize = 18.sp,
        fontWeight = ConstantsBase.bujoBlod,
        lineHeight = 18.sp
    )
}
