/*
 * Shows the month summary's image, camera and important-flag buttons, and overlays a picker when
 * asked. Each of two remembered flags controls one picker. A button sets its flag, and that
 * picker's callbacks clear it, sending any chosen bitmaps to onImagePicked first. When a flag
 * turns false, an effect asks the soft keyboard to show again after a short delay.
 */
package com.example.bujoandroid.feature_bujo.presentation.monthSummary.add.components

import android.graphics.Bitmap
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CameraAlt
import androidx.compose.material.icons.outlined.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import com.example.bujoandroid.core.components.imagePicker.SystemImagePicker
import com.example.bujoandroid.core.components.imagePicker.TakePhotoPicker
import com.example.bujoandroid.feature_bujo.presentation.tabView.components.DescActionButton
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Callers must supply onImagePicked, while the important flag and its click handler default to
 * false and a no-op.
 */
@Composable
fun SummaryBottomAction(
    important: Boolean = false,
    onImportantClick: () -> Unit = {},
    onImagePicked: (List<Bitmap>) -> Unit
) {
    val showImageSelectBottomSheet = remember { mutableStateOf(false) }
    val showCameraBottomSheet = remember { mutableStateOf(false) }
    val keyboardController = LocalSoftwareKeyboardController.current
    val scope = rememberCoroutineScope()
    
    // Bring the keyboard back shortly after a picker is closed
    LaunchedEffect(showImageSelectBottomSheet.value) {
        if (showImageSelectBottomSheet.value.not()) {
            // The job runs in the composable's remembered scope, not the effect's own, so a flag
            // change that restarts this effect does not cancel a pending delayed show.
            scope.launch {
                delay(50)
                keyboardController?.show()
            }
        }
    }

    // Same reopening logic as above, keyed on the camera flag.
    LaunchedEffect(showCameraBottomSheet.value) {
        if (showCameraBottomSheet.value.not()) {
            scope.launch {
                delay(50)
                keyboardController?.show()
            }
        }
    }


    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(7.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            DescActionButton(
                imageVector = Icons.Outlined.Image,
                highlighted = false,
                contentDescription = "image",
                onClick = {
                    showImageSelectBottomSheet.value = true
                },
            )
            DescActionButton(
                imageVector = Icons.Outlined.CameraAlt,
                highlighted = false,
                contentDescription = "camera",
                onClick = {
                    showCameraBottomSheet.value = true
                },
            )
            ImportantView(
                important = important,
                onImportantClick = onImportantClick,
            )
        }
        // The picker stays composed only while its flag is true, so clearing the flag in either
        // callback removes it.
        if (showImageSelectBottomSheet.value) {
            SystemImagePicker(
                onPicked = { list ->
                    onImagePicked(list)
                    showImageSelectBottomSheet.value = false
                },
                onClosed = {
                    showImageSelectBottomSheet.value = false
                }
            )
        }

        if (showCameraBottomSheet.value) {
            TakePhotoPicker(
                onPicked = { bit ->
                    onImagePicked(listOf(bit))
                    showCameraBottomSheet.value = false
                },
                onDismissRequest = {
                    showCameraBottomSheet.value = false
                }
            )
        }
    }
}
