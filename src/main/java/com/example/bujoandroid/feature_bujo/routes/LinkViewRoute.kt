/*
 * Navigation destination for the link screen: it takes the bulletId string argument from the
 * back-stack entry and passes it with the NavHostController to LinkView.
 */
package com.example.bujoandroid.feature_bujo.routes

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.example.bujoandroid.feature_bujo.presentation.link.LinkView

class LinkViewRoute(private val navController: NavHostController) {
    @Composable
    fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        val bulletId = backStackEntry.arguments?.getString("bulletId")
        // An absent bulletId is turned into an empty string before the call.
        LinkView(bulletId ?: "", navController)
    }
}
