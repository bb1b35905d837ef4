/*
 * Shows a modal, nearly full-height bottom sheet that the caller opens through showBottomSheet,
 * and that appears only after an internal showSheet flag is set once no keyboard inset is left.
 * The caller's showBlackTop flag follows the sheet's target state: it is true while the sheet
 * heads to a visible state and false when it heads to Hidden. Setting onCloseAction to true starts
 * a hide, and all three flags are cleared once that hide ends with the sheet gone. The header and
 * body are drawn by FullScreenBottomSheetContent, which gets the sheet state, the coroutine scope
 * and the same flags.
 */
package com.example.bujoandroid.core.components

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.example.bujoandroid.R
import com.example.bujoandroid.core.util.Font.FontManager
import com.example.bujoandroid.ui.theme.MainBgColor
import com.skydoves.flexible.bottomsheet.material3.FlexibleBottomSheet
import com.skydoves.flexible.core.FlexibleSheetSize
import com.skydoves.flexible.core.FlexibleSheetValue
import com.skydoves.flexible.core.rememberFlexibleBottomSheetState
import kotlinx.coroutines.launch

/**
 * showBottomSheet and showBlackTop belong to the caller but are written here, so the caller sees
 * the sheet's closing through them.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FullScreenBottomSheet(
    title: String,
    showBottomSheet: MutableState<Boolean>,
    backgroundColor: Color = MaterialTheme.colorScheme.MainBgColor,
    showBlackTop: MutableState<Boolean>,
    onCloseAction: Boolean = false,
    onDismiss: () -> Unit = {},
    leadingIcon: @Composable RowScope.() -> Unit = {
        IconButton(
            onClick = {}
        ) {
            Icon(
                modifier = Modifier.size(24.dp),
                painter = painterResource(R.drawable.close_icon),
                contentDescription = "",
                tint = Color.White
            )
        }
    },
    trailingIcon: @Composable (RowScope.() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    // The keyboard's bottom inset is read again on each recomposition and is used as the key of
    // the first effect below.
    val bottom = WindowInsets.ime.asPaddingValues().calculateBottomPadding()
    val safeDrawingPadding = WindowInsets.safeDrawing.asPaddingValues()
    val statusBarHeight = safeDrawingPadding.calculateTopPadding()
    val navigationBarHeight = safeDrawingPadding.calculateBottomPadding()
    val topPadding = statusBarHeight + navigationBarHeight
    val view = LocalView.current
    // Root view height in pixels divided by density gives dp as a float. For example, 2400 px at
    // density 3.0 gives 800.
    val heightInit = view.rootView.height.toFloat() / LocalDensity.current.density

    // This starts false, so the sheet is not composed until an effect run sees a zero keyboard
    // inset.
    val showSheet = remember { mutableStateOf(false) }
    // Once set, this flag is not reset here, so only the first keyboard opening is hidden.
    val keyBoardShow = remember { mutableStateOf(false) }

    val keyboardController = LocalSoftwareKeyboardController.current
    val context = LocalContext.current
    val fontManager = FontManager.getInstance(context)
    val bottomMenuScope = rememberCoroutineScope()

    // Hide the keyboard once while it is open; show the sheet only when no keyboard inset remains
    LaunchedEffect(bottom) {
        if (bottom > 0.dp) {
            if (!keyBoardShow.value) {
                keyBoardShow.value = true
                keyboardController?.hide()
            }
        } else {
            // For an inset that goes from 300.dp to 0.dp, the first run hides the keyboard and the
            // second run shows the sheet. Nothing in this effect sets showSheet back to false.
            showSheet.value = true
        }
    }

    // Full expansion takes 98% of the available height. The intermediate stop is skipped, but the
    // slightly expanded stop is kept.
    val sheetState = rememberFlexibleBottomSheetState(
        flexibleSheetSize = FlexibleSheetSize(
            fullyExpanded = 0.98f
        ),
        isModal = true,
        skipIntermediatelyExpanded = true,
        skipSlightlyExpanded = false,
        animateSpec = tween(300, easing = FastOutSlowInEasing),
    )

    // The effect runs again only when onCloseAction changes. If it stays true, a second hide is
    // not started.
    LaunchedEffect(onCloseAction) {
        if(onCloseAction) {
            // The hide runs in the remembered scope, so a change of onCloseAction back to false
            // does not cancel it.
            val job = bottomMenuScope.launch {
                sheetState.hide()
            }
            job.invokeOnCompletion{
                // The completion handler also fires on cancellation, so the flags are cleared only
                // when the sheet really ended hidden.
                if (!sheetState.isVisible){
                    showBlackTop.value = false
                    showBottomSheet.value = false
                    showSheet.value = false
                }
            }
        }
    }

    if (showBottomSheet.value && showSheet.value) {
        // A dismiss request clears the two visibility flags. showBlackTop is reset by
        // onTargetChanges when the target becomes Hidden.
        FlexibleBottomSheet(
            onDismissRequest = {
                showSheet.value = false
                showBottomSheet.value = false
            },
            modifier = Modifier
                .fillMaxSize(),
            sheetState = sheetState,
            onTargetChanges = remember(showBlackTop, onDismiss) {{ sheetValue ->
                if (sheetValue == FlexibleSheetValue.Hidden) {
                    showBlackTop.value = false
                    // onDismiss fires on every change of target to Hidden, whether from dragging
                    // or from the hide above.
                    onDismiss()
                } else {
                    showBlackTop.value = true
                }
            }},
            shape = RoundedCornerShape(
                topEnd = 15.dp,
                topStart = 15.dp
            ),
            containerColor = MaterialTheme.colorScheme.MainBgColor,
            scrimColor = Color.Transparent,
            dragHandle = null,
            windowInsets = WindowInsets(0, 0, 0, 0),
        ) {
            // The arguments are positional, so their order must match the parameter order of
            // FullScreenBottomSheetContent.
            FullScreenBottomSheetContent(
                backgroundColor,
                heightInit,
                content,
                trailingIcon,
                fontManager,
                title,
                leadingIcon,
                bottomMenuScope,
                onDismiss,
                sheetState,
                showBlackTop,
                showBottomSheet,
                showSheet
            )
        }
    }
}
