/*
 * Shows the settings screen's title by passing the localized settings string to NavigationTitle.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.example.bujoandroid.R
import com.example.bujoandroid.core.components.NavigationTitle

@Composable
fun SettingViewTitle() {
    NavigationTitle(stringResource(R.string.settings))
}
