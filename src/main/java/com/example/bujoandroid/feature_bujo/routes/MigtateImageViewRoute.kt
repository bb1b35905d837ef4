/*
 * Navigation destination that renders MigtateImageView by handing it the NavHostController.
 */
package com.example.bujoandroid.feature_bujo.routes

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.example.bujoandroid.feature_bujo.presentation.User.migrateImage.MigtateImageView

class MigtateImageViewRoute(private val navController: NavHostController) {
    @Composable
    fun AnimatedContentScope.invoke(entry: NavBackStackEntry) {
        // Nothing is read from the back-stack entry, so the route carries no arguments.
        MigtateImageView(navController)
    }
}
