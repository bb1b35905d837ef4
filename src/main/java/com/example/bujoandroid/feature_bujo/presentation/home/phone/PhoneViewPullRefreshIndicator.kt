/*
 * Draws the Material 3 pull-to-refresh indicator pinned to the top centre of its Box, using the
 * app's theme colours. The caller owns both the pull state and the refreshing flag. The flag is
 * captured once at construction, so showing a changed value takes a new instance.
 */
package com.example.bujoandroid.feature_bujo.presentation.home.phone

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.example.bujoandroid.ui.theme.MainBgColor
import com.example.bujoandroid.ui.theme.MainColor

@OptIn(ExperimentalMaterial3Api::class)
internal class PhoneViewPullRefreshIndicator(
    private val pullState: PullToRefreshState,
    private val isRefreshing: Boolean,
) {
    @Composable
    fun BoxScope.Content() {
        PullToRefreshDefaults.Indicator(
            state = pullState,
            isRefreshing = isRefreshing,
            modifier = Modifier.align(Alignment.TopCenter),
            containerColor = MaterialTheme.colorScheme.MainBgColor,
            color = MaterialTheme.colorScheme.MainColor,
        )
    }
}
