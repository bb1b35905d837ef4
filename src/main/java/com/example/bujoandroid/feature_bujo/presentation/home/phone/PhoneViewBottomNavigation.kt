/*
 * Connects the shared text bottom bar to the view model. Taps and swipes become PhoneViewEvent
 * objects, and every swipe, plus a tap on the tab matching the current time type, gives a soft
 * haptic pulse.
 */
package com.example.bujoandroid.feature_bujo.presentation.home.phone

import android.content.Context

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.example.bujoandroid.core.components.BottomTextNavigationBar
import com.example.bujoandroid.core.util.Utils

import kotlin.jvm.internal.Ref

internal class PhoneViewBottomNavigation(
    private val selectedIndex: Ref.IntRef,
    private val context: Context,
    private val viewModel: PhoneViewModel,
    private val items: List<String>,
    private val timeType: Ref.IntRef,
) {
    @Composable
    fun Content() {
        BottomTextNavigationBar(
            selectedIndex = selectedIndex.element,
            onItemSelected = { index ->
                if (index == timeType.element - 1) {
                    Utils.performSoftFeedback(context)
                }
                viewModel.onEvent(PhoneViewEvent.TabItemSelected(index))
            },
            onSwipe = remember(context, viewModel) {
                { direction ->
                    Utils.performSoftFeedback(context)
                    viewModel.onEvent(PhoneViewEvent.Swipe(direction))
                }
            },
            items = items,
        )
    }
}
