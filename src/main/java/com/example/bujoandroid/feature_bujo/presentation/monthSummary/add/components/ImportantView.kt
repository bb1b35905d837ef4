/*
 * Draws a tappable row that shows whether an item is marked important, with an icon and a label
 * whose image and color follow the important flag. The row keeps no state of its own. It reports
 * taps through onImportantClick, so the caller must pass back the updated flag for the row to
 * change.
 */
package com.example.bujoandroid.feature_bujo.presentation.monthSummary.add.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckBox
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
import com.example.bujoandroid.core.util.ConstantsBase
import com.example.bujoandroid.ui.theme.FontMainColor
import com.example.bujoandroid.ui.theme.FontSecondColor

@Composable
fun ImportantView(
    important: Boolean,
    onImportantClick: () -> Unit
) {
    // Remembered so the same source survives recompositions; used with indication = null, which
    // removes the visual click feedback.
    val interactionSource = remember { MutableInteractionSource() }

    // The whole row is the click target, so tapping either the icon or the label fires the
    // callback.
    Row(modifier = Modifier.clickable(
        interactionSource = interactionSource,
        indication = null
    ) { onImportantClick() },
        verticalAlignment = Alignment.CenterVertically) {
        // When important is true the icon is a filled checkbox; when false it uses
        // ConstantsBase.taskIcon.
        val image = if (important) {
            Icons.Default.CheckBox
        } else {
            ConstantsBase.taskIcon
        }
        Icon(
            imageVector = image,
            contentDescription = "isImportant",
            modifier = Modifier.size(15.3.dp),
            tint = if (important) {
                MaterialTheme.colorScheme.FontMainColor
            } else MaterialTheme.colorScheme.FontSecondColor
        )
        Spacer(modifier = Modifier.width(3.dp))
        // The font size and line height of 15.3 match the icon's 15.3 size.
        Text(
            text = stringResource(id = R.string.isImportant), color =
            if (important) {
                MaterialTheme.colorScheme.FontMainColor
            } else MaterialTheme.colorScheme.FontSecondColor, fontSize = 15.3.sp, lineHeight = 15.3.sp
        )
    }
}
