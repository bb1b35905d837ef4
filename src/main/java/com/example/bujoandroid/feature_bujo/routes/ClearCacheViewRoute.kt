/*
 * Builds the composable content for the clear-cache destination as a lambda of the shape
 * Navigation Compose's composable() content takes, passing only the nav controller.
 */
package com.example.bujoandroid.feature_bujo.routes

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.clearCache.ClearCacheView

/**
 * The back stack entry is ignored, so no route arguments reach ClearCacheView.
 */
fun ClearCacheViewRoute(navController: NavHostController) : @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
    ClearCacheView(navController)
}
