package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.clearCache

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.example.bujoandroid.R
import com.example.bujoandroid.core.components.NavigationTitle

/**
 * Navigation title content of the clear cache screen.
 */
internal val clearCacheNavigationTitle: @Composable () -> Unit = {
    NavigationTitle(stringResource(R.string.clearCache))
}
