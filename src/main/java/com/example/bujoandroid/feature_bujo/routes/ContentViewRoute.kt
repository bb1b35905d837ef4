/*
 * Supplies the navigation content lambda for ContentView, forwarding the captured nav controller
 * while discarding the NavBackStackEntry it receives.
 */
package com.example.bujoandroid.feature_bujo.routes

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.example.bujoandroid.feature_bujo.presentation.ContentView

/**
 * The controller is captured once here, when the route lambda is built.
 */
fun ContentViewRoute(navController: NavHostController) : @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
    ContentView(navController)
}
