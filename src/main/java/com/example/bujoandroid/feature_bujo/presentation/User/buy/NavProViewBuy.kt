/*
 * Shows the premium purchase screen: a scaffold with a centered "Premium" top bar and the
 * ProBuyView content below it. The bar's close button pops the navigation back stack itself, while
 * onDismiss is passed through untouched for ProBuyView to call.
 */
package com.example.bujoandroid.feature_bujo.presentation.User.buy

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController

import com.example.bujoandroid.core.components.CloseButton
import com.example.bujoandroid.ui.theme.MainBgColor

@Composable
fun NavProViewBuy(
    navController: NavHostController,
    onDismiss :() -> Unit,
) {
    // The scaffold and the top bar use the same MainBgColor, so the bar and the body look like one
    // surface.
    Scaffold(
        containerColor = MaterialTheme.colorScheme.MainBgColor,
        topBar = {
            CenterAlignedTopAppBar(
                title =  {Text("Premium")},
                navigationIcon = {
                    CloseButton(onCloseClick = { navController.popBackStack() })
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.MainBgColor),
            )
        }){
        // Only the top and bottom insets are applied. consumeWindowInsets marks them as used, so
        // imePadding adds only the keyboard height beyond them rather than padding the bottom
        // twice.
        innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = innerPadding.calculateTopPadding(),
                    bottom = innerPadding.calculateBottomPadding())
                .consumeWindowInsets(innerPadding).imePadding().background(MaterialTheme.colorScheme.MainBgColor),
        ) {
            ProBuyView(

                onDismiss = onDismiss

            )
        }
    }

}
