/*
 * Composable that resolves the R.string.myDevice resource for the current locale and passes that
 * text to the shared NavigationTitle composable.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.deviceList

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.example.bujoandroid.R
import com.example.bujoandroid.core.components.NavigationTitle

@Composable
fun DeviceListViewTitle(){
    NavigationTitle(stringResource(id = R.string.myDevice))
}
