/*
 * Reads tag id, name and icon strings from the back stack entry's arguments and renders
 * TagListView with them and the NavHostController.
 */
package com.example.bujoandroid.feature_bujo.routes

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.example.bujoandroid.feature_bujo.presentation.tag.tagList.TagListView

class AppNavHostTagList(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {

        // Each value is null when its key or the bundle is absent, and is replaced by an empty
        // string when passed to TagListView.
        val tagIdArgument = backStackEntry.arguments?.getString("tagId")
        val tagNameArgument = backStackEntry.arguments?.getString("tagName")
        val tagIconArgument = backStackEntry.arguments?.getString("tagIcon")


        TagListView(
            tagIdArgument ?: "",
            tagNameArgument ?: "",
            tagIconArgument ?: "",
       navController = navController,
        )
    }
}
