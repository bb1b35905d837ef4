/*
 * Builds a toolbar action for a collection view: an icon opens a dropdown of filter and sort
 * actions, and three of those actions open modal bottom sheets for a type list, a time-period list
 * and a date chooser. Every change is written in place on the single data object and reported
 * through onBack, while reset goes to onReset instead. Each sheet's visibility lives in a
 * remembered Boolean state that onClick sets to true and that dismissal or closeTimeSheet sets
 * back to false. The helper functions keep menu labels, click keys and the hidden state of each
 * item's icon lined up with showAll and the current data.
 */
package com.example.bujoandroid.feature_bujo.presentation.components.typeTagColl

import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Pending
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

import com.example.bujoandroid.R
import com.example.bujoandroid.core.components.FixedFontModalBottomSheet
import com.example.bujoandroid.core.components.NavigationIcon
import com.example.bujoandroid.core.components.menu.MyDropdownMenu
import com.example.bujoandroid.core.components.timeChoose.TimeChooseSheet
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.ui.theme.FontMainColor

import kotlinx.coroutines.launch

@Composable
fun TypeTagCollAction(
    showAll: Boolean = false,
    data: TypeTagCollActionData, // 包含完整状态的唯一数据源
    onBack: (TypeTagCollActionData) -> Unit,
    onReset: () -> Unit
) {
    // 二级菜单状态管理
    val firstSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // While this flag is true the type sheet is composed; the sheet states only drive its
    // animation.
    val isFirstSheetShown = remember { mutableStateOf(false) }
    val showSecondSheet = remember { mutableStateOf(false) }
    val secondSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val showThirdSheet = remember { mutableStateOf(false) }
    val thirdSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // This list and typeTagCollActionValList must stay in the same order, because an index taken
    // from one is used to look up the other.
    val menuTextList = listOf(
        R.string.type, // 筛选任务类型
        R.string.view, // 列表、
        R.string.date, // 日期
        R.string.completed, // 显示已完成
        R.string.oldestFrist, // 从旧到新
        R.string.newestFirst, // 从新到旧
        R.string.reset // 重置
    )

    val typeTextList = listOf(
        R.string.task,
        R.string.note,
        R.string.event
    )

    val timeTextList = listOf(
        R.string.day,
        R.string.week,
        R.string.month,
        R.string.year,
        R.string.inbox
    )

    // These keys are what onClick and getIconHide match on, so renaming one here needs the same
    // change in both when blocks.
    val typeTagCollActionValList = listOf(
        "type",
        "view",
        "date",
        "completed",
        "oldestFirst",
        "newestFirst",
        "reset"
    )

    // Holds whether the dropdown is open; the icon click opens it and any dismiss request closes
    // it.
    val showMenu = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()

    Box(contentAlignment = Alignment.Center) {
        NavigationIcon(imageVector = Icons.Outlined.Pending,
            contentDescription = "Pending",
            size = 21.dp,
            color = MaterialTheme.colorScheme.FontMainColor
        ) {
            showMenu.setMenuShown(true)
        }

        MyDropdownMenu(expanded = showMenu.getMenuShown(),
            onDismissRequest = { showMenu.setMenuShown(false) }
        ) {
            // Labels are filtered by getActionList and keys by getTextDesc with the same showAll,
            // so each item's label, icon key and click key all refer to the same action.
            // The same object is passed as both the edited copy and the source. Every change is
            // made in place on data, then handed to onBack.
            TypeTagCollActionMenu(
                showAll, menuTextList, typeTagCollActionValList, data, coroutineScope, showMenu,
                data, onBack, onReset, isFirstSheetShown, showSecondSheet, showThirdSheet
            )(this)
        }
    }

    // A dismiss by swipe or scrim clears the flag, which drops the sheet from composition until
    // the next "type" click.
    if (isFirstSheetShown.getFirstSheetShown()) {
        FixedFontModalBottomSheet(
            sheetState = firstSheetState,
            onDismissRequest = { isFirstSheetShown.setFirstSheetShown(false) },
        ) {
            // The data object is passed as both the working copy and the source, so a pick here
            // edits the caller's object directly.
            TypeTagCollActionTypeListMenu(
                typeTextList, data, coroutineScope, firstSheetState,
                data, onBack, isFirstSheetShown
            )
        }
    }

    if (showSecondSheet.getSecondSheetShown()) {
        FixedFontModalBottomSheet(
            sheetState = secondSheetState,
            onDismissRequest = { showSecondSheet.setSecondSheetShown(false) },
        ) {
            // 转换时间段类型
            TypeTagCollActionViewListMenu(
                timeTextList, data, coroutineScope, secondSheetState,
                data, onBack, showSecondSheet
            )
        }
    }

    if (showThirdSheet.getThirdSheetShown()) {
        FixedFontModalBottomSheet(sheetState = thirdSheetState,
            onDismissRequest = { showThirdSheet.setThirdSheetShown(false) }
        ) {
            // The chooser always starts at timeType 1 and the current time, not at data.timeType
            // or data.belongTime. Each pick is stored and reported, and the sheet closes only when
            // shouldClose is true.
            TimeChooseSheet(timeType = 1, belongTime = Utils.getNow(),
                showLast = false, showLastTime = true, highLightToday = true,
                onTimeChange =
                    { type, time, shouldClose ->
                        data.timeType = type
                        data.belongTime = time
                        onBack(data)
                        if (shouldClose) coroutineScope.launch {
                            closeTimeSheet(
                                thirdSheetState, showThirdSheet)
                        }
                    },
                onAscendingChange = remember(coroutineScope, thirdSheetState) {
                    { _ : Boolean ->
                        coroutineScope.launch {
                            closeTimeSheet(thirdSheetState, showThirdSheet)
                        }
                    }
                }
            )
        }
    }
}

