package com.example.bujoandroid.feature_bujo.presentation.collection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import com.example.bujoandroid.core.components.NavigationButton
import com.example.bujoandroid.core.util.NavTitleBtnAction

/**
 * The title-bar button of a sheet: the first label and action the sheet's content provided.
 * Shows nothing until the content has provided its action.
 */
@Composable
fun NavTitleBtn(action: NavTitleBtnAction?) {
    action?.let {
        Row(
            horizontalArrangement = Arrangement.spacedBy(7.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            NavigationButton(
                it.label1,
                true,
                onClick = it.onClick1
            )
        }
    }
}
