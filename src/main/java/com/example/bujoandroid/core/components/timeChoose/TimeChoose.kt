/*
 * Shows a tappable period title with a dropdown arrow and opens a bottom sheet for choosing the
 * time or the sort order. TimeChoose coordinates the sheet with the soft keyboard. If the keyboard
 * is open when the title is tapped, it hides the keyboard first and opens the sheet only once the
 * keyboard's bottom inset reaches zero. After the sheet closes, it shows the keyboard again.
 * DailyRefreshTitle recomputes its text at each local midnight, and the combination infoType 1
 * with timeType 5 turns the title into a fixed statistics label with no arrow and no tap action.
 */
package com.example.bujoandroid.core.components.timeChoose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp

import com.example.bujoandroid.R
import com.example.bujoandroid.core.components.FixedFontModalBottomSheet
import com.example.bujoandroid.core.util.ConstantsBase
import com.example.bujoandroid.core.util.Font.FontManager
import com.example.bujoandroid.core.util.Font.titleSizeFixed
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.ui.theme.FontMainColor
import com.example.bujoandroid.ui.theme.MainColor

import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Choices made in the sheet are forwarded unchanged. A time choice closes the sheet only when the
 * sheet passes close = true, while an ascending change always closes it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimeChoose(
    timeType: Int,
    belongTime: Long,
    showHomeAscendingView:Boolean,
    ascending:Boolean,
    infoType: Int = 0,
    showDotsBullet:Boolean,
    onTimeChange: (Int, Long) -> Unit,
    onAscendingChange: (Boolean) -> Unit = {}
) {
    val context = LocalContext.current
    FontManager.getInstance(context)
    // With skipPartiallyExpanded set, the sheet opens straight to its fully expanded state and has
    // no half-open stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    var showSheet by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current
    val imeInsets = WindowInsets.ime
    // This value is read during composition, so it changes as the keyboard animates in or out, and
    // each change restarts the effect keyed on it further down.
    val imeBottomPadding = WindowInsets.ime.asPaddingValues().calculateBottomPadding()
    val density = LocalDensity.current
    // 观察键盘的可见性
    val isKeyboardVisible by remember { derivedStateOf { imeInsets.getBottom(density) > 0 } }
    // This flag is set only when a tap arrives while the keyboard is open. It links the tap
    // handler, the inset effect that opens the sheet and the dismissal effect that restores the
    // keyboard.
    var initKeyboardVisible by remember { mutableStateOf(false) }
    // This flag makes the dismissal effect skip its first run, when showSheet is still false at
    // first composition and nothing has been dismissed yet.
    var isFirst by remember { mutableStateOf(true) }
    //弹窗关闭后，如果打开弹窗前键盘是显示的，重新弹出键盘
    LaunchedEffect(showSheet) {
        if (isFirst){
            isFirst = false
        } else if (!showSheet && initKeyboardVisible){
            // Cleared before the keyboard is shown again, so that when the keyboard later goes
            // down the sheet is not reopened by the imeBottomPadding effect.
            initKeyboardVisible = false
            // The keyboard request is made 50 ms after the dismissal rather than in the same pass
            // as it.
            scope.launch {
                delay(50)
                keyboardController?.show()
            }
        }
    }
    //当键盘缩下，重新构建弹窗
    LaunchedEffect(imeBottomPadding) {
        // The sheet opens only when the inset has dropped to zero and the flag is set, so the
        // keyboard closing for any other reason does not open the sheet.
        if (imeBottomPadding <= 0.dp && initKeyboardVisible){
            showSheet = true
        }
    }
    Row(
        modifier = Modifier.clickable(interactionSource = remember { MutableInteractionSource() },
            indication = null //关闭点击水波纹效果
        ) {
            // Taps do nothing in the statistics case (infoType 1 and timeType 5). The same
            // condition hides the arrow below, so the title never looks tappable when it is not.
            if (infoType != 1 || timeType != 5){
                if (isKeyboardVisible){
                    //键盘打开时先收起键盘，键盘收起后再展示弹窗
                    initKeyboardVisible = true
                    keyboardController?.hide()
                }
                else{
                    //没有打开键盘 直接展示弹窗
                    showSheet = true
                }
            }

        },
        verticalAlignment = Alignment.CenterVertically
    ){
        DailyRefreshTitle(belongTime, timeType, infoType)
        //给header加个向下的箭头处理
        if (infoType !=1 || timeType != 5){
            Spacer(modifier = Modifier.width(3.dp))
            RoundedIconBox()
        }


    }

    //展示日期选择/星期选择
    if (showSheet){
        FixedFontModalBottomSheet(
            onDismissRequest = {
                showSheet = false
            },
            sheetState = sheetState,
        ) {
            TimeChooseSheet(
                timeType,
                belongTime,
                showHomeAscendingView,
                ascending,
                showDotsBullet,
                onTimeChange = { type, time, close ->
                    onTimeChange(type, time)
                    if (close){
                        // sheetState.hide() suspends until the slide-down animation ends. Only
                        // after that is showSheet cleared and the sheet removed from composition,
                        // so it animates out instead of vanishing.
                        scope.launch {
                            sheetState.hide()
                            showSheet = false
                        }
                    }
                },
                onAscendingChange = {
                    onAscendingChange(it)
                    scope.launch {
                        sheetState.hide()
                        showSheet = false
                    }
                }
            )
        }
    }

}

