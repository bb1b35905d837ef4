package com.example.bujoandroid.feature_bujo.presentation.monthSummary.type.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DeleteOutline
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.example.bujoandroid.R
import com.example.bujoandroid.core.components.menu.MyDropdownMenuItem
import com.example.bujoandroid.ui.theme.BujoRed

@Composable
fun CategoryEditDeleteMenuItem() {
    // The row content of the long-press menu's delete item. It is never checked and uses the
    // theme's red text.
    MyDropdownMenuItem(
        Icons.Default.DeleteOutline,
        contentDescription = "delete",
        text = stringResource(R.string.delete),
        isCheck = false,
        color = MaterialTheme.colorScheme.BujoRed
    )
}
