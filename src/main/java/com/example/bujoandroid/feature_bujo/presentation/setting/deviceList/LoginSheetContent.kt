/*
 * Puts WxLoginScreen in a sheet and wires its dismiss callback to the view model. On type 1 the
 * callback shows a toast and reloads the device list, and on any type it hides the sheet.
 * allowHide is shared with the caller.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.deviceList

import android.content.Context
import android.widget.Toast
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.example.bujoandroid.core.components.WxLoginScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun LoginSheetContent(
    context: Context,
    model: DeviceListViewModel,
    scope: CoroutineScope,
    sheetState: SheetState,
    allowHide: MutableState<Boolean>,
) {
    // Allows hiding only while the sheet is being closed programmatically.
    fun hideSheet() {
        scope.launch {
            allowHide.value = true
            // allowHide is true only during this hide call, and finally resets it even if the hide
            // is cancelled.
            try {
                sheetState.hide()
            } finally {
                allowHide.value = false
            }
        }.invokeOnCompletion {
            // Runs after the coroutine ends, including on cancellation; showLoginView is cleared
            // only if the sheet really ended hidden.
            if (!sheetState.isVisible) {
                model.showLoginView = false
            }
        }
    }

    // Keyed on these four inputs so WxLoginScreen keeps the same lambda across recompositions.
    val onLoginSuccess = remember(context, model, scope, sheetState) {
        { type: Int ->
            if (type == 1) {
                Toast.makeText(context, "微信登录成功", Toast.LENGTH_SHORT).show()
                model.initData(context)
            }
            hideSheet()
        }
    }

    WxLoginScreen(
        onDismiss = onLoginSuccess
    )
}
