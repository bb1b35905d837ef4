/*
 * Holds one composable lambda that draws the preferences screen title through NavigationTitle. The
 * title text is read from string resources each time the lambda composes.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.preferences

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.example.bujoandroid.R
import com.example.bujoandroid.core.components.NavigationTitle

internal object ComposableSingletonsPreferencesView {
  // Title bar content of the preferences screen
  val preferencesTitle: @Composable () -> Unit = {
    NavigationTitle(stringResource(R.string.preferences))
  }
}
