/*
 * Renders one month's summary list, with one row per day from the view model's time list. Each row
 * shows the day number, the weekday, an importance star and the summary title matched to that day.
 * SummaryListView reloads view-model data when the incoming period or the collected type id
 * differs from what its state holds. It fades the list in once after a short delay and draws
 * SummaryTypeView over the bottom-end corner. Each MonthHeadItem keeps its own sheet flag: tapping
 * the date or the edit icon opens a bottom sheet to add or edit that day's summary, while the
 * title and the chevron navigate to two different routes keyed by belongTime.
 */
package com.example.bujoandroid.feature_bujo.presentation.monthSummary.showList

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowForwardIos
import androidx.compose.material.icons.outlined.DriveFileRenameOutline
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.example.bujoandroid.core.components.FixedFontModalBottomSheet
import com.example.bujoandroid.core.util.ConstantsBase
import com.example.bujoandroid.core.util.TimeHelper
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.core.util.toDp
import com.example.bujoandroid.feature_bujo.presentation.monthSummary.bottomAdd.SummaryBottomAddView
import com.example.bujoandroid.feature_bujo.presentation.monthSummary.showList.components.SummaryListHeader
import com.example.bujoandroid.feature_bujo.presentation.monthSummary.type.SummaryTypeView
import com.example.bujoandroid.ui.theme.BujoRed
import com.example.bujoandroid.ui.theme.FontFourColor
import com.example.bujoandroid.ui.theme.FontMainColor
import com.example.bujoandroid.ui.theme.IconColor
import com.example.bujoandroid.ui.theme.LineColor
import com.example.bujoandroid.ui.theme.MainColor
import com.example.bujoandroid.ui.theme.MyWhite
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun SummaryListView(
    belongTime: Long,
    showBlackTop: MutableState<Boolean>,
    navController: NavHostController,
    onReady: () -> Unit,
    viewModel: SummaryListViewModel = hiltViewModel()
) {
    //屏幕状态
    val state = viewModel.state.value
    //时间段变化,置顶变化都会刷新UI
    val monthSummaryShowTop by viewModel.monthSummaryShowTop.collectAsState()
    val typeId by viewModel.monthSummaryTypeId.collectAsState()

    // Keyed on both values, so a new period or a new collected type id restarts the effect. The
    // comparison skips InitData when the state already holds data for this pair, for example when
    // the view model outlives a trip to another screen and back.
    LaunchedEffect(belongTime, typeId) {
        if (belongTime != state.belongTime || typeId != state.typeId) {
            viewModel.onEvent(SummaryListEvent.InitData(belongTime, typeId))
        }
    }

    // Saved with rememberSaveable, so the flag survives recreation. After a restore it is already
    // true, so the fade and the onReady callback do not run a second time.
    var isReady by rememberSaveable { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        if (!isReady) {
            delay(10) // 给动画预留一帧
            isReady = true
            onReady() // 通知外部动画完成
        }
    }

    // Linear scan of itemList for the first item on the same calendar day as time. When no item
    // matches it returns an empty string, and when several items share the day the first one wins.
    // The three helpers each scan once per row, so the work grows with days times items.
    fun getName(
        state: SummaryListState,
        time : Long
    ): String {

        val result = state.itemList.find { TimeHelper.isSameDay(time, it.belong_time) }?.title ?: ""
        return result
    }
    // Same matching as getName. A day with no item counts as not important.
    fun isImportant(
        state: SummaryListState,
        time : Long
    ): Boolean {

        val result = state.itemList.find { TimeHelper.isSameDay(time, it.belong_time) }?.is_important ?: false
        return result
    }
    // Same matching as getName. The empty-string fallback is passed on as the row's summaryId when
    // no item exists for the day.
    fun getId(
        state: SummaryListState,
        time : Long
    ): String {

        val result = state.itemList.find { TimeHelper.isSameDay(time, it.belong_time) }?.id ?: ""
        return result
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    )
    {
        // The list stays invisible until isReady flips after the delay, and then it only fades in.
        // No slide or size animation is applied.
        AnimatedVisibility(
            visible = isReady,
            enter = fadeIn()
        )
        {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The value is collected from a flow, so toggling it elsewhere recomposes the
                // screen and adds or removes the header.
                if (monthSummaryShowTop) {
                    SummaryListHeader()
                }

                // weight(1f) gives the scroll area whatever height remains below the optional
                // header, so the header never scrolls away.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                ) {

                    // The day number comes from the position in timeList, not from the timestamp.
                    // The first entry is labelled 1 whatever its date.
                    state.timeList.forEachIndexed { index, time ->

                        MonthHeadItem(
                            id = getId(state,time),
                            belongTime = time,
                            day = index + 1,
                            //从itemList寻找对应时间的item的内容
                            text = getName(state, time),
                            navController,
                            isImportant(state,time)
                        )
                    }

                    // Leaves blank scroll room at the end, so the last rows can scroll clear of
                    // SummaryTypeView, which is drawn over the bottom-end corner of the same Box.
                    Spacer(Modifier.height(150.dp))
                }
            }
        }


        // Declared after the list inside the Box, so it is drawn on top of it. showBlackTop is
        // passed through unchanged.
        SummaryTypeView(
            1,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(16.dp),
            showBlackTop
        )
    }
}


