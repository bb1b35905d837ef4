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
import com.example.bujoandroid.ui.theme.getIconColor
import com.example.bujoandroid.ui.theme.getMainBgColor

//顶部 bar

@Composable
fun AddHead(
    timeType: Int, belongTime: Long, starred:Boolean,
    icon: ImageVector = Icons.Default.Close,
    tint: Color = getIconColor(MaterialTheme.colorScheme),

    onMenuClick: (Int) -> Unit,
    onTimeChange: (Int, Long) -> Unit
) {
    //星星标记
    Box(contentAlignment = Alignment.TopCenter) {
        // The title's time picker passes its changes straight to onTimeChange, and the close icon
        // always reports 0 to onMenuClick, so callers tell the close action apart by that value.
        CenterAlignedTopAppBar(
            title = {
                //时间选择器
                TimeChoose(
                    timeType = timeType,
                    belongTime = belongTime,
                    isListMode = false,//自己
                    isCloseMode = false,
                    isTitleMode = true,
                    onChooseChange = onTimeChange
                )
            },
            navigationIcon = {
                //左上x号
                CloseButton(
                    icon = icon,
                    tint = tint,
                    onClose = { onMenuClick(0) }
                )
            },
            actions = {},
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = getMainBgColor(MaterialTheme.colorScheme)
            ),
        )

        // Declared after the app bar so the Box draws it on top, pinned to the top centre; moving
        // it above the bar would hide it behind the bar's background.
        StarBar(starred = starred)
    }
}
