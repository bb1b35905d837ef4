/*
 * Reads the collection id, name and icon strings from the back stack entry's arguments and renders
 * CollListView with them and the shared NavHostController, which the view can use for further
 * navigation.
 */
package com.example.bujoandroid.feature_bujo.routes

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.example.bujoandroid.feature_bujo.presentation.collection.collList.CollListView

class AppNavHostCollList(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // Bundle.getString yields null when the key or the whole bundle is absent, and each null
        // becomes an empty string when passed to CollListView.
        val collIdArgument = backStackEntry.arguments?.getString("collId")
        val collNameArgument = backStackEntry.arguments?.getString("collName")
        val collIconArgument = backStackEntry.arguments?.getString("collIcon")


        CollListView(
            collIdArgument ?: "",
            collNameArgument ?: "",
            collIconArgument ?: "",
           navController = navController,
        )
    }
}
