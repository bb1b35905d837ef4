/*
 * Renders one DeviceItem per entry in the view model's device list, placing a divider under every
 * item except the final one.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.deviceList

import androidx.compose.runtime.Composable

class DeviceListCards(private val viewModel: DeviceListViewModel) {

        @Composable
        operator fun invoke() {
            viewModel.deviceList.forEachIndexed { index, device ->
                val isLast = index != viewModel.deviceList.lastIndex

                DeviceItem(
                    device = device,
                    showDivider = isLast
                )
            }
        }
    }
