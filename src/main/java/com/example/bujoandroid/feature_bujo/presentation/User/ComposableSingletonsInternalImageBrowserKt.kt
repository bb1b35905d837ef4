package com.example.bujoandroid.feature_bujo.presentation.User

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.example.bujoandroid.core.components.NavigationTitle

// Shared composable content used by the internal image browser screen.
object ComposableSingletonsInternalImageBrowserKt {
    // Screen title.
    internal val screenTitle: @Composable () -> Unit = {
        NavigationTitle("本地图片浏览器")
    }

    // Label of the "clear all images" button.
    internal val clearAllLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = "清空所有图片",
            fontSize = 14.sp
        )
    }
}
