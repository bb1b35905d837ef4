/*
 * Two composables draw full-width headings for a statistics view: a primary heading with a divider
 * beneath and a smaller secondary heading without one. Each wraps its text in a padded column and
 * takes colours from the theme's colour scheme.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.inbox.statistics.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.example.bujoandroid.core.util.ConstantsBase
import com.example.bujoandroid.ui.theme.FontMainColor
import com.example.bujoandroid.ui.theme.FontSecondColor
import com.example.bujoandroid.ui.theme.LineColor

/**
 * The 40dp default top padding separates the heading from preceding content.
 */
@Composable
fun StatisticsTitle(title : String, topPadding : Dp = 40.dp) {

    // The 10dp spacing places a gap between the title and the divider, and the 15dp bottom padding
    // separates the divider from what follows.
    Column(
        modifier = Modifier.fillMaxWidth()
            .padding(
                top = topPadding, 
                bottom = 15.dp
            ),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.FontMainColor,
            fontSize = 18.sp, fontWeight = ConstantsBase.bujoBlod
        )

        HorizontalDivider(
            color = MaterialTheme.colorScheme.LineColor
        )
    }

}
/**
 * The 0dp default puts this heading directly below preceding content, such as a primary heading's
 * 15dp bottom padding.
 */
@Composable
fun StatisticsSecondTitle(title : String, topPadding : Dp = 0.dp) {

    Column(
        modifier = Modifier.fillMaxWidth()
            .padding(
                top = topPadding,
                bottom = 15.dp
            ),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // The text is the column's only child, so the 10dp spacing adds no gap here.
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colorScheme.FontSecondColor,
            fontSize = 16.sp, fontWeight = ConstantsBase.bujoBlod
        )


    }

}
