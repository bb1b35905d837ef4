/*
 * Wraps ContactView in a navigation content lambda that captures the given controller and ignores
 * the back stack entry and its arguments.
 */
package com.example.bujoandroid.feature_bujo.routes

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.example.bujoandroid.feature_bujo.presentation.setting.contact.ContactView

/**
 * Each invocation of the returned lambda calls ContactView with the same captured controller.
 */
fun ContactViewRoute(navController: NavHostController) : @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
    ContactView(navController)
}
