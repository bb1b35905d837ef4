/*
 * Renders TypeListPaperView with an integer type taken from the route arguments and the
 * NavHostController.
 */
package com.example.bujoandroid.feature_bujo.routes

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.example.bujoandroid.feature_bujo.presentation.setting.typeList.TypeListPaperView

class AppNavHostTypeListPaper(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
           scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // An absent type key reads as 0 from getInt, so the default type of 1 is applied only when
        // there is no arguments bundle at all.
        val typeArgument = backStackEntry.arguments?.getInt("type")

        TypeListPaperView(
            type = typeArgument ?: 1,
           navController = navController,
        )
    }
}
