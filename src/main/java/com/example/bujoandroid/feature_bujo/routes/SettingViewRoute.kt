/*
 * Returns the settings destination's navigation content lambda, which renders SettingView with the
 * captured controller and ignores the back stack entry.
 */
package com.example.bujoandroid.feature_bujo.routes

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.example.bujoandroid.feature_bujo.presentation.setting.SettingView

/**
 * The controller is captured once, when this route lambda is built.
 */
fun SettingViewRoute(navController: NavHostController) : @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
    SettingView(navController)
}
