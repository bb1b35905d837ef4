/*
 * Builds a full-screen statistics route: a Scaffold with a centered top bar whose only control is
 * a close button that pops the navigation back stack, and the statistics content below. The bar
 * and the screen share MainBgColor so they read as one surface.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.inbox.statistics

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController

import com.example.bujoandroid.core.components.CloseButton
import com.example.bujoandroid.ui.theme.MainBgColor

@Composable
fun StatisticsShowView(
    navController: NavHostController,
){
    Scaffold(
        topBar = {
            val colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.colorScheme.MainBgColor)

            CenterAlignedTopAppBar(
                title = { },
                navigationIcon = { CloseButton{ navController.popBackStack() } },
                actions = { },
                colors = colors
            )
        },
        containerColor = MaterialTheme.colorScheme.MainBgColor
    ){ paddingValue ->
        // The statistics page itself, below the bar.
        Box(modifier = Modifier.padding(paddingValue)) {
            // StatisticsView is called here with no argument, unlike in the inbox pager, so no
            // first-display flag or loading placeholder is involved on this screen.
            StatisticsView()
        }
    }
}
