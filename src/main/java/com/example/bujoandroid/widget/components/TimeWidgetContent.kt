/*
 * Builds the Glance widget body for one time type from a list of bullet items. A header row shows
 * a start label, and for time types 1 and 2 the current week, then "/" and an end label, both
 * labels coming from WidgetUtils. A thin divider follows, then the item list, or a centred message
 * when the list is empty. Tapping anywhere on the column opens MainActivity.
 */
package com.example.bujoandroid.widget.components

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.background
import androidx.glance.action.actionStartActivity
import androidx.glance.action.clickable
import androidx.glance.color.ColorProvider
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.text.FontFamily
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import com.example.bujoandroid.R
import com.example.bujoandroid.core.util.TimeHelper
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.feature_bujo.MainActivity
import com.example.bujoandroid.widget.WidgetUtils
import com.example.bujoandroid.widget.data.BulletItemWidget

@Composable
fun TimeWidgetContent(list: List<BulletItemWidget>, context: Context, timeType: Int) {
    // Main text colour, with a day and a night hue picked by the system theme, both at 90%
    // opacity.
    val textColorPrimary = ColorProvider(
        day = Color(0xFF1D6AAA).copy(alpha = 0.9f),
        night = Color(0xFFFBDF6C).copy(alpha = 0.9f)
    )

    // Same hues at 50% opacity, used for the divider and the empty-list message.
    val textColorSub = ColorProvider(
        day = Color(0xFF1D6AAA).copy(alpha = 0.5f),
        night = Color(0xFFFBDF6C).copy(alpha = 0.5f)
    )

    // The click action sits on the whole column, so a tap on any child, including list rows, opens
    // MainActivity.
    Column(
        modifier = GlanceModifier.fillMaxSize()
            .clickable(actionStartActivity<MainActivity>())
            .padding(horizontal = 12.dp)
            .background(ImageProvider(R.drawable.widget_bg))
    ) {
        Row(
            modifier = GlanceModifier.fillMaxWidth().padding(vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The start label depends on the time type and needs the context to resolve it.
            var firstName = WidgetUtils.getFirstName(timeType, context)

            Text(
                modifier = GlanceModifier.padding(start = 4.dp),
                text = firstName,
                style = TextStyle(
                    color = textColorPrimary,
                    fontFamily = FontFamily.Monospace,
                    fontSize = 14.sp
                )
            )

            // time types 1 and 2 also show the current week
            if (timeType == 1 || timeType == 2)
                // The week text is taken from the current time each time the widget is composed.
                Text(
                    modifier = GlanceModifier.padding(start = 10.dp),
                    text = TimeHelper.getLocalWeekByDate(Utils.getNow()),
                    style = TextStyle(
                        color = textColorPrimary,
                        fontFamily = FontFamily.Monospace,
                        fontSize = 14.sp
                    )
                )

            // The weighted spacer takes all the free width, which pushes "/" and the end label to
            // the right edge.
            Spacer(modifier = GlanceModifier.defaultWeight())

            Text(
                modifier = GlanceModifier.padding(end = 10.dp),
                text = "/", style = TextStyle(
                    color = textColorPrimary,
                    fontSize = 14.sp
                )
            )

            var lastName = WidgetUtils.getLastName(timeType)
            Text(
                modifier = GlanceModifier.padding(end = 4.dp),
                text = lastName,
                style = TextStyle(
                    color = textColorPrimary,
                    fontWeight = FontWeight.Bold,
                    fontSize = 19.sp
                )
            )
        }

        // A full-width row 1 dp tall, filled with the sub colour, draws the divider line.
        Row(modifier = GlanceModifier.fillMaxWidth().background(textColorSub).height(1.dp)) {
            //border bottom
        }

        if (list.isEmpty())
            Box(
                modifier = GlanceModifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // The message reuses the header's end label, so it reads "Nothing " plus that
                // label and a period.
                Text(
                    text = "Nothing ${WidgetUtils.getLastName(timeType)}.",
                    style = TextStyle(color = textColorSub, fontSize = 13.sp)
                )
            }
        TimeListView(list);
    }
}
