/*
 * Fills the screen with the theme's MainBgColor and centres TermsView in it, passing the agreement
 * callback through.
 */
package com.example.bujoandroid.core.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.example.bujoandroid.feature_bujo.presentation.User.TermsView
import com.example.bujoandroid.ui.theme.MainBgColor

@Composable
fun TermsPageWrapper(onAgree: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.MainBgColor),
        contentAlignment = Alignment.Center,
    ) {
        // The lambda forwards to onAgree, so the caller decides what happens once the terms are
        // accepted.
        TermsView { onAgree() }
    }
}
