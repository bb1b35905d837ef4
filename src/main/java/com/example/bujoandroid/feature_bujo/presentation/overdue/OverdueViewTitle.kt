/*
 * Shows the overdue-task heading by passing the localized overdueTask string resource to the
 * shared NavigationTitle composable.
 */
package com.example.bujoandroid.feature_bujo.presentation.overdue

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.example.bujoandroid.R
import com.example.bujoandroid.core.components.NavigationTitle

@Composable
fun OverdueViewTitle() {
    NavigationTitle(stringResource(R.string.overdueTask))
}
