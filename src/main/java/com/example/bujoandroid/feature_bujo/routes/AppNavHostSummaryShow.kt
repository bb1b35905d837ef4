/*
 * Hosts SummaryShowNavView, reading a belongTime long and a typeId string from the route arguments
 * and supplying a back callback that hides the soft keyboard before popping the back stack.
 */
package com.example.bujoandroid.feature_bujo.routes

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.feature_bujo.presentation.monthSummary.show.SummaryShowNavView

class AppNavHostSummaryShow(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        val keyboardController = LocalSoftwareKeyboardController.current
        // A missing belongTime key reads as 0L, so only a null bundle reaches the Utils.now
        // fallback.
        val belongTimeArgument = backStackEntry.arguments?.getLong("belongTime")
        // typeId is passed on as is, so it stays null when the key or the bundle is missing,
        // unlike belongTime.
        val typeIdArgument = backStackEntry.arguments?.getString("typeId")

        // Hide the keyboard before leaving the screen
        val onBackAction: () -> Unit = remember(keyboardController, navController) { { keyboardController?.hide(); navController.popBackStack() } }

        SummaryShowNavView(
            belongTime = belongTimeArgument ?: Utils.now,
            typeId = typeIdArgument,
           onBack =   onBackAction,
           navController = navController,
        )
    }
}
