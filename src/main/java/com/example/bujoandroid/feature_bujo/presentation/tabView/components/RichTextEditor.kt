/*
 * Provides a rich-text description editor backed by a shared RichTextState, plus a row of
 * formatting buttons that act on the same state. The editor loads stored HTML into the state once,
 * then reports the plain text and re-serialized HTML through a callback whenever the styled text
 * changes. The toolbar reads the span style at the cursor to highlight each button, and toggles,
 * adds or removes span styles on tap. Adding a link runs a small sequence: the soft keyboard is
 * hidden first, the bottom sheet opens only once the IME inset reaches zero, and the keyboard is
 * requested again after the sheet closes.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.components

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.FormatListBulleted
import androidx.compose.material.icons.filled.AddLink
import androidx.compose.material.icons.filled.DriveFileRenameOutline
import androidx.compose.material.icons.filled.FormatBold
import androidx.compose.material.icons.filled.FormatItalic
import androidx.compose.material.icons.filled.FormatListNumbered
import androidx.compose.material.icons.filled.FormatUnderlined
import androidx.compose.material.icons.filled.StrikethroughS
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.example.bujoandroid.core.components.FixedFontModalBottomSheet
import com.example.bujoandroid.core.util.ConstantsBase
import com.example.bujoandroid.core.util.Font.FontManager
import com.example.bujoandroid.core.util.Font.bodySizeFixed
import com.example.bujoandroid.core.util.toDp
import com.example.bujoandroid.ui.theme.FontMainColor
import com.example.bujoandroid.ui.theme.FontSecondColor
import com.example.bujoandroid.ui.theme.MainBgColor
import com.example.bujoandroid.ui.theme.MainColor
import com.example.bujoandroid.ui.theme.main_color
import com.example.bujoandroid.ui.theme.ThirdBgColor
import com.example.bujoandroid.ui.theme.UrlLinkColor
import com.mohamedrejeb.richeditor.model.RichTextState
import com.mohamedrejeb.richeditor.ui.material3.RichTextEditorDefaults

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The state is filled from inputTextHtml only on first composition, so later changes to that
 * parameter are not loaded into the editor; callers need to pass the same RichTextState across
 * recompositions.
 */
@Composable
fun RichTextEditor(
    placeholder: String,
    inputText: String,
    inputTextHtml: String,
    state: RichTextState,
    onDescTextChange: (String, String) -> Unit
) {
    val inputContext = LocalContext.current
    val fontManager = FontManager.getInstance(inputContext)
    // Sizes derive from the fixed body size: with a body size of 15, lineHeight is 21 and
    // lineSpace is 16, so text renders at 16sp with a 22sp line height.
    val lineHeight = bodySizeFixed(fontManager).value + 6
    val bodySizeFixed = bodySizeFixed(fontManager)
    val lineSpace = bodySizeFixed.value + 1

    // Keyed on Unit so the HTML is parsed into the state only once per entry into composition;
    // parsing again on recomposition would overwrite the user's edits.
    LaunchedEffect(Unit) {
        state.setHtml(inputTextHtml)
    }

    // Restarts whenever the annotated string changes, including right after setHtml fills it; the
    // comparison skips the callback while the serialized HTML still equals the stored HTML.
    LaunchedEffect(key1 = state.annotatedString) {
        val html = state.toHtml()
         if (html != inputTextHtml) {
             // The callback receives the plain text first and the HTML second.
             onDescTextChange(state.annotatedString.text, html)
         }
    }

    // textColor only colors the cursor, while fontColor colors both the typed text and the
    // placeholder.
    val textColor = MaterialTheme.colorScheme.MainColor
    val fontColor = MaterialTheme.colorScheme.FontMainColor
    Box (modifier = Modifier
        .fillMaxSize()
        .padding(horizontal = 4.dp)
        .background(MaterialTheme.colorScheme.MainBgColor)) {

        // Drawn first so the editor sits on top of it. It stays laid out at alpha 0 once text
        // exists and shows at 0.3 alpha only while the annotated string is empty. Its size and
        // line height match the editor's, so the two lines overlap.
        androidx.compose.material3.Text(
            text = placeholder,
            lineHeight = (lineHeight + 1).sp,
            fontSize = lineSpace.sp,
            color = fontColor.copy(alpha = if (state.annotatedString.isEmpty()) 0.3f else 0f)
        )

        // Transparent container and indicator colors let the placeholder beneath show through and
        // draw no underline; zero content padding keeps the text aligned with the placeholder's
        // origin.
        com.mohamedrejeb.richeditor.ui.material3.RichTextEditor(
            state = state,
            modifier = Modifier

                .fillMaxSize()
                .padding(vertical = 0f.dp),
            textStyle = TextStyle(
                color = fontColor,
                fontSize = lineSpace.sp,
                lineHeight = (lineHeight + 1).sp,
                platformStyle = PlatformTextStyle(includeFontPadding = true)
            ),
            colors = RichTextEditorDefaults.richTextEditorColors(
                containerColor = Color.Transparent,
                cursorColor = textColor,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            ),
            contentPadding = PaddingValues(0f.dp)
        )
    }
}

