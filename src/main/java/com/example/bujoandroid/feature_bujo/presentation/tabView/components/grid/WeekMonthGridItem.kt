/*
 * Renders one cell of the week or month grid: a heading chosen from the date and view flags,
 * followed by one row for each bullet item in the list. Tapping the heading opens the add route
 * with a time type and the cell's date. Each row is wrapped in BulletItemAction, and
 * WeekMonthGridItemTitle reports its taps back through callbacks. Those callbacks navigate to the
 * info or migrate routes, or send a FinishItem event to the view model. The caller owns
 * showBlackTop, which is passed unchanged to every row.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.components.grid

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.example.bujoandroid.core.util.ConstantsBase
import com.example.bujoandroid.core.util.Font.FontManager
import com.example.bujoandroid.core.util.Font.bodySizeFixed
import com.example.bujoandroid.core.util.Font.eventSizeFixedDp
import com.example.bujoandroid.core.util.Font.titleSizeFixedDp
import com.example.bujoandroid.core.util.TimeHelper
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.feature_bujo.data.model.Bullet_item
import com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.components.bulletAction.BulletItemAction
import com.example.bujoandroid.ui.theme.FontMainColor
import com.example.bujoandroid.ui.theme.FontThridColor
import com.example.bujoandroid.ui.theme.MainBgColor
import com.example.bujoandroid.ui.theme.MainColor

@Composable
fun WeekMonthGridItem(
    list: List<Bullet_item>,
    isOverview: Boolean,
    showBlackTop: MutableState<Boolean>,
    navController: NavHostController,
    model: WeekMonthGridViewModel = hiltViewModel(),
    date: Long,
    isMonthView: Boolean = false
) {
    val context = LocalContext.current
    // Computed once per composition and passed into getTitle, which uses it to pick between the
    // Chinese and English fixed strings.
    val isChineseLocale = Utils.isChineseLocale(context)

    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.MainBgColor)
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 5.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The heading depends only on the flags and the date, so it is recalculated on every
        // recomposition.
        val title = getTitle(isOverview, isMonthView, isChineseLocale, date, context)

        Text(
            text = title,
            modifier = Modifier
                .padding(top = 7.dp)
                .padding(bottom = 10.dp)
                .clickable(
                    indication = null,
                    interactionSource = remember { MutableInteractionSource() },

                    onClick = {
                        val timeType = if (isMonthView) {
                            // The two flags map to four codes. For example, isMonthView=true with
                            // isOverview=false gives 3, and month plus overview gives 4.
                            if (isOverview) 4 else 3
                        } else {
                            // In the week grid, the overview cell gives 2 and a day cell gives 1.
                            // The code and the cell's date become the query arguments of the
                            // addView route.
                            if (isOverview) 2 else 1
                        }
                        navController.navigate("addView?timeType=$timeType&belongTime=${date}")
                    }
                ),
            fontSize = 15.3.sp,
            fontWeight = ConstantsBase.bujoBlod,
            color = MaterialTheme.colorScheme.MainColor,
            lineHeight = 15.3.sp,
        )

        // Items are drawn in list order, and an empty list shows only the heading and the spacer.
        // The finish callback sends the negated is_finish value together with Utils.now, so
        // repeated taps toggle the item's finished state.
        list.forEach { bulletItem ->
            BulletItemAction(
                item = bulletItem,
                isLocked = true,
                showBlackTop = showBlackTop,
                navController = navController,
                actionContent = { setActionState ->
                    WeekMonthGridItemTitle(
                        onClick = {
                            navController.navigate("goInfoView?bulletId=${bulletItem.id}")
                        },
                        onLongClick = { setActionState() },
                        bulletItem = bulletItem,
                        onMigrateClick = {
                            navController.navigate("goMigraView?startId=${bulletItem.id}")
                        },
                        onFinishClick = {
                            model.onEvent(
                                WeekMonthGridEvent.FinishItem(
                                    bulletItem.id,
                                    !bulletItem.is_finish,
                                    Utils.now
                                )
                            )
                        }
                    )
                }
            )
        }

        Spacer(modifier = Modifier.height(4.dp))
    }
}

// 获取标题文本
private fun getTitle(isOverview: Boolean, isMonthView: Boolean, isChinese: Boolean, date: Long, context: Context): String {
    // 概览模式
    if (isOverview) {
        // The overview branch is checked first, so a month-view overview is titled "Year Overview"
        // and the date is never consulted.
        val textZH = if (isMonthView) "年概览" else "周概览"
        val textEN = if (isMonthView) "Year Overview" else "Weekly Overview"
        return if (isChinese) textZH else textEN
    }

    // 月视图模式
    if (isMonthView) {
        // 判断是否是本月
        val isThisMonth = TimeHelper.areInSameMonth(date, Utils.now)
        // A month cell is compared with the current time, so only the current month gets the fixed
        // label. Other months use the month name from TimeHelper.
        if (isThisMonth) {
            return if (isChinese) "本月" else "This Month"
        }
        // 获取月份名称
        return TimeHelper.getLocalMonthByDate(date)
    }

    // 周视图模式
    val weekPart = TimeHelper.getLocalWeekByDate(date)
    // Week cells replace the month-day text with "Today" when the date is today.
    val dayPart = if (TimeHelper.isDateToday(date)) {
        if (isChinese) "今天" else "Today"
    } else {
        TimeHelper.getLocalMdByDate(date, context)
    }

    // The two parts are joined with a middle dot, giving the weekday followed by either the date
    // or "Today".
    return "$weekPart·$dayPart"
}


// 选项项
@Composable
fun WeekMonthGridItemTitle(
    bulletItem: Bullet_item,
    onClick: () -> Unit,
    onMigrateClick: () -> Unit = {},
    onLongClick: () -> Unit,
    onFinishClick: () -> Unit,
) {
    // The font manager supplies every size used below, so the icon box, the icon and the body text
    // scale together.
    val fm = FontManager.getInstance(LocalContext.current)
    val bulletIconName = Utils.getBulletIconName(bulletItem)
    val bulletIcon = Utils.getBulletIcon(bulletItem)
    val bulletIconColor = Utils.getBulletIconColor(bulletItem)
    val bulletBodyColor = MaterialTheme.colorScheme.FontMainColor
    val bulletBodyThirdColor = MaterialTheme.colorScheme.FontThridColor
    // When this is true, the title is drawn with a strikethrough in the third font color instead
    // of the main color.
    val bulletItemShowLine = Utils.isBulletItemShowLine(bulletItem)
    Row(
        modifier = Modifier
            .padding(bottom = 8.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The box is square at title size. Its custom alignment line sits 7 pixels above its
        // bottom edge, and the Row matches that line to the title text's first baseline, which
        // lines the icon up with the first line of text.
        Box(
            modifier = Modifier
                .height(titleSizeFixedDp(fm))
                .alignBy { measurable ->
                    measurable.measuredHeight - 7
                }
                .width(titleSizeFixedDp(fm)),
            contentAlignment = Alignment.Center,
        ) {
            // An "Event" icon is drawn 1 dp smaller than the event size, and all other icons fill
            // the title-size box. Only "Task" and "TaskCheck" icons trigger finishing, and only
            // "Migrate" triggers migration. Taps on any other icon do nothing.
            Icon(
                modifier = Modifier
                    .size(
                        if (bulletIconName == "Event") eventSizeFixedDp(fm).minus(1.dp)
                        else titleSizeFixedDp(fm)
                    )
                    .clickable(
                        indication = null,
                        interactionSource = remember { MutableInteractionSource() },
                        onClick = {
                            if (bulletIconName == "Task" || bulletIconName == "TaskCheck") onFinishClick()
                            if (bulletIconName == "Migrate") onMigrateClick()
                        }
                    ),
                tint = bulletIconColor,
                imageVector = bulletIcon,
                contentDescription = bulletIconName,
            )
        }

        Spacer(modifier = Modifier.width(5.dp))

        // The weight lets the title take all remaining row width, and it wraps to at most two
        // lines before ending in an ellipsis. A tap opens the item, while a long press calls
        // onLongClick, which in the grid triggers BulletItemAction's action state.
        Text(
            text = bulletItem.title,
            modifier = Modifier
                .alignBy(FirstBaseline)
                .combinedClickable(
                    indication = null,
                    interactionSource = remember { MutableInteractionSource() },
                    onClick = onClick,
                    onLongClick = onLongClick
                )
                .weight(1f),
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            fontSize = bodySizeFixed(fm),
            style = if (bulletItemShowLine) TextStyle(
                textDecoration = TextDecoration.LineThrough
            ) else TextStyle.Default,
            color = if (bulletItemShowLine) bulletBodyThirdColor else bulletBodyColor,
            fontWeight = ConstantsBase.bujoBlod
        )
    }
}
