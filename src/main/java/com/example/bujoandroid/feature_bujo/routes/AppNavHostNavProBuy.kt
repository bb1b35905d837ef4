/*
 * Hosts the NavProViewBuy screen for a navigation destination, handing it the NavHostController
 * and a dismiss callback that pops the back stack.
 */
package com.example.bujoandroid.feature_bujo.routes

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.example.bujoandroid.feature_bujo.presentation.User.buy.NavProViewBuy

class AppNavHostNavProBuy(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope, backStackEntry: NavBackStackEntry
    ) {

        // Remembered per navController so recompositions pass the same lambda instance, and
        // dismissing pops the current entry off the back stack.
        val onBackAction: () -> Unit = remember(navController) { { navController.popBackStack() } }

        NavProViewBuy(
            navController = navController,
            onDismiss =   onBackAction,

            )
    }
}
