/*
 * Shows a square floating add button that fades in and out based on the selected tab and the
 * pager's current page. Clicking it navigates to the add screen, passing the current time type and
 * belongTime as query arguments. All three Ref holders are shared with the caller and are read
 * only when used.
 */
package com.example.bujoandroid.feature_bujo.presentation.home.phone

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddTask
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.example.bujoandroid.ui.theme.MainColor

import kotlin.jvm.internal.Ref

internal class PhoneViewAnimatedAddButton(
    private val selectedIndex: Ref.IntRef,
    private val pagerState: PagerState,
    private val navController: NavHostController,
    private val timeType: Ref.IntRef,
    private val belongTime: Ref.LongRef,
) {
    @Composable
    fun Content() {
        // Visibility is worked out from the values held at composition time, and showAddButton
        // decides it from the tab index and page number.
        AnimatedVisibility(
            visible = showAddButton(selectedIndex.element, pagerState.currentPage),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            FloatingActionButton(
                onClick = {
                    navController.navigate("addView?timeType=${timeType.element}&belongTime=${belongTime.element}")
                },
                modifier = Modifier.size(53.dp),
                shape = RoundedCornerShape(10.dp),
                containerColor = MaterialTheme.colorScheme.MainColor,
                contentColor = Color.White,
                elevation = FloatingActionButtonDefaults.elevation(
                    defaultElevation = 4.dp,
                ),
            ) {
                Icon(
                    imageVector = Icons.Default.AddTask,
                    contentDescription = "Add new item",
                )
            }
        }
    }
}
