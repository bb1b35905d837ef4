/*
 * Lays out the theme settings screen: once the caller sets isReady to true, a scrolling column
 * fades in with a dark-mode picker followed by an app-icon picker. The view model supplies the
 * current selections, and both pickers report choices back to it along with the Context needed to
 * store them. Icons flagged as Pro are checked against hasPro first, so users without Pro are sent
 * to the purchase route instead of having the icon changed.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.theme

import android.content.Context

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.example.bujoandroid.ui.theme.OldBgColor

@Composable
internal fun ExteriorScreenContent(
    innerPadding: PaddingValues,
    isReady: MutableState<Boolean>,
    darkModel: List<MyDarkModel>,
    viewModel: ExteriorViewModel,
    context: Context,
    appIconS: List<String>,
    appIconName: List<String>,
    appIconLogo: List<Int>,
    isProLogo: List<Boolean>,
    hasPro: State<Boolean>,
    navController: NavHostController
) {
    // Nothing inside is composed while isReady is false; because isReady.value is read here,
    // setting it later recomposes and fades the column in.
    AnimatedVisibility(
        visible = isReady.value,
        enter = fadeIn()
    ) {
        // verticalScroll comes before padding, so the inset padding scrolls with the content;
        // consumeWindowInsets marks the scaffold insets as used, so imePadding adds only the part
        // of the keyboard inset that exceeds them.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.OldBgColor)
                .verticalScroll(rememberScrollState())
                .padding(
                    top = innerPadding.calculateTopPadding(),
                    bottom = innerPadding.calculateBottomPadding()
                )
                .consumeWindowInsets(innerPadding)
                .imePadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Companion.Start
        ) {
            // nowId is view model snapshot state, so setDarkMode updating it recomposes this
            // section with the new selection.
            DarkModeSection(
                darkModel = darkModel,
                nowId = viewModel.nowId,
                onSelect = { viewModel.setDarkMode(it, context) }
            )
            AppIconSection(
                appIconS = appIconS,
                appIconName = appIconName,
                appIconLogo = appIconLogo,
                isProLogo = isProLogo,
                nowChooseIcon = viewModel.nowChooseIcon
            ) { icon, usesPro ->
                // Pro-only icons open the purchase screen for users without Pro
                if (usesPro && hasPro.value.not()) {
                    navController.navigate("goProBuyView")
                } else {
                    viewModel.setAppIcon(icon, context)
                }
            }
            // Trailing gap keeps the last icon row off the bottom edge when scrolled to the end.
            Spacer(modifier = Modifier.Companion.height(30.dp))
        }
    }
}
