/*
 * Holds one composable lambda for the tag and collection screen title. It joins two string
 * resources with a comma and a space into a single NavigationTitle.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.tagAndColl

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.example.bujoandroid.R
import com.example.bujoandroid.core.components.NavigationTitle

internal object ComposableSingletonsTagAndCollView {
  // Title bar content of the tag and collection screen
  val tagAndCollTitle: @Composable () -> Unit = {
    NavigationTitle(stringResource(R.string.tag) + ", " + stringResource(R.string.coll))
  }
}
