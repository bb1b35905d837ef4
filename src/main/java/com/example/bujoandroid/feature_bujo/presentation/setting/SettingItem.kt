/*
 * Draws one settings row in Compose: a text icon, the setting name, an optional pro badge and
 * description, and then either a chevron or a switch, with an optional divider underneath. The
 * trailingArrow parameter picks the trailing control: when it is null the row shows the chevron,
 * and any non-null value shows MySwitch, driven by checked and onCheckedChange. Taps are split
 * between the whole row (onClick) and the icon box (onIconClick). Neither tap target shows press
 * indication.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.example.bujoandroid.core.components.MySwitch
import com.example.bujoandroid.core.components.pro.ProView
import com.example.bujoandroid.ui.theme.FontMainColor
import com.example.bujoandroid.ui.theme.FontSecondColor
import com.example.bujoandroid.ui.theme.LineColor

@Composable
fun SettingItem(
    name: String,
    icon: String,
    description: String = "",
    showDivider: Boolean = false,
    trailingArrow: Boolean? = null,
    checked: Boolean? = null,
    isPro: Boolean? = null,
    onCheckedChange: ((Boolean) -> Unit)? = null,
    onIconClick: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    switchEnabled: Boolean = true,
    onSwitchClick: () -> Unit = {},
    modifier: Modifier = Modifier,
) {
    // The icon text is drawn 2 sp larger than this, so 15.3 + 2 gives 17.3 sp.
    val textSize = 15.3.sp
    val secondaryTextSize = 14.sp

    // The row only becomes clickable when onClick is supplied. With indication set to null, a
    // press gives no visual feedback. remember keeps the same interaction source across
    // recompositions.
    val rowModifier = if (onClick != null) {
        modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { onClick() }
    } else {
        modifier.fillMaxWidth()
    }

    Row(
        modifier = rowModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // This clickable sits inside the row's clickable, so the icon can have its own tap handler
        // separate from the row's onClick.
        val iconModifier = if (onIconClick != null) {
            Modifier
                .size(25.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onIconClick() }
        } else {
            Modifier.size(25.dp)
        }

        Box(
            modifier = iconModifier,
            contentAlignment = Alignment.Center
        ) {
            // The icon is a string drawn as text and centred in a fixed 25 dp square. This keeps
            // the name column aligned whatever the icon's width.
            Text(text = icon, fontSize = (textSize.value + 2).sp)
        }

        Spacer(modifier = Modifier.width(13.dp))


        // weight(1f) gives this column all the width left after the 25 dp icon and the 13 dp
        // spacer.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The vertical padding is 3 dp when a switch is shown and 15 dp when the chevron is
            // shown.
            Row(
                modifier = Modifier.padding(vertical = if (trailingArrow != null) 3.dp else 15.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                //setting名稱
                Text(
                    text = name,
                    color = MaterialTheme.colorScheme.FontMainColor,
                    fontSize = textSize,
                )

                // pro hint
                if (isPro != null) {
                    // Only null is checked here, so false shows the badge just as true does.
                    Spacer(modifier = Modifier.width(5.dp))
                    ProView(small = true)
                }

                // This weighted spacer pushes the description and the trailing control to the
                // right edge.
                Spacer(modifier = Modifier.weight(1f))

                if (description.isNotEmpty()) {
                    Text(
                        text = description,
                        color = MaterialTheme.colorScheme.FontSecondColor,
                        fontSize = secondaryTextSize
                    )
                }

                if (trailingArrow == null) {     // 箭頭
                    Icon(
                        imageVector = Icons.Default.ChevronRight,
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = MaterialTheme.colorScheme.FontSecondColor
                    )
                } else {
                    // A null checked value is shown as off, and a missing onCheckedChange becomes
                    // a no-op. onSwitchClick is passed to the switch separately from
                    // onCheckedChange.
                    MySwitch(
                        checked = checked ?: false,
                        enabled = switchEnabled,
                        onClick = onSwitchClick,
                        onCheckedChange = onCheckedChange ?: {},
                        modifier = Modifier.padding(end = 0.dp)
                    )
                }
            }

            // The divider sits inside the weighted column, so it starts under the text rather than
            // under the icon.
            if (showDivider) {
                HorizontalDivider(
                    color = MaterialTheme.colorScheme.LineColor
                )
            }
        }
    }
}
