/*
 * Hosts SummaryDayListView for a destination that carries a belongTime long argument, and gives it
 * a back callback that hides the soft keyboard and then pops the back stack.
 */
package com.example.bujoandroid.feature_bujo.routes

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.feature_bujo.presentation.monthSummary.dayList.SummaryDayListView

class AppNavHostSummaryDayList(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(

        scope: AnimatedContentScope, backStackEntry: NavBackStackEntry
    ) {
        val keyboardController = LocalSoftwareKeyboardController.current
        // getLong returns 0L when the key is absent, so the Utils.now fallback below is taken only
        // when the arguments bundle itself is null.
        val belongTimeArgument = backStackEntry.arguments?.getLong("belongTime")

        // Hide the keyboard before leaving the screen
        val onBackAction: () -> Unit = remember(keyboardController, navController) { { keyboardController?.hide();navController.popBackStack() } }

        SummaryDayListView(
            belongTime = belongTimeArgument ?: Utils.now,
           onDismiss =   onBackAction,
           navController = navController,
        )
    }
}
