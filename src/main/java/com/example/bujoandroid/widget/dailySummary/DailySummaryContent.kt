/*
 * Draws a Glance app widget that lists one row per timestamp in timeList under a month-and-year
 * header. Each row shows either a "Today" badge or the day and weekday, followed by the title of
 * the matching item from list. An unconfigured widget shows a prompt instead, which opens
 * WidgetConfigureActivity with this widget's id. The whole surface also opens MainActivity.
 * topView draws the header in both cases and reads the clock itself through Utils.getNow, not
 * through the today argument.
 */
package com.example.bujoandroid.widget.dailySummary

import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.LocalGlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.action.actionParametersOf
import androidx.glance.action.actionStartActivity
import androidx.glance.action.clickable
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.width
import androidx.glance.text.FontFamily
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.color.ColorProvider
import com.example.bujoandroid.R
import com.example.bujoandroid.core.util.TimeHelper
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.feature_bujo.MainActivity
import com.example.bujoandroid.widget.WidgetUtils
import com.example.bujoandroid.widget.data.MonthSummaryItemWidget
import java.util.Locale

@Composable
fun DailySummaryContent(isConfigured: Boolean,context: Context, list:List<MonthSummaryItemWidget>, timeList:List<Long>,today:Long) {
    val mainColor = ColorProvider(Color(0xFF6E9BCB), Color(0xFF6E9BCB))
    val fontFourColor = ColorProvider(Color(0xFF9D9D9D), Color(0xFF9D9D9D))
    // With two arguments, the first colour is used in light mode and the second in dark mode, so
    // only this text colour changes between themes; the others pass the same colour twice.
    val fontMainColor = ColorProvider(Color(0xFF333333),Color(0xFFD2D2D2))
    val fontRedColor = ColorProvider(Color.Red,Color.Red)
    val fontWColor = ColorProvider(Color.White,Color.White)
    val language = Locale.getDefault().language
    // The language code is read on each composition and only picks the weekday labels that
    // getDayAndWeek returns, so a "zh" locale gets Chinese weekday names.
    val isChinese = language.startsWith("zh")
    // This 22dp inset is shared: the header uses it as start padding and as end padding plus 8,
    // rows use 22+8=30dp end padding, and non-today rows put a 22dp spacer before the day.
    val hspace = 22
    Column(modifier = GlanceModifier
        .fillMaxSize()
        .clickable(actionStartActivity(MainActivity::class.java,actionParametersOf()))
        .background(ImageProvider(R.drawable.widget_bg))
    ){

        if (isConfigured) {
            Column(modifier = GlanceModifier.fillMaxSize()) {

                topView(hspace.toFloat())

                Column(modifier = GlanceModifier.fillMaxSize()) {
                    // Rows follow timeList order and each takes defaultWeight, so the rows split
                    // the height left under the header equally; an empty timeList draws only the
                    // header and the bottom spacer.
                    timeList.forEach {
                        // item is null when getItem finds nothing for this timestamp; the row then
                        // gets an empty title and no star.
                        val item =  WidgetUtils.getItem(list,it)
                        val d = WidgetUtils.getDayAndWeek(it,isChinese)
                        val day = d.first
                        val week = d.second
                        Row(verticalAlignment = Alignment.CenterVertically,modifier = GlanceModifier.fillMaxWidth().padding(end = hspace.dp + 8.dp).defaultWeight()) {
                            // The badge and its spacer take 63+20=83dp, close to the 22+25+35=82dp
                            // that the day and weekday take, so titles stay roughly aligned
                            // between today and other days.
                            if(TimeHelper.isSameDay(it,today)){
                                Row{
                                    Box(
                                        modifier = GlanceModifier
                                            .width(63.dp)
                                            .height(22.dp)
                                            .background(ImageProvider(R.drawable.bg_right_round)),
                                        contentAlignment = Alignment.Center
                                    ){
                                        Text(
                                            "Today",
                                            style = TextStyle(
                                                color = fontWColor,
                                                fontSize = 13.sp
                                            )
                                        )
                                    }
                                    Spacer(GlanceModifier.width(20.dp))
                                }
                            }else{
                                // TopStart stacking lets the star sit 13dp from the left, inside
                                // the 22dp spacer and before the day number, without changing the
                                // row's width.
                                Box(contentAlignment = Alignment.TopStart){
                                    Row(){
                                        Spacer(GlanceModifier.width(hspace.dp))
                                        Text(
                                            day,
                                            GlanceModifier.width(25.dp),
                                            style = TextStyle(
                                                color = fontMainColor,
                                                fontSize = 15.sp
                                            )
                                        )
                                    }
                                    // Only rows other than today can show the importance star,
                                    // because today's branch never checks is_important.
                                    if(item!=null && item.is_important){
                                        Text("*",GlanceModifier.padding(start = 13.dp), style = TextStyle(color = fontRedColor, fontSize = 15.sp))
                                    }
                                }

                                Text(week,GlanceModifier.width(35.dp),
                                    style = TextStyle(
                                        color = fontFourColor,
                                        fontSize = 14.sp
                                    )
                                )
                            }
                            // defaultWeight gives the title whatever width is left in the row, and
                            // maxLines = 1 keeps a long title from making the row taller.
                            Text(
                                item?.title?:"",
                                GlanceModifier.defaultWeight(),
                                style = TextStyle(
                                    color = fontMainColor,
                                    fontSize = 15.sp),
                                maxLines = 1
                            )
                        }
                    }

                    // Keeps 18dp clear under the last row, and the weighted rows are sized around
                    // it.
                    Spacer(GlanceModifier.height(18.dp))
                }
            }
        } else {
            // This clickable covers the whole unconfigured area, nested inside the outer one that
            // opens MainActivity. The widget's id goes along as EXTRA_APPWIDGET_ID, which
            // WidgetConfigureActivity needs to know which widget it configures.
            val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(LocalGlanceId.current)
            Column(modifier = GlanceModifier.fillMaxSize().clickable(actionStartActivity(WidgetConfigureActivity::class.java,actionParametersOf(
                ActionParameters.Key<Int>(AppWidgetManager.EXTRA_APPWIDGET_ID) to appWidgetId
            )))) {
                // Uses the same header and inset as the configured layout, so the top of the
                // widget looks the same before and after setup.
                topView(hspace.toFloat())
                Box(contentAlignment = Alignment.Center,modifier = GlanceModifier.fillMaxSize()){
                    // The 50dp bottom padding lifts the prompt above the true centre of the area
                    // under the header.
                    Text(text = context.getString(R.string.select_daily_type), style = TextStyle(
                        color = mainColor,
                        fontSize = 16.sp,
                        fontFamily = FontFamily.Monospace
                    ), modifier = GlanceModifier.padding(bottom  = 50.dp))
                }
            }
        }
    }
}

