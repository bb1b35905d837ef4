/*
 * Draws an editable title field over a faded placeholder in one Box. The placeholder and the field
 * share font size, line height and weight, so the hint sits exactly where typed text starts and is
 * shown only while title is empty. The caller owns title: every edit goes out through
 * onTitleValueChange and must be fed back in. In single-line mode, line breaks are stripped and
 * the Next key sets descriptionFocused and then moves focus down.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.bujoandroid.core.util.ConstantsBase
import com.example.bujoandroid.core.util.Font.FontManager
import com.example.bujoandroid.core.util.Font.titleSizeFixed
import com.example.bujoandroid.ui.theme.FontMainColor
import com.example.bujoandroid.ui.theme.MainBgColor
import com.example.bujoandroid.ui.theme.MainColor

/**
 * titleFocused is attached to the text field so callers can request focus on the title.
 * descriptionFocused is only written here, on the Next key in single-line mode.
 */
@Composable
fun TitleInputView(
    title: String,
    singleLine: Boolean,
    titleFocused: FocusRequester,
    descriptionFocusRequester: FocusRequester,
    descriptionFocused: MutableState<Boolean>,
    placeholder: String,
    onTitleValueChange: (String) -> Unit,
){
    val focusManager = LocalFocusManager.current
    val mainColor = MaterialTheme.colorScheme.MainColor
    val fontMainColor = MaterialTheme.colorScheme.FontMainColor
    val context = LocalContext.current
    val fontManager = FontManager.getInstance(context)
    // This modifier applies only to the outer Box. The field adds no padding of its own, so its
    // text starts at the same top-start corner as the placeholder.
    val modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 4.dp)
        .background(MaterialTheme.colorScheme.MainBgColor)
    // Both children use titleSize + 1 sp with a line height 1.2 times that. For example, a
    // titleSize of 20 gives 21 sp text on 25.2 sp lines.
    val titleSize = titleSizeFixed(fontManager).value
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // The placeholder stays in the layout even when hidden at alpha 0, so the Box is never
        // shorter than the placeholder text.
        Text(
            text = placeholder,
            lineHeight = ((titleSize + 1f) * 1.2).sp,
            fontSize = (titleSize + 1).sp,
            color = fontMainColor.copy(alpha = if (title.isEmpty()) 0.3f else 0f),
            fontWeight = ConstantsBase.bujoBlod,
        )
        // Single-line mode removes every run of CR/LF from the new value, so "a\r\nb" becomes
        // "ab". It also caps the field at one line and sends Next as the IME action. Otherwise the
        // field allows two lines and uses the default action.
        BasicTextField(
            value = title,
            onValueChange = { if (singleLine) onTitleValueChange(it.replace(Regex("[\\r\\n]+"), "")) else onTitleValueChange(it) },
            singleLine = singleLine,
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(titleFocused)
                .padding(0.dp),
            textStyle = TextStyle(
                color = fontMainColor,
                lineHeight = ((titleSize + 1f) * 1.2).sp,
                fontSize = (titleSize + 1).sp,
                fontWeight = ConstantsBase.bujoBlod,
                platformStyle = PlatformTextStyle(
                    includeFontPadding = true
                )
            ),
            maxLines = if (singleLine) 1 else 2,
            keyboardOptions = KeyboardOptions(
                imeAction = if (singleLine) ImeAction.Next else ImeAction.Default,
            ),
            keyboardActions = KeyboardActions(
                onNext = {
                    if (singleLine) {
                        // The flag is set before focus moves, so it is already true when focus
                        // leaves the title.
                        descriptionFocused.value = true
                        // Focus moves to the nearest focusable below the field through the focus
                        // manager, not through descriptionFocusRequester.
                        focusManager.moveFocus(FocusDirection.Down)
                    } else
                        onTitleValueChange(title + "\n")
                }
            ),
            cursorBrush = SolidColor(mainColor)
        )
    }
}
