/*
 * Draws a rounded, clickable row that acts as a button, showing an optional progress spinner
 * beside a centred title. A remembered flag is set from isLoading by an effect, and getEnabled
 * combines it with the caller's enabled value. That one result drives clickability, the background
 * colour and the text and spinner colour. Colours and font size passed by the caller replace the
 * derived ones.
 */
package com.example.bujoandroid.core.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.example.bujoandroid.core.util.ConstantsBase
import com.example.bujoandroid.core.util.Font.FontManager
import com.example.bujoandroid.core.util.Font.bodySizeFixed
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.core.util.toDp
import com.example.bujoandroid.ui.theme.FontThridColor
import com.example.bujoandroid.ui.theme.MainColor
import com.example.bujoandroid.ui.theme.ThirdBgColor

@Composable
fun NavigationButton(
    title: String,
    enabled: Boolean,
    isLoading: Boolean = false,
    horizontalPadding: Dp = 11.dp,
    verticalPadding: Dp = 5.dp,
    backgroundColor: Color? = null,
    textColor: Color? = null,
    modifier: Modifier = Modifier,
    fontSize: TextUnit? = null,
    cornerRadius: Dp = 7.dp,
    onClick: () -> Unit
) {
    // The button stays disabled while a loading operation is in progress
    val thisCanSend = remember { mutableStateOf(true) }

    // The effect runs after composition and again each time isLoading changes, so the flag follows
    // the loading state. The helpers read the MutableState, so a change to the flag recomposes the
    // button.
    LaunchedEffect(isLoading) {
        thisCanSend.value = !isLoading
    }

    val context = LocalContext.current
    val isTablet = Utils.isTablet(context)
    // The font manager supplies the default size through bodySizeFixed whenever fontSize is null.
    val fontManager = FontManager.getInstance(context)

    Row(
        horizontalArrangement = Arrangement.spacedBy(
            5.dp,
            alignment = Alignment.CenterHorizontally
        ),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .clip(RoundedCornerShape(cornerRadius))
            .background(backgroundColor ?: getBg(enabled, thisCanSend))
            .clickable(
                enabled = getEnabled(enabled, thisCanSend),
                onClick = { onClick() }
            )
            .padding(
                horizontal = horizontalPadding,
                vertical = verticalPadding
            ),
    ) {
        if (isLoading) {

            // The spinner's size is the title's font size converted to Dp, so it lines up with the
            // text next to it.
            val newFontSize =
                fontSize?.toDp() ?: bodySizeFixed(fontManager).toDp()


            CircularProgressIndicator(
                modifier = Modifier.size(newFontSize),
                color = textColor ?: getTextColor(enabled, thisCanSend)
            )
        }

        // The line height equals the font size, which keeps the title's line box close to the
        // spinner's height.
        Text(
            text = title,
            color = textColor ?: getTextColor(enabled, thisCanSend),
            fontSize = fontSize ?: bodySizeFixed(fontManager),
            fontWeight = ConstantsBase.bujoBlod,
            textAlign = TextAlign.Center,
            lineHeight = fontSize ?: bodySizeFixed(fontManager),
        )
    }
}

@Composable
private fun getBg(
    enabled: Boolean,
    thisCanSend: MutableState<Boolean>
): Color {

    // MainColor is shown only when the button is enabled; ThirdBgColor covers both the loading
    // case and the case where the caller disabled the button.
    return if (getEnabled(enabled, thisCanSend)) {
        MaterialTheme.colorScheme.MainColor
    } else
        MaterialTheme.colorScheme.ThirdBgColor
}


private fun getEnabled(
    enabled: Boolean,
    thisCanSend: MutableState<Boolean>
): Boolean {
    // The branches reduce to thisCanSend && enabled. For example, while loading (flag false) with
    // enabled true, the second branch gives false. When not loading with enabled false, the third
    // branch gives false.
    return when {
        thisCanSend.value && enabled -> {
            true
        }

        !thisCanSend.value -> {
            false
        }

        !enabled -> false

        else -> {
            true
        }
    }

}

@Composable
private fun getTextColor(
    enabled: Boolean,
    thisCanSend: MutableState<Boolean>,
): Color {
    // The same colour choice is also applied to the spinner: white when enabled, FontThridColor
    // otherwise.
    return if (getEnabled(enabled, thisCanSend)) {
        Color.White
    } else
        MaterialTheme.colorScheme.FontThridColor
}
