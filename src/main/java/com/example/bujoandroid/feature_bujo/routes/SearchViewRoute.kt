/*
 * Supplies the search destination's content lambda, calling SearchView with the captured
 * controller and discarding the back stack entry.
 */
package com.example.bujoandroid.feature_bujo.routes

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.example.bujoandroid.feature_bujo.presentation.tabView.search.SearchView

/**
 * No route arguments are read, so SearchView receives only the controller.
 */
fun SearchViewRoute(navController: NavHostController) : @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
    SearchView(navController)
}
