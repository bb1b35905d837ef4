/*
 * Shows small secondary-colour text in three lines: the nickname and uid of the first device in
 * the list, then the caller-supplied tips string. It reads index 0 directly, so it must only be
 * composed when the list is non-empty.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.deviceList

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.bujoandroid.ui.theme.FontSecondColor

class DeviceListTips(private val viewModel: DeviceListViewModel, private val tips: String) {

        @Composable
        operator fun invoke() {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(7.dp)
            ) {

                    // deviceList[0] throws IndexOutOfBoundsException on an empty list;
                    // DeviceListContent composes this only behind an isNotEmpty check.
                    Text(
                        text = "Nickname: ${viewModel.deviceList[0].nickname}",
                        color = MaterialTheme.colorScheme.FontSecondColor,
                        fontSize = 12.sp,
                        lineHeight = 12.sp)

                    Text(
                        text = "Uid: ${viewModel.deviceList[0].uid}",
                        color = MaterialTheme.colorScheme.FontSecondColor,
                        fontSize = 12.sp,
                        lineHeight = 12.sp)

                    // 12.sp*1.1 gives a 13.2sp line height, a little looser than the 12sp of the
                    // lines above, for tips text that may wrap.
                    Text(
                        text = tips,
                        color = MaterialTheme.colorScheme.FontSecondColor,
                        fontSize = 12.sp,
                        lineHeight = 12.sp*1.1)

            }
        }
    }
