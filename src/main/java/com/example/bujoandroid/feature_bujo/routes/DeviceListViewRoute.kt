/*
 * Returns a navigation content lambda that shows DeviceListView with the captured controller,
 * leaving the received back stack entry unused.
 */
package com.example.bujoandroid.feature_bujo.routes

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.example.bujoandroid.feature_bujo.presentation.setting.deviceList.DeviceListView

/**
 * The AnimatedContentScope receiver is available here but is not used.
 */
fun DeviceListViewRoute(navController: NavHostController) : @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
    DeviceListView(navController)
}
