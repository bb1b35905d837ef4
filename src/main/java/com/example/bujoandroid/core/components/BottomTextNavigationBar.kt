/*
 * Draws a full-width bottom row of text tabs and turns taps and drags on it into callbacks.
 * BottomTextNavigationBar gives each item string an equal-width cell holding a TabButton. The tab
 * whose index equals selectedIndex is shown as selected, and a tap reports that tab's index
 * through onItemSelected. Drags across the row are added up and, once the gesture ends, reported
 * to onSwipe as a direction string. The caller owns the selection state, and TabButton only draws
 * it and forwards clicks.
 */
package com.example.bujoandroid.core.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.example.bujoandroid.core.util.ConstantsBase
import com.example.bujoandroid.core.util.Font.FontManager
import com.example.bujoandroid.core.util.Font.titleSizeFixed
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.ui.theme.FontMainColor
import com.example.bujoandroid.ui.theme.FontThridColor
import com.example.bujoandroid.ui.theme.MainColor
import com.example.bujoandroid.ui.theme.phoneTabViewBg
import kotlin.math.abs

/**
 * 底部文字導航欄
 * 支援中英文，文字加粗
 */
@Composable
fun BottomTextNavigationBar(
    selectedIndex: Int,
    onItemSelected: (Int) -> Unit,
    onSwipe: (Direction: String) -> Unit,
    items: List<String> // 項目文字列表
) {
    val context = LocalContext.current
    // The FontManager is fetched once here and handed to every tab, so all tabs size their text
    // from the same instance.
    val fontManager = FontManager.getInstance(context)
    
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.phoneTabViewBg)
            .padding(vertical = 10.dp)
            .then(Modifier.navigationBarsPadding())
            .pointerInput(selectedIndex, items.size) {
                // These totals live inside the pointerInput block, so they start again at zero
                // whenever the block restarts, which happens when selectedIndex or items.size
                // changes.
                var totalX = 0f
                var totalY = 0f
                // Drag deltas are in pixels. For example, a net drag of x = -120 and y = 30 is
                // horizontal because 120 > 30 and 120 > 80, so it sends "right". A drag of x = 20
                // and y = -100 fails the horizontal test and passes totalY < -80, so it sends
                // "up". Downward drags and short drags send nothing.
                detectDragGestures(
                    onDragEnd = {
                        if (abs(totalX) > abs(totalY) && abs(totalX) > 80f) {
                            // Horizontal swipe
                            if (totalX < 0) {
                                // swipe from right to left
                                onSwipe("right")
                            } else {
                                // swipe from left to right
                                onSwipe("left")
                            }
                        } else if (totalY < -80f) {
                            // Vertical swipe up
                            onSwipe("up")
                        }
                        // Reset totals for next gesture
                        totalX = 0f
                        totalY = 0f
                    },
                    onDrag = { change, dragAmount ->
                        change.consume()
                        totalX += dragAmount.x
                        totalY += dragAmount.y
                    }
                )
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) splits the row width equally among the items. With an empty list, the row
        // shows only its background and padding.
        items.forEachIndexed { index, item ->
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.Center
            ) {
                // Selection is found by index, so if the list holds duplicate titles, only the one
                // at selectedIndex is highlighted.
                TabButton(
                    title = item,
                    selected = selectedIndex == index,
                    fontManager = fontManager,
                    onClick = { onItemSelected(index) }
                )
            }
        }
    }
}

@Composable
fun TabButton(
    title: String,
    selected: Boolean,
    fontManager: FontManager,
    onClick: () -> Unit
) {
    // Unselected tabs get the same color at zero alpha, so only the selected tab shows a tinted
    // pill.
    val bg = if (selected) MaterialTheme.colorScheme.MainColor.copy(alpha = 0.2f)
    else MaterialTheme.colorScheme.MainColor.copy(alpha = 0.0f)
    val context = LocalContext.current
    
    // 根據語言調整選中背景框的寬度：中文 80%，其他 90%
    val backgroundWidthFraction = if (Utils.isChineseLocale(context)) 0.8f else 0.9f
    
    // The clip comes before background and clickable, so both the tint and the click area follow
    // the 40 dp rounded shape. Taps land only on this fraction-wide pill, not on the whole
    // weighted cell.
    Box(
        modifier = Modifier
            .fillMaxWidth(backgroundWidthFraction)
            .clip(RoundedCornerShape(40.dp))
            .background(bg)
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        val fontSize: TextUnit = titleSizeFixed(fontManager)
        // The line height is set to the same value as the font size, so the text box stays exactly
        // one font size tall, plus the 4 dp padding.
        val lineHeight: TextUnit = titleSizeFixed(fontManager)
        // Text color follows the same selected flag as the background, so color and tint always
        // change together.
        val fontColor = if (selected) {
            MaterialTheme.colorScheme.FontMainColor
        } else {
            MaterialTheme.colorScheme.FontThridColor
        }
        Text(
            text = title,
            modifier = Modifier.padding(vertical = 4.dp),
            color = fontColor,
            fontSize = fontSize,
            fontWeight = ConstantsBase.bujoBlod, // Always bold
            lineHeight = lineHeight
        )
    }
}
