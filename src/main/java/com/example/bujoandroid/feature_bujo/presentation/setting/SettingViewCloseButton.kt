package com.example.bujoandroid.feature_bujo.presentation.setting

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.example.bujoandroid.core.components.CloseButton

// Close button of the settings screen; goes back to the previous destination.
internal class SettingViewCloseButton(
    private val navController: NavHostController,
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // popBackStack returns false and does nothing when there is no entry to go back to; its
        // result is ignored here.
        CloseButton(
            onCloseClick = {
                navController.popBackStack()
            }
        )
    }
}
