/*
 * Builds the top bar of the add screen: a centred app bar, with a star marker laid over it in a
 * top-centre Box. The title is a time picker that passes each change straight to onTimeChange, and
 * the left icon is a close button that reports 0 to onMenuClick.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.components

import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

import com.example.bujoandroid.core.components.CloseButton
import com.example.bujoandroid.core.components.StarBar
import com.example.bujoandroid.core.components.timeChoose.TimeChoose
import com.example.bujoandroid.ui.theme.IconColor
import com.example.bujoandroid.ui.theme.MainBgColor

//顶部 bar

@Composable
fun AddHead(
    timeType: Int, belongTime: Long, starred:Boolean,
    icon: ImageVector = Icons.Default.Close,
    tint: Color = MaterialTheme.colorScheme.IconColor,

    onMenuClick: (Int) -> Unit,
    onTimeChange: (Int, Long) -> Unit
) {
    //星星标记
    Box(contentAlignment = Alignment.TopCenter) {
        // The bar's colour comes from the theme's MainBgColor, and its action slot is left empty.
        // The time picker runs with ascending off and the dots bullet on.
        CenterAlignedTopAppBar(
            title = {
                //时间选择器
                TimeChoose(
                    timeType = timeType,
                    belongTime = belongTime,
                    showHomeAscendingView = false,//自己
                    ascending = false,
                    showDotsBullet = true,
                    onTimeChange = onTimeChange
                )
            },
            navigationIcon = {
                //左上x号
                CloseButton(
                    vector = icon,
                    tint = tint,
                    onCloseClick = { onMenuClick(0) }
                )
            },
            actions = {},
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.colorScheme.MainBgColor
            ),
        )

        // Because it is declared after the app bar in the same Box, the star is drawn above the
        // bar. It shows only while starred is true.
        StarBar(visible = starred)
    }
}
