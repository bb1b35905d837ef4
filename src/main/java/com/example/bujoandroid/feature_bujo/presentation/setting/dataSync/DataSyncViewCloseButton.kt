/*
 * Renders the close button for the data sync view; the remembered handler pops the back stack and
 * is rebuilt only when the nav controller changes.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController

import com.example.bujoandroid.core.components.CloseButton

@Composable
fun DataSyncViewCloseButton(
    navController: NavHostController
) {

    val  onClose = remember<() -> Unit>(navController) {
        {
            navController.popBackStack()
        }
    }

    CloseButton(
        onCloseClick = onClose
    )
}
