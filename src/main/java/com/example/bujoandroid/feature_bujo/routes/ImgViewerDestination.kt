/*
 * Reads the image viewer's start page and source bullet id from the back-stack entry, falling back
 * to "0" and "" when they are missing. It then opens ImgViewerNavView at that page with a close
 * icon.
 */
package com.example.bujoandroid.feature_bujo.routes

import android.util.Log
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.components.imgViewerNav.ImgViewerNavView

class ImgViewerDestination(private val navController: NavHostController) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, id: NavBackStackEntry){

        /** 接收初始頁 */
        val initialPage = id.arguments?.getString("initialPage") ?: "0"
        /** 接收原子彈id */
        val bulletId = id.arguments?.getString("bulletId") ?: ""

        val navigationIcon = if ("vertical" == "vertical") Icons.Default.Close else Icons.AutoMirrored.Filled.ArrowBack

        Log.d("initialPage2", initialPage.toString())
        // initialPage travels as a string, so "3" opens index 3, and a non-numeric value throws
        // when converted.
        ImgViewerNavView(
            bulletId = bulletId,
            index = initialPage.toInt(),
            icon = navigationIcon,
            navController = navController
        )

    }

}
