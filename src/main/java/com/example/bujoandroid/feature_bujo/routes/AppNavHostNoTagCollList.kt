/*
 * Renders NoTagCollListView for its navigation destination, passing only the NavHostController,
 * because no route arguments are read from the back stack entry.
 */
package com.example.bujoandroid.feature_bujo.routes

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.example.bujoandroid.feature_bujo.presentation.setting.noTagColl.NoTagCollListView

class AppNavHostNoTagCollList(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        NoTagCollListView(
           navController = navController,
        )
    }
}
