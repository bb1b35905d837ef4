/*
 * Navigation destination for editing a WebDAV account: it reads the editId string argument and
 * passes it with the NavHostController to WebDavAccountEditScreen.
 */
package com.example.bujoandroid.feature_bujo.routes

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.webdav.ui.WebDavAccountEditScreen

class WebDavAccountEditScreenRoute(private val navController: NavHostController) {
    @Composable
    fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        // A missing editId becomes an empty string, which the edit screen then receives in place
        // of an id.
        val editId = backStackEntry.arguments?.getString("editId") ?: ""
        WebDavAccountEditScreen(navController, editId)
    }
}