/**
 * Formatting toolbar that edits the given RichTextState; it must be the same instance passed to
 * RichTextEditor for its buttons to affect the visible text.
 */
@Composable
fun RichTextEditorAction(richTextState: RichTextState) {

    val inputContext = LocalContext.current
    val fontManager = FontManager.getInstance(inputContext)

    val lineHeightDp = bodySizeFixed(fontManager).toDp()

    val bgHighLightTint = MaterialTheme.colorScheme.MainColor.copy(alpha = 0.2f)

    val linkColor =  MaterialTheme.colorScheme.UrlLinkColor
    // Runs once to configure the shared state. For example, a body size of 15.5dp gives an
    // ordered-list indent of 31 after truncation to Int, while bulleted lists get no indent.
    LaunchedEffect(Unit) {
        richTextState.config.orderedListIndent = (lineHeightDp * 2).value.toInt()
        richTextState.config.unorderedListIndent = 0
        richTextState.config.linkColor = linkColor
    }
    // True while the link sheet is composed; setting it to false removes the sheet and triggers
    // the keyboard request below.
    val enableAddUrlInputView = remember {
        mutableStateOf(false)
    }
    val urlLinkSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val keyboard = LocalSoftwareKeyboardController.current
    //链接输入面板接管
    val urlLinkScope = rememberCoroutineScope()
    // Bottom IME inset, which is zero when the keyboard is hidden; changes to it drive the
    // deferred sheet opening.
    val bottomInsets = WindowInsets.ime.asPaddingValues()
    val bottomPadding = bottomInsets.calculateBottomPadding()
    // Set when the link button is tapped with the keyboard open, so the sheet waits until the
    // keyboard has finished hiding.
    val isClickBottomInsetsEnable = remember {
        mutableStateOf(false)
    }

    //链接键盘的替换逻辑
    LaunchedEffect(enableAddUrlInputView.value) {
        // On false, waits 50 ms before asking for the keyboard. Because the flag starts false,
        // this also requests the keyboard when the toolbar first composes. The show is launched in
        // the remembered scope rather than the effect's own, so it is not cancelled if the flag
        // flips again within those 50 ms.
        if (!enableAddUrlInputView.value) {
            urlLinkScope.launch {
                delay(50)
                keyboard?.show()
            }
        }
    }
    // On each inset change, a pending request opens the sheet once the inset reaches zero and is
    // then cleared, so later keyboard closes do not reopen it. Example: the link button is tapped
    // with a 300dp inset, the keyboard hides, the inset steps down to 0, and the sheet opens.
    LaunchedEffect(key1 = bottomPadding) {
        if (bottomPadding <= 0.dp) {
            if (isClickBottomInsetsEnable.value) {
                enableAddUrlInputView.value = true
                isClickBottomInsetsEnable.value = false
            }
        }
    }


    Row(horizontalArrangement = Arrangement.spacedBy(7.dp)) {
        DescActionButton(
            imageVector = Icons.Default.AddLink,
            highlighted = false,
            contentDescription = "链接",
            onClick = {
                if (bottomPadding <= 0.dp) {
                    // With no keyboard showing, the sheet opens at once; otherwise the tap only
                    // records the request, and the inset effect opens the sheet after the keyboard
                    // hides.
                    enableAddUrlInputView.value = true
                } else {
                    isClickBottomInsetsEnable.value = true
//                    核心是隐藏键盘的逻辑
                    keyboard?.hide()
                }

            }
        )

        // Bold is toggled with the app's weight constant, and its highlight checks for that exact
        // weight, so other bold weights do not light the button.
        DescActionButton(
            imageVector = Icons.Default.FormatBold,
            highlighted = isBold(richTextState),
            contentDescription = "加粗",
            onClick = {
                richTextState.toggleSpanStyle(SpanStyle(fontWeight = ConstantsBase.bujoBlod))
            }
        )
        // Both list buttons defer to the library's toggles and read its list flags for
        // highlighting.
        DescActionButton(
            imageVector = Icons.AutoMirrored.Outlined.FormatListBulleted,
            highlighted = richTextState.isUnorderedList,
            contentDescription = "无序列表",
            onClick = {
                richTextState.toggleUnorderedList()
            }
        )
        DescActionButton(
            imageVector = Icons.Default.FormatListNumbered,
            highlighted = richTextState.isOrderedList,
            contentDescription = "有序列表",
            onClick = {
                richTextState.toggleOrderedList()
            }
        )
        // Strikethrough is added or removed explicitly rather than toggled. The check also matches
        // the combined underline-plus-strikethrough decoration, so with both applied, this button
        // and the underline button are both lit, and each tap calls removeSpanStyle with only its
        // own decoration.
        DescActionButton(
            imageVector = Icons.Default.StrikethroughS,
            highlighted = containsTextDecoration(richTextState, TextDecoration.LineThrough),
            contentDescription = "中划线",
            onClick = {
                if (containsTextDecoration(richTextState, TextDecoration.LineThrough)) {
                    richTextState.removeSpanStyle(SpanStyle(textDecoration = TextDecoration.LineThrough))
                } else {
                    richTextState.addSpanStyle(SpanStyle(textDecoration = TextDecoration.LineThrough))
                }
            }
        )
        // Mirrors the strikethrough button; removal passes Underline alone.
        DescActionButton(
            imageVector = Icons.Default.FormatUnderlined,
            highlighted = containsTextDecoration(richTextState, TextDecoration.Underline),
            contentDescription = "下划线",
            onClick = {
                if (containsTextDecoration(richTextState, TextDecoration.Underline)) {
                    richTextState.removeSpanStyle(SpanStyle(textDecoration = TextDecoration.Underline))
                } else {
                    richTextState.addSpanStyle(SpanStyle(textDecoration = TextDecoration.Underline))
                }
            }
        )
        // Italic is a FontStyle, not a decoration, so the FontStyle overload of
        // containsTextDecoration is used.
        DescActionButton(
            imageVector = Icons.Default.FormatItalic,
            highlighted = containsTextDecoration(richTextState, FontStyle.Italic),
            contentDescription = "斜体",
            onClick = {
                if (containsTextDecoration(richTextState, FontStyle.Italic)) {
                    richTextState.removeSpanStyle(SpanStyle(fontStyle = FontStyle.Italic))
                } else {
                    richTextState.addSpanStyle(SpanStyle(fontStyle = FontStyle.Italic))
                }
            }
        )
        // Adds or removes the 0.2-alpha tint; the lit state comes from
        // containsSpanBackgroundStyle, which compares against main_color at that alpha.
        DescActionButton(
            imageVector = Icons.Default.DriveFileRenameOutline,
            highlighted = containsSpanBackgroundStyle(richTextState),
            contentDescription = "背景色",
            onClick = {
                if (containsSpanBackgroundStyle(richTextState)) {
                    richTextState.removeSpanStyle(SpanStyle(background = bgHighLightTint))
                } else {
                    richTextState.addSpanStyle(SpanStyle(background = bgHighLightTint))
                }
            }
        )
    }
    // The sheet is composed only while the flag is true; dismissing it clears the flag, which in
    // turn brings the keyboard back.
    if (enableAddUrlInputView.value) {
        FixedFontModalBottomSheet(
            onDismissRequest = {
                enableAddUrlInputView.value = false
            },
            sheetState = urlLinkSheetState,
            null
        ) {
            AddUrlLinkView(
                sheetState = urlLinkSheetState,
                onSend = { text, url ->
                    richTextState.addLink(text, url)
                    urlLinkScope.launch {
                        // The sheet's hide animation runs first; the flag is cleared only after
                        // the hide completes and the sheet is no longer visible, so the sheet is
                        // not removed from composition mid-animation.
                        urlLinkSheetState.hide()
                    }.invokeOnCompletion {
                        if (!urlLinkSheetState.isVisible) {
                            enableAddUrlInputView.value = false
                        }
                    }
                }
            )
        }
    }

}

