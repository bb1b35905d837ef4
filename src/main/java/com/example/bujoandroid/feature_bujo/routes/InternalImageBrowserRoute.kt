/*
 * Navigation destination that renders InternalImageBrowser by passing it the NavHostController.
 */
package com.example.bujoandroid.feature_bujo.routes

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.example.bujoandroid.feature_bujo.presentation.User.InternalImageBrowser

class InternalImageBrowserRoute(private val navController: NavHostController) {
    @Composable
    fun AnimatedContentScope.invoke(entry: NavBackStackEntry) {
        // No argument is read from the entry, so this destination needs nothing in its route.
        InternalImageBrowser(navController)
    }
}
