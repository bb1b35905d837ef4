/*
 * Draws the shared close button, which leaves this screen by popping the navigation back stack.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.deviceList

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.example.bujoandroid.core.components.CloseButton

class DeviceListCloseButton(private val navController: NavHostController) {

        @Composable
        operator fun invoke() {
            CloseButton {
                // popBackStack returns to whichever destination lies below this one in the back
                // stack.
                navController.popBackStack()
            }
        }

    }
