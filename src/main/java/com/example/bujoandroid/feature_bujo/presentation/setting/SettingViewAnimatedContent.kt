/*
 * Builds the settings screen as one full-size lazy column with five sections in a fixed order: the
 * pro item, the menu, support, legal and version. Every constructor value is handed unchanged to
 * the section that needs it, so the class only assembles the list and keeps no state. The column's
 * background comes from the theme's OldBgColor entry.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.example.bujoandroid.ui.theme.OldBgColor

/**
 * Holds everything the settings sections need, so the screen can be built once and then called
 * like a composable.
 */
class SettingViewAnimatedContent(
    private val innerPadding: PaddingValues,
    private val resId: Int,
    private val isPro: State<Boolean>,
    private val navController: NavHostController,
    private val context: Context,
    private val versionName: String,
    private val radius: Dp
    ) {

    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        // Only the top and bottom of innerPadding are applied, so rows can reach the side edges.
        // consumeWindowInsets runs before imePadding, so the keyboard padding is reduced by the
        // insets that innerPadding already covers rather than added on top of them.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = 0.dp,
                    top = innerPadding.calculateTopPadding(),
                    end = 0.dp,
                    bottom = innerPadding.calculateBottomPadding()
                )
                .consumeWindowInsets(innerPadding)
                .imePadding()
                .background(MaterialTheme.colorScheme.OldBgColor)
        ) {
            // Each section is a separate items(1) block, so the index `it` is always 0 wherever it
            // is passed on.
            items(1) {
                // This section and the menu are built first and then invoked with the lazy item
                // scope and the index.
                SettingViewProItem(resId = resId, navController = navController, isPro = isPro)(this, it)
            }
            items(1) {
                SettingViewMenu(radius = radius, navController = navController)(this, it)
            }
            items(1) {
                SettingViewSupportItem(
                    radius = radius,
                    context = context,
                    navController = navController,
                    index = it
                )
            }
            items(1) {
                SettingViewLegalItem(radius = radius, context = context, index = it)
            }
            items(1) {
                SettingViewVersionItem(versionName = versionName, index = it)
            }
        }
    }

}
