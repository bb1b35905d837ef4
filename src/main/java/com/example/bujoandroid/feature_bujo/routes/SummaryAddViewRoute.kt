/*
 * Navigation destination for the month summary add screen: it reads belongTime and summaryId from
 * the back-stack entry, chooses the left icon, and gives SummaryAddView a close callback that
 * hides the soft keyboard and pops this screen.
 */
package com.example.bujoandroid.feature_bujo.routes

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.example.bujoandroid.feature_bujo.presentation.monthSummary.add.SummaryAddView

class SummaryAddViewRoute(private val navController: NavHostController) {
    @Composable
    fun AnimatedContentScope.invoke(backStackEntry: NavBackStackEntry) {
        val keyboardController = LocalSoftwareKeyboardController.current
        // Bundle.getLong returns 0 for a missing key, so time is null only when the entry has no
        // arguments bundle at all; a missing belongTime arrives as 0.
        val time = backStackEntry.arguments?.getLong("belongTime")
        val summaryId = backStackEntry.arguments?.getString("summaryId") ?: ""
        // The vertical layout shows a close icon, otherwise a back arrow
        val leftSlot = if ("vertical" == "vertical") Icons.Default.Close else Icons.AutoMirrored.Filled.ArrowBack
        SummaryAddView(time, summaryId, leftSlot, {
            // The keyboard is hidden before the pop, so it is dismissed while this screen is still
            // shown.
            keyboardController?.hide()

            navController.popBackStack()
        })
    }
}
