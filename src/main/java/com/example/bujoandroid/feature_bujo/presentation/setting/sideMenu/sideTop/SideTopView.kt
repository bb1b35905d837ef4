/*
 * Renders the top block of a side menu: a header row with the title, a ProView badge and a close
 * icon, then a row of three counters read from SideTopViewModel's state. Tapping the header
 * navigates to "goProBuyView", and the close icon calls onClose. Each counter navigates to
 * "goTypeListView" with a type query value of 1, 2 or 3. SideTopItemView draws one counter as a
 * bold number over a smaller label, while SideTopView supplies its width share and click handling
 * through the modifier.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.sideMenu.sideTop

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController

import com.example.bujoandroid.R
import com.example.bujoandroid.core.components.pro.ProView
import com.example.bujoandroid.ui.theme.FontFourColor
import com.example.bujoandroid.ui.theme.FontMainColor
import com.example.bujoandroid.ui.theme.FontSecondColor
import com.example.bujoandroid.ui.theme.IconColor

@Composable
fun SideTopView(
    modifier: Modifier = Modifier,
    navController: NavHostController,
    onClose: () -> Unit = {},
    model: SideTopViewModel = hiltViewModel()
) {
    // The state is read once per composition, and its t1, t2 and t3 fields feed the three counters
    // below.
    val state = model.state.value

    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // The whole header row is one tap target, so tapping the title or the badge
                    // opens the purchase route. The close icon has its own clickable, which takes
                    // its taps first, so they run onClose instead.
                    navController.navigate(route = "goProBuyView")
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "Bullet Journal",
                color = MaterialTheme.colorScheme.FontMainColor,
                fontFamily = FontFamily.Monospace,
                fontSize = 18.sp,
                lineHeight = 18.sp
            )

            // Null indication with a remembered interaction source means taps on this row and its
            // icon show no ripple.
            Spacer(modifier = Modifier.width(10.dp))

            ProView()

            // This weighted spacer takes all remaining width, which pushes the close icon to the
            // trailing edge.
            Spacer(modifier = Modifier.weight(1f))

            Icon(
                imageVector = Icons.Default.Close,
                tint = MaterialTheme.colorScheme.IconColor,
                contentDescription = "关闭",
                modifier = Modifier
                    .size(30.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onClose() }
            )
        }

        Spacer(modifier = Modifier.height(10.dp))

        Row(
            modifier = modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The three items each get weight(1f), so the row splits into equal thirds. Because
            // clickable sits on the modifier passed to the item's Column, the number and the label
            // together form the tap area.
            SideTopItemView(
                modifier = Modifier
                    .weight(1f)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // This builds the route "goTypeListView?type=1". Type 1 pairs with the t1
                        // count and the task label.
                        navController.navigate(route = "goTypeListView" + "?type=${1}")
                    },
                number = state.t1.toString(),
                text = stringResource(id = R.string.task)
            )
            SideTopItemView(
                modifier = Modifier
                    .weight(1f)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // Type 2 pairs with the t2 count and the note label, giving the route
                        // "goTypeListView?type=2".
                        navController.navigate(route = "goTypeListView" + "?type=${2}")
                    },
                number = state.t2.toString(),
                text = stringResource(id = R.string.note)
            )
            SideTopItemView(
                modifier = Modifier
                    .weight(1f)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // Type 3 pairs with the t3 count and the event label, giving the route
                        // "goTypeListView?type=3".
                        navController.navigate(route = "goTypeListView" + "?type=${3}")
                    },
                number = state.t3.toString(),
                text = stringResource(id = R.string.event)
            )
        }
    }
}

/**
 * The caller's modifier goes straight onto the Column, so any weight or click handler set by
 * SideTopView covers the whole item.
 */
@Composable
fun SideTopItemView(
    modifier: Modifier = Modifier,
    number: String,
    text: String
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // The number arrives already as a String, so the caller decides its format. For example, a
        // t1 of 5 shows as "5".
        Text(
            text = number,
            color = MaterialTheme.colorScheme.FontSecondColor,
            fontFamily = FontFamily.Monospace,
            fontWeight = FontWeight.Bold,
            fontSize = 22.sp,
            lineHeight = 22.sp
        )

        // A 2 dp gap separates the larger number from the smaller label beneath it.
        Spacer(modifier = Modifier.height(2.dp))

        Text(
            text = text,
            color = MaterialTheme.colorScheme.FontFourColor,
            fontFamily = FontFamily.Monospace,
            fontSize = 14.sp,
            lineHeight = 14.sp
        )
    }
}
