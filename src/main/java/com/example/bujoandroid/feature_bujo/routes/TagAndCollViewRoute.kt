/*
 * Produces the content lambda for TagAndCollView, passing the captured nav controller and leaving
 * the received back stack entry unused.
 */
package com.example.bujoandroid.feature_bujo.routes

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.example.bujoandroid.feature_bujo.presentation.setting.tagAndColl.TagAndCollView

/**
 * No arguments from the entry are read, so TagAndCollView gets only the controller.
 */
fun TagAndCollViewRoute(navController: NavHostController) : @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
    TagAndCollView(navController)
}
