/*
 * Builds the centred top app bar for the WebDAV account list. TopBarContent takes its colour,
 * language flag, navigation controller, pro status and view model when it is constructed. Its
 * composable invoke lays out the title, a close button that pops the back stack, and an Add
 * action. The Add action either opens the account editor or leads to the pro purchase screen.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.webdav.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.example.bujoandroid.R
import com.example.bujoandroid.core.components.CloseButton
import com.example.bujoandroid.core.components.NavigationButton
import com.example.bujoandroid.core.components.NavigationTitle
import com.example.bujoandroid.sync.webdav.ui.WebDavViewModel

internal class TopBarContent(
    private val oldBgColor: Color,
    private val isChinese: Boolean,
    private val navController: NavHostController,
    private val isProState: State<Boolean>,
    private val viewModel: WebDavViewModel,
) {
    @Composable
    operator fun invoke() {
        // The bar's background reuses oldBgColor from the caller.
        val topAppBarColors = TopAppBarDefaults.topAppBarColors(containerColor = oldBgColor)
        CenterAlignedTopAppBar(
            title = { TopBarTitle(isChinese = isChinese) },
            navigationIcon = { TopBarNavigation(navController = navController) },
            actions = {
                Row(verticalAlignment = Alignment.Top) {
                    // Both the pro state and the account list are read inside onClick, so the
                    // choice uses their values at click time, not at composition.
                    NavigationButton(
                        title = stringResource(R.string.add),
                        enabled = true,
                        onClick = {
                            // Non-pro users may only add an account when none exists yet
                            if (isProState.value || viewModel.getAccounts().isEmpty()) {
                                // Unlike NavigateToEditAction, this route carries no editId
                                // argument.
                                navController.navigate("goWebDavAccountEditScreen")
                            } else {
                                navController.navigate("goProBuyView")
                            }
                        }
                    )
                    // Leaves a 7 dp gap after the Add button.
                    Spacer(modifier = Modifier.width(7.dp))
                }
            },
            colors = topAppBarColors,
        )
    }
}

@Composable
internal fun TopBarTitle(isChinese: Boolean) {
    NavigationTitle(title = if (isChinese) "WebDav列表" else "WebDav List")
}

@Composable
internal fun TopBarNavigation(navController: NavHostController) {
    // Closing pops one entry off the back stack instead of navigating to a named route.
    CloseButton(onCloseClick = { navController.popBackStack() })
}
