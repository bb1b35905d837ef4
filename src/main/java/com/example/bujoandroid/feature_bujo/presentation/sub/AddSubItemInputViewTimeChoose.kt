/*
 * Renders the shared time picker for a sub-item input row. It reads the current time type and time
 * from two reference-wrapped Compose states and writes any new choice back into them.
 */
package com.example.bujoandroid.feature_bujo.presentation.sub

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.example.bujoandroid.core.components.timeChoose.TimeChoose
import kotlin.jvm.internal.Ref

class AddSubItemInputViewTimeChoose(
    private val timeType: Ref.ObjectRef<MutableState<Int>>,
    private val belongTime: Ref.ObjectRef<MutableState<Long>>,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        TimeChoose(
            timeType.element.value,
            belongTime.element.value,
            false,
            false,
            showDotsBullet = true,
            onTimeChange = { newType, newTime ->
                timeType.element.value = newType
                belongTime.element.value = newTime
            }
        )
    }
}
