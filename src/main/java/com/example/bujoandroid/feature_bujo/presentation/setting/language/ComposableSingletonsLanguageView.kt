package com.example.bujoandroid.feature_bujo.presentation.setting.language

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.example.bujoandroid.R
import com.example.bujoandroid.core.components.NavigationTitle

// Title content for the language settings screen
internal val languageTitle: @Composable () -> Unit = {
    NavigationTitle(stringResource(R.string.language))
}