/**
 * Draws the header row: a large short month name with a period on the left, and the year above the
 * month on the right. f is the horizontal inset, and the end padding of f+8 lines up with the
 * rows' end padding.
 */
@Composable
fun topView(f:Float){
    val fontMainColor = ColorProvider(Color(0xFF333333),Color(0xFFD2D2D2))
    // Chained padding calls add to one another, giving 14dp above and 18dp below the header.
    Row(modifier = GlanceModifier.fillMaxWidth().padding(start = f.dp).padding(end = f.dp + 8.dp).padding(bottom = 18.dp).padding(top = 14.dp), verticalAlignment = Alignment.CenterVertically){
        Text(
            TimeHelper.getEnglishMonthShort(Utils.getNow())+".",
            style = TextStyle(
                color = fontMainColor,
                fontSize = 52.sp,
                fontWeight = FontWeight.Bold
            ),

            )
        // The weighted spacer takes all free width, which pushes the year and month column against
        // the right padding.
        Spacer(modifier = GlanceModifier.defaultWeight())
        Column(modifier = GlanceModifier, horizontalAlignment = Alignment.End){
            Text(TimeHelper.getLocalYByDateEnglish(Utils.getNow()), style = TextStyle(
                color = fontMainColor,
                fontSize = 21.sp
            ))
            // The -8dp top padding draws the month line up toward the year above it.
            Text(
                TimeHelper.getLocalMByDate(Utils.getNow())+" /",
                modifier = GlanceModifier.padding(top=-8.dp),
                style = TextStyle(
                    color = fontMainColor,
                    fontSize = 26.sp,
                    fontWeight = FontWeight.Bold
                ))
        }
    }
}
