/*
 * Builds the phone layout's modal drawer content as a composable lambda for the caller to place in
 * the drawer slot. The sheet spans full width with a rectangular shape and MainBgColor as both
 * background and container colour, and hosts SideMenu, whose close callback shuts the drawer
 * through the shared DrawerState.
 */
package com.example.bujoandroid.feature_bujo.presentation.home.phone

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.navigation.NavHostController
import com.example.bujoandroid.feature_bujo.presentation.setting.SideMenu
import com.example.bujoandroid.ui.theme.MainBgColor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun PhoneViewDrawerContent(
    scope: CoroutineScope,
    drawerState: DrawerState,
    navController: NavHostController
): @Composable () -> Unit {
    // Returning a lambda instead of emitting UI means the sheet is only composed where the caller
    // invokes it.
    return { // drawer content
        ModalDrawerSheet(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.MainBgColor),
            drawerContainerColor = MaterialTheme.colorScheme.MainBgColor,
            windowInsets = WindowInsets(left = 0),
            drawerShape = RectangleShape,
        ) { // drawer column
            // DrawerState.close() is a suspend call, so the callback launches it on the caller's
            // scope rather than running it inline.
            SideMenu(
                { scope.launch { drawerState.close() } },
                navController
            )
        }
    }
}