@Composable
fun RoundedIconBox() {
    // The icon asks for 20dp, but Modifier.size stays within the incoming constraints, so it is
    // drawn at the box's 16dp inside the translucent rounded background.
    Box(
        modifier = Modifier
            .size(16.dp) //可以改变大小
            .background(MaterialTheme.colorScheme.MainColor.copy(alpha = 0.2f),
                shape = RoundedCornerShape(20.dp)),
        contentAlignment = Alignment.Center){
        Icon(
            imageVector = Icons.Filled.KeyboardArrowDown,
            contentDescription = "下拉箭头",
            modifier = Modifier.size(20.dp),
            tint = MaterialTheme.colorScheme.FontMainColor
        )
    }
}

@Composable
//bullet的header
fun DailyRefreshTitle(
    belongTime:Long,
    timeType: Int,
    infoType: Int = 0,
) {
    val context = LocalContext.current
    val fontManager = FontManager.getInstance(context)
    val dataTitleFirst = Utils.getBulletItemTimeTitle(context, belongTime, timeType)

    // The first value is computed synchronously, so the first frame already has a title. The
    // producer restarts whenever belongTime or timeType changes. Each loop pass recomputes the
    // title and then sleeps until the next local midnight. For example, at 23:30:00 the delay is
    // 1,800,000 ms, and the title is then recomputed at 00:00.
    val title by produceState(dataTitleFirst, belongTime, timeType) {
        while (true) {
            value = Utils.getBulletItemTimeTitle(context, belongTime, timeType)
            // 步骤1：获取当前时间
            val now = LocalDateTime.now()
            // 步骤2：计算下一天的午夜时间
            val nextDayMidnight = now.toLocalDate().plusDays(1).atStartOfDay()
            // 步骤3：计算当前时间至下一天午夜的时间间隔（以毫秒为单位）
            val durationUntilNextDayMillis = ChronoUnit.MILLIS.between(now, nextDayMidnight)

            // 在间隔后继续执行协程
            delay(durationUntilNextDayMillis)
        }
    }

    // The statistics case replaces the computed title with a string resource. The produced title
    // keeps refreshing in the background but is not shown.
    Text(
        text =  if (infoType == 1 && timeType== 5){stringResource(R.string.statistics)} else{title},
        fontSize = titleSizeFixed(fontManager),
        lineHeight = titleSizeFixed(fontManager),
        fontWeight = ConstantsBase.bujoBlod,
        fontFamily = FontFamily.Monospace,
        color = MaterialTheme.colorScheme.FontMainColor
    )
}
