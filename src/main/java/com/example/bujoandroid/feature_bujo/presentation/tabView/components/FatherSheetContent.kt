/*
 * Renders ChooseFatherView inside a ColumnScope, feeding it the current time type and time value
 * read from MutableStates held behind Refs. When a parent is chosen, its id and title go to
 * onFatherChoose. The shared close flag is then set true and reset to false 30 ms later on the
 * given scope.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.example.bujoandroid.feature_bujo.presentation.tabView.components.chooseFather.ChooseFatherView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FatherSheetContent(
    private val timeType: Ref.ObjectRef<MutableState<Int>>,
    private val belongTime: Ref.ObjectRef<MutableState<Long>>,
    private val onFatherChoose: (fatherId: String, fatherTitle: String) -> Unit,
    private val onFatherCloseAction: Ref.ObjectRef<MutableState<Boolean>>,
    private val scope: CoroutineScope
) {
    @Composable
    fun ColumnScope.Content() {
        // Both values are read during composition, so a change to either state recomposes this
        // view with the new arguments.
        ChooseFatherView(
            timeType = timeType.element.value,
            belongTime = belongTime.element.value,
            onChoose = { fatherId, fatherTitle ->
                onFatherChoose(fatherId, fatherTitle)
                // Pulse the close flag: raise it, then clear it shortly after.
                onFatherCloseAction.also {
                    it.element.value = true
                    scope.launch {
                        delay(30)
                        it.element.value = false
                    }
                }
            }
        )
    }
}