/**
 * Dispatches a menu key. The three sheet keys only raise a flag, the sort and completed keys edit
 * it and report it, and a key with no branch does nothing.
 */
internal fun onClick(
    it: TypeTagCollActionData,
    data: TypeTagCollActionData,
    onBack: (TypeTagCollActionData) -> Unit,
    onReset: () -> Unit,
    isFirstSheetShown: MutableState<Boolean>,
    showSecondSheet: MutableState<Boolean>,
    showThirdSheet: MutableState<Boolean>,
    text: String
) {
    when (text) {
        "type" -> isFirstSheetShown.setFirstSheetShown(true)
        "view" -> showSecondSheet.setSecondSheetShown(true)
        "date" -> showThirdSheet.setThirdSheetShown(true)
        "completed" -> {
            // Reads the old value from data and writes to it. When both are the same object the
            // flag simply flips, so a false value becomes true and is reported.
            it.isShowCompleted = !data.isShowCompleted
            onBack(it)
        }
        "oldestFirst" -> {
            // Sets asc to a fixed value rather than toggling it, so clicking the same order twice
            // reports the same state again.
            it.asc = true
            onBack(it)
        }
        "newestFirst" -> {
            it.asc = false
            onBack(it)
        }
        "reset" -> onReset()
    }
}

/**
 * All four getter and setter pairs are identical; the names only say which flag a caller means,
 * and any pair works on any state.
 */
private fun MutableState<Boolean>.getFirstSheetShown() = this.value
private fun MutableState<Boolean>.setFirstSheetShown(value: Boolean) {
    this.value = value
}

private fun MutableState<Boolean>.getSecondSheetShown() = this.value
private fun MutableState<Boolean>.setSecondSheetShown(value: Boolean) {
    this.value = value
}

private fun MutableState<Boolean>.getThirdSheetShown() = this.value
private fun MutableState<Boolean>.setThirdSheetShown(value: Boolean) {
    this.value = value
}

private fun MutableState<Boolean>.getMenuShown() = this.value
private fun MutableState<Boolean>.setMenuShown(value: Boolean) {
    this.value = value
}

// The first entry ("type") is only offered when showAll is set
internal fun getActionList(showAll: Boolean, textIdList: List<Int>): List<Int> {
    // Example: with showAll false, the seven ids become six, starting at R.string.view.
    return if (showAll) textIdList else textIdList.drop(1)
}

internal fun getTextDesc(showAll: Boolean, textList: List<String>, index: Int): String {
    // The index counts within the filtered list, so with showAll false, index 0 returns "view".
    // The string list is filtered the same way as the labels.
    return if (showAll) textList[index] else textList.drop(1)[index]
}

internal fun getIconHide(data: TypeTagCollActionData, strKey: String): Boolean {
    // A true result means the item's icon is hidden. For example, when asc is true the newestFirst
    // icon is hidden and the oldestFirst one is shown. The date icon stays hidden while either
    // timeType is -1 or belongTime is 0L, and reset and unknown keys are always hidden.
    return when (strKey) {
        "newestFirst" -> data.asc // 则隐藏，互斥
        "oldestFirst" -> !data.asc // 则隐藏，互斥
        "completed" -> !data.isShowCompleted // 显示隐藏图标
        "date" -> data.timeType == -1 || data.belongTime == 0L // 有一个为初始值 则隐藏
        "type" -> data.type == -1
        "view" -> data.timeType == -1
        "reset" -> true
        else -> true
    }
}

/**
 * Hides the date sheet, then removes it: the flag is cleared only after the slide-out finished.
 */
suspend fun closeTimeSheet(sheetState: SheetState, showSheet: MutableState<Boolean>) {
    // If the launching coroutine is cancelled during hide, the next line does not run and the flag
    // stays true.
    sheetState.hide()
    showSheet.value = false
}
