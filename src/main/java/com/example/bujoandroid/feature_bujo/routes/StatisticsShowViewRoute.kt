/*
 * Navigation destination that renders StatisticsShowView with the NavHostController; it reads
 * nothing from the back-stack entry, so the route can be reached without arguments.
 */
package com.example.bujoandroid.feature_bujo.routes

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.example.bujoandroid.feature_bujo.presentation.tabView.inbox.statistics.StatisticsShowView

class StatisticsShowViewRoute(private val navController: NavHostController) {
    @Composable
    fun AnimatedContentScope.invoke(entry: NavBackStackEntry) {
        StatisticsShowView(navController)
    }
}
