package com.example.bujoandroid.feature_bujo.presentation.setting.noTagColl

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.example.bujoandroid.R
import com.example.bujoandroid.core.components.NavigationTitle

// Title content for the uncategorized list screen
internal val noTagCollTitle: @Composable () -> Unit = {
    NavigationTitle(stringResource(R.string.uncategorized))
}

// Bottom padding item at the end of the list
internal val bottomSpacer: @Composable LazyItemScope.(Int) -> Unit = {
    Spacer(modifier = Modifier.height(80.dp))
}
