/*
 * Draws a rounded, theme-colored button with an upward arrow that shows a spinner while work is in
 * progress. The isLoading flag drives three things at once: it disables clicks, hides the arrow by
 * tinting it the background color, and overlays a small progress indicator in the same Box.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.example.bujoandroid.ui.theme.MainColor

@Composable
fun AddButton(
    isLoading: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
){
    // The 9dp start padding comes before clip and background, so that gap stays outside the
    // colored shape. Because clickable comes after clip, the click ripple stays inside the rounded
    // corners.
    Box(
        modifier = modifier
            .height(30.dp)
            .padding(start = 9.dp)
            .clip(RoundedCornerShape(7.dp))
            .background(MaterialTheme.colorScheme.MainColor)
            .clickable(enabled = !isLoading) {onClick()},

        contentAlignment = Alignment.Center
    ){
        // The arrow stays in the layout while loading, so the button keeps its width. Its tint is
        // set to match the background, which hides it.
        Icon(
            imageVector = Icons.Default.ArrowUpward,
            contentDescription = "arrow up",
            modifier = Modifier
                .padding(
                    horizontal = 15.dp
                )
                .size(20.dp),
            tint = if(isLoading) MaterialTheme.colorScheme.MainColor else Color.White
        )
        // The spinner is declared after the icon, so it draws on top and is centered by
        // contentAlignment. Scaling it by 0.4 shrinks only how it is drawn.
        if(isLoading)
            CircularProgressIndicator(
                modifier = Modifier
                    .scale(0.4f),
                color = Color.White,
                strokeWidth = 4.dp
            )
    }
}
