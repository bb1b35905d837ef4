/*
 * Builds the scrollable body of the device-list screen from three optional parts: a card listing
 * devices, a card of account tips, and a log-out button. The device and tips cards appear only
 * when the view model holds at least one device. The log-out button depends on both the view
 * model's login flag and the caller-owned isReady state. Tapping it hands the Context to the view
 * model's logOutClick.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.deviceList

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.bujoandroid.R
import com.example.bujoandroid.core.components.NavigationButton
import com.example.bujoandroid.feature_bujo.presentation.setting.theme.CardContainer
import com.example.bujoandroid.ui.theme.OldBgColor

/**
 * The caller owns isReady and tips; this class only reads them during composition.
 */
class DeviceListContent(
    private val innerPadding: PaddingValues,
    private val viewModel: DeviceListViewModel,
    private val context: Context,
    private val tips: String,
    private val isReady: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        // Padding is applied after verticalScroll, so the top and bottom insets sit inside the
        // scrolled content. consumeWindowInsets then marks those insets as used, so imePadding
        // adds only the part of the keyboard height that goes beyond the bottom inset already
        // applied.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    MaterialTheme.colorScheme.OldBgColor
                )
                .verticalScroll(rememberScrollState())
                .padding(
                    top = innerPadding.calculateTopPadding(),
                    bottom = innerPadding.calculateBottomPadding()
                )
                .consumeWindowInsets(innerPadding)
                .imePadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            if(viewModel.deviceList.isNotEmpty()){
                CardContainer {
                    DeviceListCards(viewModel).invoke()
                }
            }
            // This guard is required because DeviceListTips reads deviceList[0], which would throw
            // on an empty list.
            if(viewModel.deviceList.isNotEmpty()) {
                Spacer(modifier = Modifier.height(16.dp))

                CardContainer {
                    DeviceListTips(viewModel, tips).invoke()
                }
            }

            // The button is shown only when the login view is off and isReady is true; if either
            // condition fails, the button is left out of the layout.
            if(!viewModel.showLoginView && isReady.value) {
                // The click lambda is remembered and keyed on viewModel and context, so the same
                // instance is reused across recompositions and is rebuilt only when either key
                // changes.
                NavigationButton(
                    title = stringResource(R.string.logOut),
                    enabled = true,
                    verticalPadding = 15.dp,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(top = 30.dp),
                    fontSize = 15.sp,
                    onClick = remember(viewModel, context) {
                        { viewModel.logOutClick(context) }
                    },

                    )
            }
        }

    }
}
