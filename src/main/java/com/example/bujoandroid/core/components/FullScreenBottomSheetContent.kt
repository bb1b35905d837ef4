package com.example.bujoandroid.core.components

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.example.bujoandroid.core.util.ConstantsBase
import com.example.bujoandroid.core.util.Font.FontManager
import com.example.bujoandroid.core.util.Font.titleSizeFixed
import com.example.bujoandroid.ui.theme.FontMainColor
import com.example.bujoandroid.ui.theme.FontThridColor
import com.skydoves.flexible.core.FlexibleSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Body of FullScreenBottomSheet: a header (leading close slot, centred title, optional trailing
 * slot) above the caller's content, on backgroundColor, 98% of the root height (heightInit, in
 * dp) like the sheet's fully expanded stop.
 *
 * A tap on the leading slot or a back press hides the sheet; once it is really hidden the three
 * flags are cleared, as FullScreenBottomSheet does for onCloseAction. onDismiss itself is
 * reported by the sheet's value callback when it reaches Hidden.
 */
@Composable
fun FullScreenBottomSheetContent(
    backgroundColor: Color,
    heightInit: Float,
    content: @Composable ColumnScope.() -> Unit,
    trailingIcon: (@Composable RowScope.() -> Unit)?,
    fontManager: FontManager,
    title: String,
    leadingIcon: @Composable RowScope.() -> Unit,
    bottomMenuScope: CoroutineScope,
    onDismiss: () -> Unit,
    sheetState: FlexibleSheetState,
    showBlackTop: MutableState<Boolean>,
    showBottomSheet: MutableState<Boolean>,
    showSheet: MutableState<Boolean>,
) {
    val closeSheet: () -> Unit = {
        val job = bottomMenuScope.launch {
            sheetState.hide()
        }
        // Same rule as onCloseAction: an interrupted hide leaves the sheet and its flags shown.
        job.invokeOnCompletion {
            if (!sheetState.isVisible) {
                showBlackTop.value = false
                showBottomSheet.value = false
                showSheet.value = false
            }
        }
    }

    BackHandler(enabled = showSheet.value) { closeSheet() }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height((heightInit * 0.98f).dp)
            .background(backgroundColor)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .padding(horizontal = 12.dp)
        ) {
            // The default leading icon is a white close glyph whose own onClick does nothing, so
            // the slot sits on a grey circle and the tap is observed here, before the icon
            // consumes it.
            Row(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(MaterialTheme.colorScheme.FontThridColor)
                    .pointerInput(Unit) {
                        awaitEachGesture {
                            awaitFirstDown(pass = PointerEventPass.Initial)
                            val up = waitForUpOrCancellation(pass = PointerEventPass.Initial)
                            if (up != null) closeSheet()
                        }
                    },
                verticalAlignment = Alignment.CenterVertically,
                content = leadingIcon
            )
            Text(
                text = title,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = 48.dp),
                color = MaterialTheme.colorScheme.FontMainColor,
                fontSize = titleSizeFixed(fontManager),
                fontWeight = ConstantsBase.bujoBlod,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            if (trailingIcon != null) {
                Row(
                    modifier = Modifier.align(Alignment.CenterEnd),
                    verticalAlignment = Alignment.CenterVertically,
                    content = trailingIcon
                )
            }
        }
        content()
    }
}
