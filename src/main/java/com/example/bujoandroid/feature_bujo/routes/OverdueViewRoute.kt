/*
 * Builds the overdue destination's content lambda, which reads an integer timeType from the back
 * stack entry and passes it to OverdueView.
 */
package com.example.bujoandroid.feature_bujo.routes

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.example.bujoandroid.feature_bujo.presentation.overdue.OverdueView

/**
 * The fallback of 1 applies only when the arguments bundle is null; if the bundle exists but has
 * no timeType key, Bundle.getInt returns 0.
 */
fun OverdueViewRoute(navController: NavHostController): @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit) = { backStackEntry ->
    val timeType = backStackEntry.arguments?.getInt("timeType") ?: 1
    OverdueView(timeType, navController)
}
