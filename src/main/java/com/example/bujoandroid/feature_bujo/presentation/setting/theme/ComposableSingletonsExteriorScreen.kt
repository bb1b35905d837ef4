/*
 * Holds one shared composable lambda that renders the navigation title from the localized theme
 * string.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.example.bujoandroid.R
import com.example.bujoandroid.core.components.NavigationTitle

internal object ComposableSingletonsExteriorScreenKt {
    @JvmField
    val themeTitle: @Composable () -> Unit = {
        NavigationTitle(
            stringResource(R.string.theme)
        )
    }

}
