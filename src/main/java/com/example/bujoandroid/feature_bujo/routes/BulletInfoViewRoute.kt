/*
 * Shows the bullet detail screen as a navigation destination, reading the bulletId string argument
 * from the back-stack entry and handing it to BulletInfoView.
 */
package com.example.bujoandroid.feature_bujo.routes

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.example.bujoandroid.feature_bujo.presentation.bulletInfo.BulletInfoView

class BulletInfoViewRoute(private val navController: NavHostController) {
    @Composable
    fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        val bulletId = backStackEntry.arguments?.getString("bulletId")
        // A missing bulletId, or a missing arguments bundle, reaches BulletInfoView as an empty
        // string rather than null.
        BulletInfoView(bulletId ?: "", navController)
    }
}
