/*
 * Draws a full-width pager footer with an optional "previous" link at the left edge and an
 * optional "next" link at the right edge. Each link is an arrow icon plus a localized label, and
 * tapping it only invokes the matching callback. The component keeps no page state: the caller
 * sets the two visibility flags and changes pages in its callbacks.
 */
package com.example.bujoandroid.core.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.East
import androidx.compose.material.icons.filled.West
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.example.bujoandroid.R
import com.example.bujoandroid.ui.theme.FontMainColor

/**
 * Both flags may be false, which leaves an empty full-width row; with only showNext set, the next
 * link still sits at the right edge.
 */
@Composable
fun PagerShowBottom(
    showPrevious: Boolean,
    showNext: Boolean,
    onLeftClick: () -> Unit,
    onRightClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        if (showPrevious) {
            // The remembered source belongs to this branch, so it is dropped when showPrevious
            // turns false and a new one is created when the link comes back.
            val previousInteraction = remember { MutableInteractionSource() }
            // With indication set to null, taps show no ripple or highlight; the whole
            // icon-and-label row is the touch target.
            Row(
                modifier = Modifier.clickable(interactionSource = previousInteraction, indication = null) { onLeftClick() },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Icon(
                    imageVector = Icons.Default.West,
                    modifier = Modifier.size(15.dp),
                    contentDescription = "ArrowBack",
                    tint = MaterialTheme.colorScheme.FontMainColor,
                )
                Spacer(modifier = Modifier.width(3.dp))
                // Line height equals the font size, so no extra leading is added above or below
                // the label.
                Text(
                    text = stringResource(id = R.string.previousPage),
                    color = MaterialTheme.colorScheme.FontMainColor,
                    fontSize = 15.3.sp,
                    lineHeight = 15.3.sp
                )
            }
        }
        // Weight 1f takes all leftover width, which pushes the next link to the far right whether
        // or not the previous link is shown.
        Spacer(modifier = Modifier.weight(1f))
        if (showNext) {
            val nextInteraction = remember { MutableInteractionSource() }
            Row(
                modifier = Modifier.clickable(interactionSource = nextInteraction, indication = null) { onRightClick() },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The label comes before the icon here, the reverse of the previous link, so both
                // arrows point outward.
                Text(
                    text = stringResource(id = R.string.nextPage),
                    color = MaterialTheme.colorScheme.FontMainColor,
                    fontSize = 15.3.sp,
                    lineHeight = 15.3.sp
                )
                Spacer(modifier = Modifier.width(3.dp))
                Icon(
                    imageVector = Icons.Default.East,
                    modifier = Modifier.size(15.dp),
                    contentDescription = "ArrowRight",
                    tint = MaterialTheme.colorScheme.FontMainColor,
                )
            }
        }
    }
}
