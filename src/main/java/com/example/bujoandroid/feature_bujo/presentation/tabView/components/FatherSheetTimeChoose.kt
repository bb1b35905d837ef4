/*
 * Shows the shared time picker in a row and keeps the two shared holders in step with it: the
 * picker draws the current time type and belong time, and each change it reports is written back
 * into the same MutableState objects, so any other reader of those holders sees the new pair.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.example.bujoandroid.core.components.timeChoose.TimeChoose
import kotlin.jvm.internal.Ref

/**
 * The element inside each holder is read with no check, so both holders must be filled before
 * Content is composed.
 */
class FatherSheetTimeChoose(
    private val timeType: Ref.ObjectRef<MutableState<Int>>,
    private val belongTime: Ref.ObjectRef<MutableState<Long>>
) {
    @Composable
    fun RowScope.Content() {
        // Reading element.value here subscribes this composition, so the writes in the callback
        // redraw the picker with the new pair.
        TimeChoose(
            timeType = timeType.element.value,
            belongTime = belongTime.element.value,
            showHomeAscendingView = false,
            ascending = false,
            showDotsBullet = true,
            onTimeChange = { newTimeType, newBelongTime ->
                timeType.element.value = newTimeType
                belongTime.element.value = newBelongTime
            }
        )
    }
}
