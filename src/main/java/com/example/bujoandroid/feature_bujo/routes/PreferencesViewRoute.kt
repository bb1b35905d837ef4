/*
 * Wraps PreferencesView in a navigation content lambda that captures the nav controller and
 * ignores the back stack entry's arguments.
 */
package com.example.bujoandroid.feature_bujo.routes

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.example.bujoandroid.feature_bujo.presentation.setting.preferences.PreferencesView

/**
 * The lambda's NavBackStackEntry parameter is unnamed and unused, so PreferencesView gets only the
 * controller.
 */
fun PreferencesViewRoute(navController: NavHostController) : @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
    PreferencesView(navController)
}
