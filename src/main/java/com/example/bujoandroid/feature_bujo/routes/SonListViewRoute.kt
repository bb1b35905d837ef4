/*
 * Navigation destination for the son list: it reads the fatherId and fatherName string arguments
 * and passes both, with the NavHostController, to SonListView.
 */
package com.example.bujoandroid.feature_bujo.routes

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.example.bujoandroid.feature_bujo.presentation.son.SonListView

class SonListViewRoute(private val navController: NavHostController) {
    @Composable
    fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        val fatherId = backStackEntry.arguments?.getString("fatherId")
        val fatherName = backStackEntry.arguments?.getString("fatherName")
        // Each argument falls back to an empty string on its own, so a present fatherId with a
        // missing fatherName is passed as (fatherId, "").
        SonListView(fatherId ?: "", fatherName ?: "", navController)
    }
}
