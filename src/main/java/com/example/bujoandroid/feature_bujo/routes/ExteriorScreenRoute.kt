/*
 * Creates the content lambda for the ExteriorScreen destination, passing the captured nav
 * controller and ignoring the back stack entry.
 */
package com.example.bujoandroid.feature_bujo.routes

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.example.bujoandroid.feature_bujo.presentation.setting.theme.ExteriorScreen

/**
 * Nothing is read from the entry, so ExteriorScreen gets no route arguments.
 */
fun ExteriorScreenRoute(navController: NavHostController) : @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
    ExteriorScreen(navController)
}
