/*
 * Builds a full-screen picker that lists Month_summary_type_list entries and reports the tapped
 * entry's id through onSelect, while the close button reports onCancel. CategorySelectScreen holds
 * no state of its own: it lays out a Scaffold with an empty-titled top bar, then a heading, a
 * divider and a lazy list of rows. Each row is drawn by CategoryItem. A fixed caption is overlaid
 * at the top centre. Every choice goes straight back to the caller through the two callbacks, so
 * the caller decides what to do next.
 */
package com.example.bujoandroid.widget.dailySummary

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.example.bujoandroid.R
import com.example.bujoandroid.core.components.CloseButton
import com.example.bujoandroid.core.util.ConstantsBase
import com.example.bujoandroid.feature_bujo.data.model.Month_summary_type_list
import com.example.bujoandroid.ui.theme.FontFourColor
import com.example.bujoandroid.ui.theme.FontMainColor
import com.example.bujoandroid.ui.theme.LineColor
import com.example.bujoandroid.ui.theme.MainBgColor

/**
 * Renders the whole list as given, with no filtering or sorting; an empty list shows only the
 * heading and the divider.
 */
@Composable
fun CategorySelectScreen(
    list: List<Month_summary_type_list>,
    onSelect: (id: String) -> Unit,
    onCancel: () -> Unit
) {
    // The outer Box lets the caption Text declared after the Scaffold be drawn on top of the app
    // bar instead of inside it.
    Box(modifier = Modifier.fillMaxSize()) {
        // Only the top and bottom inner padding are applied to the content, and
        // consumeWindowInsets stops imePadding from adding again the insets the Scaffold has
        // already covered.
        Scaffold(
            topBar = {
                Box(contentAlignment = Alignment.TopCenter) {
                    // The title slot is left empty because the visible caption comes from the
                    // overlaid Text further down.
                    CenterAlignedTopAppBar(
                        title = {
                        },
                        navigationIcon = {
                            CloseButton(onCloseClick = { onCancel() })
                        },
                        colors = TopAppBarDefaults.topAppBarColors(
                            containerColor = MaterialTheme.colorScheme.MainBgColor
                        )
                    )
                }
            },
            containerColor = MaterialTheme.colorScheme.MainBgColor
        )
        { innerPadding ->

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        top = innerPadding.calculateTopPadding(),
                        bottom = innerPadding.calculateBottomPadding()
                    )
                    .consumeWindowInsets(innerPadding)
                    .imePadding()
                    .background(MaterialTheme.colorScheme.MainBgColor),
                horizontalAlignment = Alignment.Start
            ) {
                    Text(
                        text = stringResource(R.string.select_daily_type),
                        fontSize = 20.sp,
                        lineHeight = 20.sp,
                        fontWeight = ConstantsBase.bujoBlod,
                        color = MaterialTheme.colorScheme.FontMainColor,
                        modifier = Modifier.padding(horizontal = 16.dp).padding(bottom = 16.dp)
                    )
                HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp), color = MaterialTheme.colorScheme.LineColor)
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    // Each row is keyed by its id so rows keep their identity when the list
                    // changes; the ids must be unique, since LazyColumn rejects duplicate keys.
                    items(list, key = { it.id }) { item ->
                        CategoryItem(name = item.name, isDefault = false) { onSelect(item.id) }
                    }
                }
            }

        }

        // Because it comes after the Scaffold in the Box, this caption is drawn above the app bar,
        // centred 10dp from the top.
        Text(
            text = "Bullet Journal",
            fontSize = 15.sp,
            color = MaterialTheme.colorScheme.FontFourColor,
            modifier = Modifier.align(Alignment.TopCenter).padding(top = 10.dp)
        )
    }
}
/**
 * Draws one tappable row with the name and, when isDefault is true, an extra label; the picker
 * screen always passes false, so that label never appears there.
 */
@Composable
fun CategoryItem(name: String, isDefault: Boolean, onClick: () -> Unit) {
    // Remembered so the same interaction source survives recomposition and press state is not lost
    // between frames.
    val interactionSource = remember { MutableInteractionSource() }
    // Uses whatever indication the current composition provides, so the press feedback follows the
    // surrounding theme.
    val indication = LocalIndication.current

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = indication
                , onClick = { onClick() })
            .padding(16.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The weight lets the text column take all the row width left after padding.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = name,
                fontSize = 15.sp,
                lineHeight = 15.sp,
                color = MaterialTheme.colorScheme.FontMainColor
            )
            if (isDefault) {
                Text(
                    text = "默认",
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.primary
                )
            }
        }
    }

    // The divider is emitted as a sibling after the Row rather than inside it, so the parent
    // layout decides where it sits relative to the row.
    HorizontalDivider(
        modifier = Modifier.padding(horizontal = 16.dp), color = MaterialTheme.colorScheme.LineColor)
}
