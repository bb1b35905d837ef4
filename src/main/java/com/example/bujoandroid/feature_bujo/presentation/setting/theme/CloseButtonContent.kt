/*
 * Draws a close button that shows a back arrow and, when pressed, pops the current destination off
 * the navigation back stack.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.theme

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

import com.example.bujoandroid.core.components.CloseButton

@Composable
internal fun CloseButtonContent(
    navController: NavHostController
) {
    CloseButton(
        showBackArrow = true
    ) { navController.popBackStack() }
}
