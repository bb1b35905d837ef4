/*
 * Provides a two-step Compose picker for restoring a backup: first a list of devices, then the
 * backup files of the chosen device, with the tapped file name and device id handed to the caller.
 * BackupRestoreScreen reads the lists, the selected device and the load states from the view
 * model, and whether selectedDevice is null decides which step is drawn. On first composition it
 * clears both lists, waits 300 ms, then asks for devices. Tapping a device stores its trimmed name
 * as the file list title and asks the model for that device's backups; the back button calls
 * backLast.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.backupRestore

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.example.bujoandroid.core.components.EmptyView
import com.example.bujoandroid.core.components.LoadingTextView
import com.example.bujoandroid.core.components.NavigationButton
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.feature_bujo.presentation.setting.SettingItem
import com.example.bujoandroid.ui.theme.FontSecondColor
import com.example.bujoandroid.ui.theme.MyWhite
import kotlinx.coroutines.delay

/**
 * onSelect receives the tapped file's name together with the model's selectedDevice, which is
 * known to be non-null when it is called.
 */
@Composable
fun BackupRestoreScreen(
    model: BackupRestoreViewModel = hiltViewModel(),
    onSelect: (fileName: String, deviceId: String) -> Unit
) {
    val deviceList = model.deviceList
    val backupList = model.backupList
    val selectedDevice = model.selectedDevice
    val context = LocalContext.current
    val isChinese = Utils.isChineseLocale(context)

    // Title for the file list, set when a device is tapped; it starts empty and, being kept with
    // remember rather than rememberSaveable, is not restored after a configuration change.
    var state by remember { mutableStateOf("") }

    // Runs once each time the screen enters composition; emptyAllList runs before the delay so the
    // previous device and backup lists are cleared before new devices are requested.
    LaunchedEffect(Unit) {
        model.emptyAllList()
        delay(300)
        model.loadDevices(context)
    }


    Column(
        Modifier
            .fillMaxSize()
    ) {


        if (selectedDevice == null) {
            BackupRestoreDeviceList(deviceList, onClick = {
                state = it.substringBeforeLast("_")
                model.loadBackups(context, it)
            })

            // The loading row appears only while loading with nothing to show, so a reload that
            // already has devices keeps the list without a spinner.
            if (model.deviceLoadState == BackupRestoreLoadState.Loading && deviceList.isEmpty()) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 20.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    LoadingTextView("Loading...")
                }
            }

            // On error the view model's message is shown under the (possibly empty) device list.
            if (model.deviceLoadState == BackupRestoreLoadState.Error) {
                EmptyView(
                    emoji = "⛓️‍💥",
                    text = model.deviceLoadStateMsg,
                    modifier = Modifier.padding(horizontal = 16.dp)
                )
            }

            if (model.deviceLoadState == BackupRestoreLoadState.Success) {
                // Only a finished, successful load with zero devices counts as having no backups;
                // an empty list while Loading shows the spinner instead.
                if (deviceList.isEmpty()) {
                    EmptyView(
                        text = if (isChinese) "没有备份记录" else "No backup records",
                        modifier = Modifier.padding(horizontal = 16.dp)
                    )
                }
            }
        } else {
            // In this branch selectedDevice is smart-cast to non-null, which lets the file click
            // pass it straight to onSelect.
            Column {
                BackupRestoreFileList(backupList, state, onClick = {
                    onSelect(it, selectedDevice)
                })

                // Same rule as for devices: the spinner shows only while backups are loading and
                // none are listed yet.
                if (model.backupLoadState == BackupRestoreLoadState.Loading
                    && backupList.isEmpty()
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 20.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top
                    ) {
                        LoadingTextView("Loading...")
                    }
                }
                if (model.backupLoadState == BackupRestoreLoadState.Error) {
                    EmptyView(
                        emoji = "⛓️‍💥",
                        text = model.backupLoadStateMsg,
                        modifier = Modifier.padding(horizontal = 16.dp)
                    )
                }

                if (model.backupLoadState == BackupRestoreLoadState.Success) {
                    if (backupList.isEmpty()) {
                        EmptyView(
                            text = if (isChinese) "没有备份记录" else "No backup records",
                            modifier = Modifier.padding(horizontal = 16.dp)
                        )
                    }
                }

                // The back button is hidden exactly when the spinner above is shown; in Error,
                // Success, or Loading with files already listed it stays available.
                if (!(
                        model.backupLoadState == BackupRestoreLoadState.Loading
                            && backupList.isEmpty()
                        )) {
                    NavigationButton(
                        title = if (isChinese) "返回设备列表" else "Back to Device List",
                        enabled = true,
                        verticalPadding = 14.dp,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 30.dp)
                            .padding(horizontal = 16.dp),
                        onClick = {
                            model.backLast()
                        }
                    )
                }

            }

        }
    }
}

/**
 * Draws a header and a rounded card with one row per device; the row shows the trimmed name, but
 * onClick receives the full deviceId.
 */
@Composable
fun BackupRestoreDeviceList(
    devices: List<BackupRestoreDevice>,
    onClick: (deviceId: String) -> Unit
) {
    val isChinese = Utils.isChineseLocale(LocalContext.current)
    val thisDevice = if (isChinese) "本机" else "This device"

    Column {
        Text(
            text = if (isChinese) "设备列表" else "Device List",
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 25.dp)
                .padding(bottom = 4.dp),
            color = MaterialTheme.colorScheme.FontSecondColor,
            fontSize = 12.sp
        )
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .clip(RoundedCornerShape(15.dp))
                .background(MaterialTheme.colorScheme.MyWhite)
                .padding(horizontal = 12.dp)
        ) {
            // Indexing the items lets the last row skip its divider: with three devices, rows 0
            // and 1 get one and row 2 does not.
            items(devices.withIndex().toList()) { (index, device) ->
                // Show the device id without the part after its last underscore
                val deviceName = device.deviceId.substringBeforeLast("_")
                // Only the device flagged isCurrent gets the "This device" label; every other row
                // has an empty description.
                SettingItem(
                    name = deviceName,
                    icon = "📁",
                    description = if (device.isCurrent) thisDevice else "",
                    showDivider = index != devices.lastIndex,
                    onClick = { onClick(device.deviceId) }
                )
            }
        }
    }


}

/**
 * The header text comes from the caller; each row shows displayName but reports the file's name to
 * onClick, so the two may differ.
 */
@Composable
fun BackupRestoreFileList(
    files: List<BackupRestoreFile>,
    title: String,
    onClick: (fileName: String) -> Unit
) {
    Column {
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 25.dp)
                .padding(bottom = 4.dp),
            color = MaterialTheme.colorScheme.FontSecondColor,
            fontSize = 12.sp
        )

        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .clip(RoundedCornerShape(15.dp))
                .background(MaterialTheme.colorScheme.MyWhite)
                .padding(horizontal = 12.dp)
        ) {
            // Same divider rule as the device list: every row except the one at files.lastIndex
            // draws a divider.
            items(files.withIndex().toList()) { (index, file) ->
                SettingItem(
                    name = file.displayName,
                    icon = "⏱️",
                    showDivider = index != files.lastIndex,
                    onClick = { onClick(file.name) }
                )
            }
        }
    }


}
