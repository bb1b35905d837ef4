/*
 * Navigation destination that renders the WebDAV account list by passing the NavHostController to
 * WebDavAccountListScreen; nothing is read from the back-stack entry, so the route takes no
 * arguments.
 */
package com.example.bujoandroid.feature_bujo.routes

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.webdav.ui.WebDavAccountListScreen

class WebDavAccountListScreenRoute(private val navController: NavHostController) {
    @Composable
    fun AnimatedContentScope.invoke(entry: NavBackStackEntry) {
        WebDavAccountListScreen(navController)
    }
}
