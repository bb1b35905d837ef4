/*
 * Draws a rounded card with one guide row and a round close button. The device locale sets both
 * the row's label and which guide page it opens. Tapping the row opens that page through
 * Utils.openUrl and then calls onClose. The close button calls onClose directly, so the caller
 * must hide the card in response.
 */
package com.example.bujoandroid.core.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.feature_bujo.presentation.setting.SettingItem
import com.example.bujoandroid.ui.theme.FontMainColor
import com.example.bujoandroid.ui.theme.MyWhite
import com.example.bujoandroid.ui.theme.SecondBgColor

@Composable
fun UsageGuideView(modifier: Modifier = Modifier, onClose: () -> Unit) {
    val context = LocalContext.current
    // This one flag picks both the English or Chinese label and the matching page name in the
    // link.
    val isChineseDevice = Utils.isChineseLocale(context)
    val colorScheme = MaterialTheme.colorScheme
    // The card's background comes from SecondBgColor, while the inner row and the close button use
    // MyWhite so they stand out against it.
    val secondBgColor = colorScheme.SecondBgColor

    // Only vertical padding is set here; the 16dp side spacing comes from the inner column's
    // padding on the left and the Spacer on the right.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(secondBgColor, RoundedCornerShape(15.dp))
            .padding(horizontal = 0.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives this column all the width left after the 32dp button and 16dp
            // spacer. The first padding comes before clip, so that 16dp margin stays outside the
            // white rounded background, and the later 12dp sits inside it.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 16.dp)
                    .clip(RoundedCornerShape(15.dp))
                    .background(color = colorScheme.MyWhite)
                    .padding(horizontal = 12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The callback is remembered on these three keys, so it is rebuilt only when one
                // of them changes. The link opens before onClose runs.
                SettingItem(name = if (!isChineseDevice) "See Usage Guide" else "首次使用指导", icon = "🚀", onClick = remember(isChineseDevice, context, onClose) { {
                    val urlString = "https://usage-guide.example/BujoAndroidWebSite/${if (!isChineseDevice) "usage_guide.html" else "usage_guide_zh.html"}"
                    Utils.openUrl(context, urlString)
                    onClose()
                } })
            }

            // With indication = null below, this remembered source makes the close button show no
            // ripple when pressed.
            val interactionSource = remember { MutableInteractionSource() }

            // A 27dp corner radius on a 32dp box is more than half its side, so the shape draws as
            // a circle.
            Box(
                modifier = Modifier
                    .size(32.dp)
                    .background(colorScheme.MyWhite, shape = RoundedCornerShape(27.dp))
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null
                    ) {
                        onClose()
                    },
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = "close",
                    modifier = Modifier.size(18.dp),
                    tint = colorScheme.FontMainColor
                )
            }
            // This spacer gives the close button a 16dp right margin, matching the guide row's
            // left margin.
            Spacer(modifier = Modifier.width(16.dp))
        }
    }
}