/**
 * One day row. Its sheet flag, sheet state and scroll state are remembered per row, so they reset
 * when the row leaves composition.
 */
@Composable
fun MonthHeadItem(
    id : String,
    belongTime: Long,
    day: Int,
    text: String,
    navController: NavHostController,
    isImportant : Boolean = false
) {

    val context = LocalContext.current
    // Selects the language of the weekday short name shown below.
    val isChineseLocale : Boolean = Utils.isChineseLocale(context)

    val fontSize = 16.sp
    val smallFontSize = 14.5.sp
    // Plain Int turned into dp where used. It is reused for the row's vertical padding, the edit
    // icon's start padding and, plus 2, the divider's vertical padding.
    val verticalPadding = 5

    // Only this row reads the flag, so opening one row's sheet does not affect the others.
    var showSheet = remember { mutableStateOf(false) }
    // Skipping the partial state means the sheet is either fully expanded or hidden.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    val scrollState = rememberScrollState()

    Column {

        Row(
            modifier = Modifier.padding(vertical = verticalPadding.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val dayInteractionSource = remember { MutableInteractionSource() }
            // Wrapping both date texts in one Box makes the whole date area a single tap target.
            // It also gives the Today overlay a parent whose size it can match.
            Box(
                Modifier.clickable(
                    interactionSource = dayInteractionSource,
                    indication = null,           // 禁用默认的水波纹和背景反馈
                 onClick =  {
                     showSheet.value = true
                }
                )
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {

                    //day
                    Spacer(Modifier.width(8.dp))
                    // Twice the font size after toDp conversion, so one- and two-digit days centre
                    // in the same column width.
                    val dayLength = fontSize.toDp() * 2
                    Box(modifier = Modifier.width(dayLength),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = day.toString(),
                            color = (if (TimeHelper.isSameDay(belongTime, Utils.getNow())) {
                                // Alpha 0 keeps the text measured and laid out, so today's row
                                // keeps the same widths as other rows while the overlay covers it.
                                Color.White.copy(alpha = 0f)
                            } else {
                                MaterialTheme.colorScheme.FontMainColor
                            }),
                            fontSize = fontSize,
                            fontWeight = ConstantsBase.bujoBlod,
                            lineHeight = fontSize
                        )
                    }

                    //周几
                    val shortNameLength = smallFontSize.toDp() + 8.dp
                    Box(modifier = Modifier.width(shortNameLength),
                        contentAlignment = Alignment.Center) {
                        Text(
                            text = TimeHelper.getWeekShortName(belongTime, isChineseLocale),
                            color = (if (TimeHelper.isSameDay(belongTime, Utils.getNow())) {
                                Color.White.copy(alpha = 0f)
                            } else {
                                MaterialTheme.colorScheme.FontFourColor
                            }),
                            fontSize = smallFontSize,
                            fontWeight = ConstantsBase.bujoBlod,
                            lineHeight = smallFontSize
                        )
                    }
                }
                //如果belongTime是当前时间，在当前文字上显示Today
                if (TimeHelper.isSameDay(belongTime, Utils.getNow())) {

                    // matchParentSize sizes the overlay to the date Row without changing the Box's
                    // own size. Only the right corners are rounded.
                    Box(
                        modifier = Modifier.matchParentSize().background(MaterialTheme.colorScheme.MainColor, shape = RoundedCornerShape(
                            topStart = 0.dp,
                            topEnd = 20.dp,
                            bottomEnd = 20.dp,
                            bottomStart = 0.dp
                        )),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "Today",
                            color = MaterialTheme.colorScheme.MyWhite,
                            fontSize = 12.sp,
                            fontWeight = ConstantsBase.bujoBlod,
                            lineHeight = 12.sp
                        )

                    }

                }


            }

            // The fixed 14dp slot is reserved even when no star is shown, so titles line up across
            // rows.
            Box(modifier = Modifier.width(14.dp),
                contentAlignment = Alignment.CenterEnd) {
                //显示*
                if(isImportant){
                    Text(
                        modifier = Modifier.padding(end = 2.dp),
                        text = "*",
                        color = MaterialTheme.colorScheme.BujoRed,
                        fontSize = smallFontSize,
                        lineHeight = smallFontSize
                    )
                }

            }

            //内容
            val interactionSource = remember { MutableInteractionSource() }
            // weight(1f) takes the width left between the star slot and the icons.
            // horizontalScroll lets a long title scroll sideways instead of pushing the icons off
            // the row. A tap passes belongTime as a query parameter.
            Row(
                modifier = Modifier.weight(1f)
                    .horizontalScroll(scrollState)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = {
                            navController.navigate("goSummaryShowView?belongTime=${belongTime}")
                        }
                    )
                   , verticalAlignment = Alignment.CenterVertically

            ) {
                Text(
                    text = text,
                    color = MaterialTheme.colorScheme.FontMainColor,
                    fontSize = smallFontSize,
                    lineHeight = smallFontSize
                )
            }

            // 编辑按钮
            val editInteractionSource = remember { MutableInteractionSource() }
            // A second way into the same sheet that tapping the date opens.
            Icon(
                imageVector = Icons.Outlined.DriveFileRenameOutline,
                contentDescription = "DriveFileRenameOutline",
                modifier = Modifier.padding(start = (verticalPadding).dp)
                    .padding(end = 8.dp)
                    .size(17.dp)
                    .clickable(
                        interactionSource = editInteractionSource,
                        indication = null,
                        onClick = {
                            showSheet.value = true
                        }
                    ),
                tint = MaterialTheme.colorScheme.IconColor

            )

            //Bullet
            val bulletInteractionSource = remember { MutableInteractionSource() }
            // Navigates to the day-list route, unlike the title, which goes to the show route.
            Icon(
                imageVector = Icons.AutoMirrored.Outlined.ArrowForwardIos,
                contentDescription = "ChevronRight",
                modifier = Modifier.size(16.dp)
                    .clickable(
                        interactionSource = bulletInteractionSource,
                        indication = null,
                        onClick = {
                            navController.navigate("goSummaryDayListView?belongTime=${belongTime}")
                        }
                    ),
                tint = MaterialTheme.colorScheme.IconColor
            )




            // Trailing gap of 16dp minus 3dp, that is 13dp.
            Spacer(Modifier.width(16.dp - 3.dp))
        }

        //如果是星期天 加一条线
        if (TimeHelper.isSunday(belongTime)) {
            // Drawn only under Sunday rows, so weeks are visually separated. The padding works out
            // to 7dp vertical and 18dp horizontal.
            HorizontalDivider(
                modifier = Modifier
                    .padding(vertical = (verticalPadding+2).dp)
                    .padding(horizontal = (16+2).dp),
                color = MaterialTheme.colorScheme.LineColor
            )
        }
    }



    // The sheet is composed only while the flag is true. A swipe or an outside tap clears the flag
    // directly through onDismissRequest.
    if (showSheet.value) {
        FixedFontModalBottomSheet(
            onDismissRequest = { showSheet.value = false },
            sheetState = sheetState,
        ) {
            SummaryBottomAddView(
                initBelongTime = belongTime,
                summaryId = id,
                onDismiss = remember(scope, sheetState) {
                    {
                        // hide() animates the sheet away. invokeOnCompletion also runs if that
                        // coroutine is cancelled, and the flag is cleared only when the sheet
                        // really is no longer visible, so an interrupted hide leaves the sheet
                        // composed.
                        scope.launch { sheetState.hide() }
                            .invokeOnCompletion {
                                if (!sheetState.isVisible) showSheet.value = false
                            }
                    }
                }
            )

        }

    }

}
