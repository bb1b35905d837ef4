/*
 * Draws a small home-screen widget with a bold header whose text comes from timeType, a thin
 * divider and the bullet items in the list, all over a drawable background. Colours switch between
 * day and night values, and tapping anywhere on the widget starts MainActivity. When the list is
 * empty, a centred placeholder message is added before the list view.
 */
package com.example.bujoandroid.widget.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.action.actionParametersOf
import androidx.glance.action.actionStartActivity
import androidx.glance.action.clickable
import androidx.glance.background
import androidx.glance.color.ColorProvider
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle

import com.example.bujoandroid.R
import com.example.bujoandroid.feature_bujo.MainActivity
import com.example.bujoandroid.widget.WidgetUtils
import com.example.bujoandroid.widget.data.BulletItemWidget

@Composable
fun TimeSmallWidgetContent(
    list: List<BulletItemWidget>,
    timeType: Int
) {
    // Uses the same day and night hues as secondaryTextColor but at 0.9 alpha, so the header
    // stands out over the 0.5-alpha secondary elements.
    val textColor =  ColorProvider(
        day = Color(0xFF1D6AAA).copy(alpha = 0.9f),
        night = Color(0xFFFBDF6C).copy(alpha = 0.9f)
    )

    // Shared by the divider fill and the empty-state text, so changing it restyles both.
    val secondaryTextColor =  ColorProvider(
        day = Color(0xFF1D6AAA).copy(alpha = 0.5f),
        night = Color(0xFFFBDF6C).copy(alpha = 0.5f)
    )

    // Putting clickable on the root Column makes the whole widget one tap target that starts
    // MainActivity with an empty parameter set.
    Column(
        modifier = GlanceModifier
            .fillMaxSize()
            .padding(horizontal = 12.dp)
            .background(ImageProvider(R.drawable.widget_bg))
            .clickable(actionStartActivity<MainActivity>(parameters = actionParametersOf()))
    ) {

        Row (
            modifier = GlanceModifier
                .fillMaxWidth()
                .padding(vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The header label from WidgetUtils.getLastName(timeType) is reused in the empty-state
            // message, so both always show the same wording.
            Text(
                text = WidgetUtils.getLastName(timeType),
                style = TextStyle(
                    color = textColor,
                    fontWeight = FontWeight.Bold,
                    fontSize = 17.sp
                )
            )
        }

        // Thin divider line below the header
        Row (
            modifier = GlanceModifier
                .fillMaxWidth()
                .background(secondaryTextColor)
                .height(1.dp),
        ) {}

        if (list.isEmpty()) {
            Box(
                modifier = GlanceModifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // Builds the message by joining "Nothing ", the header label and a full stop.
                Text(
                    text = "Nothing " + WidgetUtils.getLastName(timeType) + ".",
                    style = TextStyle(
                        color = secondaryTextColor,
                        fontSize = 13.sp
                    )
                )
            }
        }
        // Receives the list unchanged, and runs whether or not the list is empty.
        TimeListView(list)
    }
}
