/*
 * Collects a display text and a URL inside a bottom sheet and passes both to onSend once neither
 * is blank. Two remembered TextFieldValue states feed two BaseInputView fields, and pressing done
 * on either field runs the same validation. A blank field shows a short toast whose language
 * follows Utils.isChineseLocale, and onSend is not called. When the sheet becomes visible, focus
 * moves to the first field and the soft keyboard is requested.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.components

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.bujoandroid.R
import com.example.bujoandroid.core.components.BaseInputView
import com.example.bujoandroid.core.util.ConstantsBase
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.ui.theme.FontMainColor

@Composable
fun AddUrlLinkView(
    modifier: Modifier = Modifier,
    sheetState: SheetState,
    onSend: (text: String, url: String) -> Unit,
) {
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current

    // Both values survive recomposition through remember, so each keystroke written back by
    // onTitleValueChange redraws the fields with the new text.
    var text by remember { mutableStateOf(TextFieldValue("")) }
    var urlValue by remember { mutableStateOf(TextFieldValue("")) }

    val context = LocalContext.current

    // Both fields' done action runs this function, so pressing done in either field sends as soon
    // as both fields hold non-blank text.
    fun trySend() {
        val chineseLocale = Utils.isChineseLocale(context)
        val displayTextEmptyToast = if (chineseLocale) {
            "文本不能为空"
        } else {
            "Text cannot be empty."
        }
        val urlEmptyToast = if (chineseLocale) {
            "链接不能为空"
        } else {
            "URl cannot be empty."
        }
        when {
            // The text check runs first, so when both fields are blank only the text toast
            // appears. isBlank also rejects input made only of whitespace, such as "  ".
            text.text.isBlank() -> {
                Toast.makeText(context, displayTextEmptyToast, Toast.LENGTH_SHORT).show()
            }

            urlValue.text.isBlank() -> {
                Toast.makeText(context, urlEmptyToast, Toast.LENGTH_SHORT).show()
            }

            else -> {
                // The raw strings are passed without trimming, so a text of " a " is sent with its
                // spaces.
                onSend(text.text, urlValue.text)
            }
        }
    }

    // Focus the text field and show the keyboard once the sheet becomes visible
    LaunchedEffect(sheetState.currentValue) {
        // The effect restarts on every change of currentValue, including when the sheet hides, so
        // this check keeps focus and the keyboard from being requested for a hidden sheet.
        if (sheetState.isVisible) {
            focusRequester.requestFocus()
            keyboardController?.show()
        }
    }
    Column(
        modifier = modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            modifier = Modifier.padding(start = 4.dp),
            text = stringResource(id = R.string.addUrlLink),
            color = MaterialTheme.colorScheme.FontMainColor,
            fontSize = 15.3.sp,
            fontWeight = ConstantsBase.bujoBlod
        )
        Spacer(modifier = Modifier.height(10.dp))

        // Only this field receives focusRequester, so it is the one that gets focus when the sheet
        // opens.
        BaseInputView(
            title = text,
            requester = focusRequester,
            placeholder = stringResource(id = R.string.text),
            onTitleValueChange = { text = it },
            onDone = ::trySend
        )

        Spacer(modifier = Modifier.height(5.dp))

        BaseInputView(
            title = urlValue,
            placeholder = stringResource(id = R.string.url),
            onTitleValueChange = { urlValue = it },
            onDone = ::trySend
        )

        Spacer(modifier = Modifier.height(25.dp))
    }
}
