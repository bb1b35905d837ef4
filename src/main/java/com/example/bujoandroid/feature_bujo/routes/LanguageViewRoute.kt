/*
 * Gives the language settings destination a content lambda that calls LanguageView with the
 * captured controller; the back stack entry goes unused.
 */
package com.example.bujoandroid.feature_bujo.routes

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.example.bujoandroid.feature_bujo.presentation.setting.language.LanguageView

/**
 * LanguageView receives only the controller captured when this lambda was built.
 */
fun LanguageViewRoute(navController: NavHostController) : @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
    LanguageView(navController)
}
