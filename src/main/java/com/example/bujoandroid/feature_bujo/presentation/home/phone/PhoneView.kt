package com.example.bujoandroid.feature_bujo.presentation.home.phone

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * One shared top-level lambda; screen readers announce contentDescription for this 28dp add icon.
 */
val lambda1 = @Composable{
    Icon(
        Icons.Default.Add,
        contentDescription = "添加",
        modifier = Modifier.size(28.dp)
    )
}
