/*
 * Shows a bullet item's description in body-size text, capped at four lines and struck through
 * when the item counts as done, with a tap toggle to expand or collapse it. BoxWithConstraints
 * turns the available width into pixels, and an offscreen measurement with the same style decides
 * whether the four-line cap cuts text off. Only then is the toggle drawn. The saved expanded flag
 * lifts the cap on the visible Text.
 */
package com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.bujoandroid.R
import com.example.bujoandroid.core.util.Font.FontManager
import com.example.bujoandroid.core.util.Font.bodySizeFixed
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.feature_bujo.data.model.Bullet_item
import com.example.bujoandroid.ui.theme.FontSecondColor
import com.example.bujoandroid.ui.theme.FontThridColor
import com.example.bujoandroid.ui.theme.StressColor
import kotlin.math.roundToInt

@Composable
fun BulletItemDesc(bulletItem: Bullet_item) {
    // Null, empty or whitespace-only descriptions render nothing, which is also what lets the !!
    // on the next line hold.
    if (bulletItem.desc.isNullOrBlank()) return
    // Entities are decoded before both measuring and drawing, so the overflow check sees exactly
    // the text that is shown.
    val desc: String = Utils.decodeHtmlEntities(bulletItem.desc!!)
    val isDone = Utils.isBulletItemShowLine(bulletItem)
    val font = LocalContext.current.let { FontManager.getInstance(it) }
    val fontColor: Color =
        if (isDone) MaterialTheme.colorScheme.FontThridColor else MaterialTheme.colorScheme.FontSecondColor
    // rememberSaveable keeps the expanded state across configuration changes, and it starts
    // collapsed.
    val isExpanded = rememberSaveable { mutableStateOf(false) }
    val sp = bodySizeFixed(font)
    val padding = 6
    // Line height is the font size in sp plus 6. For example, 14 sp text gets 20 sp lines, and the
    // measurement uses the same height so both agree.
    val line = sp.value + padding
    var underline = TextStyle.Default
    // Done items get a strikethrough, while other items keep the default style.
    if (isDone) underline = TextStyle(textDecoration = TextDecoration.LineThrough)

    //measureTextLimit 在指定 width 下以最多四行 measure，用來判斷文字是否超過四行
    val measureTextLimit = rememberTextMeasurer()
    BoxWithConstraints {
        // Constraints takes whole pixels, so the dp width is converted and rounded.
        val res = with(LocalDensity.current) { maxWidth.toPx() }.roundToInt()
        // The measurement is cached and only redone when text, size, style or width change. It
        // ignores isExpanded, so the toggle stays visible after expanding.
        val isOverflow = remember(desc, sp, line, underline, res) {
            measureTextLimit.measure(
                text = desc,
                style = underline.merge(TextStyle(fontColor, fontSize = sp, lineHeight = line.sp)),
                overflow = TextOverflow.Ellipsis,
                maxLines = 4,
                constraints = Constraints(maxWidth = res)
            ).hasVisualOverflow
        }
        //實際render text
        Column(
            modifier = Modifier
                .padding(top = 5.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = desc,
                color = fontColor,
                fontSize = sp,
                textAlign = TextAlign.Start,
                lineHeight = line.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = if (isExpanded.value) Int.MAX_VALUE else 4,
                style = underline
            )
            if (isOverflow) {
                val showText =
                    if (isExpanded.value) stringResource(id = R.string.collapse) else stringResource(
                        id = R.string.expand
                    )
                // indication = null drops the visual tap feedback.
                Text(
                    text = showText,
                    modifier = Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // Flipping the flag recomposes the description with no line cap, or back
                        // to four lines.
                        isExpanded.value = !isExpanded.value
                    },
                    color = MaterialTheme.colorScheme.StressColor,
                    fontSize = sp,
                    lineHeight = line.sp,
                )
            }
        }
    }
}
