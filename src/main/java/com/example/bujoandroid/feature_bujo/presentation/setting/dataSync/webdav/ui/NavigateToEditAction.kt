/*
 * Closes the account menu, then after a short pause in a coroutine on the given scope, opens that
 * account's edit screen.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.webdav.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.webdav.model.WebDavAccount

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** 导航到编辑页 */
internal class NavigateToEditAction(
    private val scope: CoroutineScope,
    private val navController: NavHostController,
    private val account: WebDavAccount,
    private val expanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // If the scope is cancelled during the pause, the navigation is skipped.
        scope.launch {
            expanded.value = false
            // Give the menu time to close before navigating
            delay(200)
            // The account id becomes the editId query argument, so id 7 yields
            // goWebDavAccountEditScreen?editId=7.
            navController.navigate("goWebDavAccountEditScreen?editId=${account.id}")
        }
    }
}
