package com.example.bujoandroid.feature_bujo.routes

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.example.bujoandroid.feature_bujo.presentation.setting.typeList.TypeListView

class AppNavHostTypeList(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // getInt gives 0 for a missing "type" key, so type falls back to 1 only when the
        // arguments bundle is null.
        val typeArgument = backStackEntry.arguments?.getInt("type")

        TypeListView(
            type = typeArgument ?: 1,
           navController = navController,
        )
    }
}
