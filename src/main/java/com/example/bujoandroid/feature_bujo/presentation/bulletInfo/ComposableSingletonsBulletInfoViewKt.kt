/*
 * Holds two shared composable lambdas: a title showing the localized info string through
 * NavigationTitle, and a RowScope block for a trailing slot.
 */
package com.example.bujoandroid.feature_bujo.presentation.bulletInfo

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.example.bujoandroid.R
import com.example.bujoandroid.core.components.NavigationTitle

object ComposableSingletonsBulletInfoViewKt {
    internal val infoTitle: @Composable () -> Unit = {
        NavigationTitle(stringResource(R.string.info))
    }

    /**
     * Emits nothing, so a row slot given this lambda stays empty.
     */
    internal val emptyTrailingIcon: @Composable RowScope.() -> Unit = {}
}
