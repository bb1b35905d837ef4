/*
 * Renders a rounded single-line text input whose text state is owned by the caller through title
 * and onTitleValueChange. Every edit passes through a filter that strips line breaks before
 * reaching the caller. A placeholder, the text field and an optional search icon are stacked in
 * one Box at the start edge. When the icon shows, both the placeholder and the field are pushed
 * right by the same 30dp so they line up beside it. By default the keyboard's Send key calls
 * onDone, and text size comes from titleSizeFixed applied to the FontManager instance.
 */
package com.example.bujoandroid.core.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.example.bujoandroid.core.util.ConstantsBase
import com.example.bujoandroid.core.util.Font.FontManager
import com.example.bujoandroid.core.util.Font.titleSizeFixed
import com.example.bujoandroid.ui.theme.FontMainColor
import com.example.bujoandroid.ui.theme.IconColor
import com.example.bujoandroid.ui.theme.MainColor
import com.example.bujoandroid.ui.theme.ThirdBgColor

/**
 * verticalPadding is a Double and is converted to dp for the Box's vertical padding, so the
 * default 10.0 gives 10dp above and below.
 */
@Composable
fun BaseInputView(
    modifier: Modifier = Modifier,
    title: TextFieldValue,
    requester: FocusRequester = FocusRequester(),
    placeholder: String,
    onTitleValueChange: (TextFieldValue) -> Unit,
    onDone: () -> Unit = {},
    showSearchIcon: Boolean = false,
    verticalPadding: Double = 10.0,
    keyboardActions: KeyboardActions? = null,
    keyboardOptions: KeyboardOptions? = null
) {
    val focusManager = LocalFocusManager.current
    val mainColor = MaterialTheme.colorScheme.MainColor
    val fontMainColor = MaterialTheme.colorScheme.FontMainColor
    val context = LocalContext.current
    // This FontManager instance is passed to titleSizeFixed to size both the placeholder and the
    // typed text.
    val instance = FontManager.getInstance(context)

    // Supplying keyboardActions replaces this default entirely, so onDone then only runs if the
    // caller's own actions invoke it.
    val kbdActions = keyboardActions ?: KeyboardActions(
        onSend = { onDone() }
    )

    // The default Send IME action is what triggers the onSend handler above; caller options with a
    // different imeAction would stop the default handler from firing.
    val kbdOptions = keyboardOptions ?: KeyboardOptions(
        imeAction = ImeAction.Send
    )

    // Strips line breaks from the entered text
    val safeOnValueChange = remember(onTitleValueChange) {
        { newTfv: TextFieldValue ->
            val cleaned = newTfv.text
                .replace("\n", "")
                .replace("\r", "")

            // Pasting "ab\ncd" gives cleaned "abcd", which differs, so a copy carrying the cleaned
            // text is forwarded; input without line breaks is forwarded unchanged.
            if (cleaned != newTfv.text) {
                onTitleValueChange(newTfv.copy(text = cleaned))
            } else {
                onTitleValueChange(newTfv)
            }
        }
    }

    // The placeholder is always laid out and is hidden by alpha instead of being removed: it is
    // 0.3 while the title is empty and 0 otherwise.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                MaterialTheme.colorScheme.ThirdBgColor,
                shape = RoundedCornerShape(7.dp)
            )
            .padding(horizontal = 10.dp, vertical = verticalPadding.dp)
    ) {
        // Placeholder
        Text(
            text = placeholder,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(
                    start = if (showSearchIcon) 30.dp else 0.dp,
                    end = 10.dp
                ),
            color = fontMainColor.copy(alpha = if (title.text.isEmpty()) 0.3f else 0f),
            fontSize = titleSizeFixed(instance).value.sp,
            fontWeight = ConstantsBase.bujoBlod,
            lineHeight = (titleSizeFixed(instance).value * 1.2).sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )

        // Line height is 1.2 times the font size in both the field and the placeholder, so a 20sp
        // size gives 24sp lines and the two overlap exactly.
        BasicTextField(
            value = title,
            onValueChange = safeOnValueChange,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .fillMaxWidth()
                .focusRequester(requester)
                .padding(0.dp)
                .padding(start = if (showSearchIcon) 30.dp else 0.dp),
            readOnly = false,
            textStyle = TextStyle(
                color = fontMainColor,
                fontSize = titleSizeFixed(instance).value.sp,
                fontWeight = ConstantsBase.bujoBlod,
                lineHeight = (titleSizeFixed(instance).value * 1.2).sp,
                platformStyle = PlatformTextStyle(includeFontPadding = true)
            ),
            keyboardOptions = kbdOptions,
            keyboardActions = kbdActions,
            singleLine = true,
            maxLines = 1,
            cursorBrush = SolidColor(mainColor)
        )

        // The 22dp icon sits inside the 30dp start inset and leaves an 8dp gap before the text;
        // its null contentDescription means accessibility services do not announce it.
        if (showSearchIcon) {
            Icon(
                imageVector = Icons.Default.Search,
                contentDescription = null,
                modifier = Modifier
                    .size(22.dp)
                    .align(Alignment.CenterStart)
                    .padding(start = 0.dp),
                tint = MaterialTheme.colorScheme.IconColor
            )
        }
    }
}