private fun isBold(richTextState: RichTextState): Boolean {
    // Exact equality with the app's bold constant on the style at the cursor.
    return richTextState.currentSpanStyle.fontWeight == ConstantsBase.bujoBlod
}

/**
 * Matches either the requested decoration alone or exactly Underline combined with LineThrough.
 * With only Underline set, asking for LineThrough returns false; with both set, either request
 * returns true.
 */
private fun containsTextDecoration(richTextState: RichTextState, textDecorationStyle: TextDecoration): Boolean {
    return richTextState.currentSpanStyle.textDecoration == textDecorationStyle || richTextState.currentSpanStyle.textDecoration == TextDecoration.combine(
        listOf(TextDecoration.Underline, TextDecoration.LineThrough))
}

private fun containsTextDecoration(richTextState: RichTextState, fontStyle: FontStyle): Boolean {
    // True only when the cursor style's font style equals the one given, such as Italic.
    return richTextState.currentSpanStyle.fontStyle == fontStyle
}

private fun containsSpanBackgroundStyle(richTextState: RichTextState): Boolean {
    // Exact color match against main_color at 0.2 alpha; any other background or alpha reads as
    // not highlighted.
    return richTextState.currentSpanStyle.background == main_color.copy(alpha = 0.2f)
}

/**
 * A square 30dp toolbar button with a 20dp icon; highlighted swaps the background from MainBgColor
 * to ThirdBgColor.
 */
@Composable
fun DescActionButton(
    imageVector: ImageVector,
    highlighted: Boolean,
    tint: Color = MaterialTheme.colorScheme.FontSecondColor,
    contentDescription: String,
    onClick: () -> Unit,
) {
    // The clip comes before clickable so the press indication stays within the 5dp rounded
    // corners.
    Box (
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .clip(RoundedCornerShape(5.dp))
            .clickable (
                onClick = onClick,
                interactionSource = remember { MutableInteractionSource() },
                indication = LocalIndication.current,
            )
            .size(30.dp)
            .background(
                if (highlighted) MaterialTheme.colorScheme.ThirdBgColor else MaterialTheme.colorScheme.MainBgColor
            )

    ) {
        Icon(
            imageVector = imageVector,
            contentDescription = contentDescription,
            modifier = Modifier.size(20.dp),
            tint = tint
        )
    }
}
