/*
 * Renders one bullet-journal entry as a Glance app-widget row: a tinted bullet icon beside a
 * single-line title, optionally followed by a thin divider. WidgetUtils derives the icon, its
 * tint, its name and the struck-through flag from the same BulletItemWidget. The struck-through
 * flag switches the title to the faded color with a line-through. The caller's modifier is applied
 * only to the inner row, so the divider keeps full width whatever that modifier sets.
 */
package com.example.bujoandroid.widget.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.background
import androidx.glance.color.ColorProvider
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.text.Text
import androidx.glance.text.TextDecoration
import androidx.glance.text.TextStyle
import com.example.bujoandroid.widget.WidgetUtils
import com.example.bujoandroid.widget.data.BulletItemWidget

@Composable
fun WidgetBulletItem(
    bulletItem: BulletItemWidget,
    showItemLine: Boolean,
    modifier: GlanceModifier = GlanceModifier
) {
    val bulletIconName = WidgetUtils.getBulletIconName(bulletItem)
    val showLine = WidgetUtils.isBulletItemShowLine(bulletItem)
    val icon = WidgetUtils.getWidgetBulletIcon(bulletItem)
    val tint = WidgetUtils.getBulletIconColor(bulletItem)

    // Each ColorProvider resolves to its day or night color according to the widget's current
    // light or dark mode.
    val fontThirdColor = ColorProvider(
        day = Color(0xFFC2C0C3),
        night = Color(0xFF515154)
    )
    val fontMainColor = ColorProvider(
        day = Color(0xFF333333),
        night = Color(0xFFD2D2D2)
    )
    val lineColor = ColorProvider(
        day = Color(0xFFE7E7E8),
        night = Color(0xFF353536)
    )

    Column (
        modifier = GlanceModifier
            .fillMaxWidth()
    ){
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(
                    vertical = 10.dp,
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The fixed 23dp-wide box reserves the same icon slot for every entry, so titles line
            // up whichever icon size is drawn.
            Box(
                modifier = GlanceModifier
                    .height(15.dp)
                    .width(23.dp)
                    .padding(top = 1.5.dp),
                contentAlignment = Alignment.CenterStart,
            ) {
                // Icons named "Event" get an 11dp size with a 3dp start padding; every other icon
                // is 15dp with no padding.
                Image(
                    provider = icon,
                    contentDescription = null,
                    modifier = GlanceModifier
                        .size(if(bulletIconName == "Event") 11.dp else 15.dp)
                        .padding(
                            start = if(bulletIconName == "Event") 3.dp else 0.dp,
                        ),
                    colorFilter = ColorFilter.tint(tint)
                )
            }
            // With maxLines set to 1, long titles are cut to one line, keeping the row height
            // steady.
            Text(
                text = bulletItem.title,
                style = TextStyle(
                    color = if (showLine)
                        fontThirdColor
                    else
                        fontMainColor,
                    fontSize = 14.sp,
                    textDecoration = if(showLine)
                        TextDecoration.LineThrough
                    else
                        TextDecoration.None
                ),
                maxLines = 1
            )
        }

        // The divider depends only on the caller's flag, not on the entry's data.
        if (showItemLine) {
            // An empty row with a background and a 1dp height draws the divider line.
            Row(
                modifier = GlanceModifier
                    .fillMaxWidth()
                    .background(lineColor)
                    .height(1.dp),
            ) {}
        }
    }
}
