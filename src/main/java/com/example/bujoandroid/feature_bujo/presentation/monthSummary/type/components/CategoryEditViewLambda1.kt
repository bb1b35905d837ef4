package com.example.bujoandroid.feature_bujo.presentation.monthSummary.type.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DeleteOutline
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.example.bujoandroid.R
import com.example.bujoandroid.core.components.menu.MyDropdownMenuItem
import com.example.bujoandroid.ui.theme.bujoRed

@Composable
fun CategoryEditViewLambda1() {
    // Selection reports the fixed value "delete", so that string must stay in step with whatever
    // handles it. The item is never checked and uses the theme's red text.
    MyDropdownMenuItem(
        Icons.Default.DeleteOutline,
        value = "delete",
        text = stringResource(R.string.delete),
        checked = false,
        textColor = MaterialTheme.colorScheme.bujoRed
    )
}
