/*
 * Shows an emoji input field for a bottom sheet. When the sheet becomes visible, it focuses the
 * field and raises the soft keyboard, and on done it passes the typed plain text to the caller.
 * textFieldValue drives the field and text holds what is submitted, so both are updated together
 * on every change.
 */
package com.example.bujoandroid.feature_bujo.presentation.emoji

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import com.example.bujoandroid.core.components.BaseInputView

@Composable
fun EmojiSheetView(
	sheetState: SheetState,
	onEmojiSelected: (String) -> Unit
) {
	// Cache requester ONCE
	val titleFocusRequester = remember { FocusRequester() }
	// onDone reads this through the state delegate when it fires, so the remembered lambda submits
	// the latest typed text.
	var text by remember { mutableStateOf("") }
	// Local TextFieldValue keeps selection and composition.
	var textFieldValue by remember { mutableStateOf(TextFieldValue(text)) }

	val keyboardController = LocalSoftwareKeyboardController.current

	// Keyed on currentValue, so this runs again on each settled sheet state. The isVisible check
	// keeps it from focusing while the sheet is hidden.
	LaunchedEffect(sheetState.currentValue) {
		if (sheetState.isVisible) {
			titleFocusRequester.requestFocus()
			keyboardController?.show()
		}
	}

	BaseInputView(
		modifier = Modifier.padding(16.dp),
		title = textFieldValue,
		requester = titleFocusRequester,
		placeholder = "Emoji",
		onTitleValueChange = remember {
			{ newTitle: TextFieldValue ->
				// Update local UI value
				textFieldValue = newTitle
				// Update the plain text state
				text = newTitle.text
			}
		},
		onDone = remember(onEmojiSelected) {
			{ onEmojiSelected(text) }
		}
	)
}
