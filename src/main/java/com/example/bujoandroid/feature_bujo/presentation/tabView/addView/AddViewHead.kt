/*
 * Turns an AddState and an AddViewModel into a call to the AddHead composable. It passes the time
 * type, belong time and top-bar flag. It sends a picked time to the view model as a
 * TimeChooseClick event.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.addView

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import com.example.bujoandroid.feature_bujo.presentation.tabView.components.AddHead

internal class AddViewHead(private val showBlackTop: MutableState<Boolean>, private val state: AddState, private val imageVector: ImageVector, private val tint: Color, private val onDismiss: () -> Unit, private val viewModel: AddViewModel) {

    @Composable
    operator fun invoke() {
        // Reading the MutableState's value during composition makes this composable recompose when
        // showBlackTop changes.
        var blackTop: Boolean = showBlackTop.value
        var timeType = state.time_type
        var belongTime = state.belong_time
        var vector = imageVector
        var color = tint
        // Index 0 closes the view
        var onClick: Function1<Int, Unit> = { it -> if (it == 0) onDismiss() }
        var model: AddViewModel = viewModel
        // The time type is stored as a Short and widened to Int here. A pick of (2, t) becomes
        // TimeChooseClick(2, t), and the header only shows the new time after the view model
        // produces a new state.
        AddHead(timeType.toInt(), belongTime, blackTop, vector, color, onClick, { newTimeType: Int, newBelongTime: Long -> model.onEvent(AddViewEvent.TimeChooseClick(newTimeType, newBelongTime)) })
    }
}
