/*
 * Renders the search input at the top of the search screen: a Box inset 5dp from the start holds a
 * BaseInputView built from the query, focus requester, a localized string and the caller's
 * callbacks. Edits go straight to onQueryChange, and the send callback first hides the software
 * keyboard, then calls onSend.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.search

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import com.example.bujoandroid.R
import com.example.bujoandroid.core.components.BaseInputView

/**
 * All inputs are fixed at construction, so a new instance with the updated query is needed for the
 * field to show an edit.
 */
internal class SearchTopBarContent(
    private val query: TextFieldValue,
    private val focusRequester: FocusRequester,
    private val onQueryChange: (TextFieldValue) -> Unit,
    private val keyboardController: SoftwareKeyboardController?,
    private val onSend: () -> Unit,
    private val keyboardActions: KeyboardActions,
    private val keyboardOptions: KeyboardOptions
) {
    @Composable
    operator fun invoke() {
        val searchOutBoxModifier = Modifier
            .padding(start = 5.dp)
        Box(modifier = searchOutBoxModifier, contentAlignment = Alignment.TopStart) {
            BaseInputView(
                Modifier,
                query,
                focusRequester,
                stringResource(R.string.searchText),
                {
                    // Each edit is forwarded unchanged, and nothing here keeps a copy of it.
                    onQueryChange(it)
                }, {
                    // The safe call skips hiding when no keyboard controller exists, and onSend
                    // still runs either way.
                    keyboardController?.hide()
                    onSend()
                }, true, 7.0, keyboardActions, keyboardOptions
            )
        }
    }
}
