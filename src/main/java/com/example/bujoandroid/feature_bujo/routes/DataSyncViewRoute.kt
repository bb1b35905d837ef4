/*
 * Produces the data-sync destination's content lambda, which renders DataSyncView with the
 * captured controller and ignores the back stack entry.
 */
package com.example.bujoandroid.feature_bujo.routes

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.DataSyncView

/**
 * No arguments from the entry are read, so DataSyncView gets only the controller.
 */
fun DataSyncViewRoute(navController: NavHostController) : @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
    DataSyncView(navController)
}
