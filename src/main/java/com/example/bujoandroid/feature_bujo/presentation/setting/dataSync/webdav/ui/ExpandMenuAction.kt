/*
 * Serves as a no-argument callback that opens a menu by setting the shared expanded state to true.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.webdav.ui

import androidx.compose.runtime.MutableState

/** 展开菜单 */
internal class ExpandMenuAction(private val expanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        expanded.value = true
    }
}
