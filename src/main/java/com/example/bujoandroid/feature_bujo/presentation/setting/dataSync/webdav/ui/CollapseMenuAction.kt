/*
 * Serves as a no-argument callback that closes a menu by setting the shared expanded state to
 * false.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.webdav.ui

import androidx.compose.runtime.MutableState

/** 收起菜单 */
internal class CollapseMenuAction(private val expanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        expanded.value = false
    }
}
