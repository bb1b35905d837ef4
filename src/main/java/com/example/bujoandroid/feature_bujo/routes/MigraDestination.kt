/*
 * Passes the migration screen's startId, or "" when it is absent, to MigraView along with the nav
 * controller.
 */
package com.example.bujoandroid.feature_bujo.routes

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.example.bujoandroid.feature_bujo.presentation.migra.MigraView

class MigraDestination(private val navController: NavHostController) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, id: NavBackStackEntry){
        val startId = id.arguments?.getString("startId") ?: ""
        MigraView(startId = startId, navController = navController)
    }

}
