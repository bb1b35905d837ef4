/*
 * Builds the month-summary category editing screen as one lazy list with two fixed setting rows
 * (show on top of month view, default title), then the draggable category rows, then an add row at
 * the end. Categories come from the view model state minus its first entry and are copied into a
 * local list that drag gestures reorder in place. Row pieces share local state with the screen:
 * the id picked for deletion, the confirm-dialog flag, and a reference to the edit-sheet flag. The
 * delete dialog and the edit sheet are drawn after the list from that state. CategoryEditItem is a
 * generic row with an optional switch, check mark and reorder icon.
 */
package com.example.bujoandroid.feature_bujo.presentation.monthSummary.type.components

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.LocalIndication
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Reorder
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import com.example.bujoandroid.R
import com.example.bujoandroid.core.components.FullScreenBottomSheet
import com.example.bujoandroid.core.components.MyAlertDialog
import com.example.bujoandroid.core.components.MySwitch
import com.example.bujoandroid.core.util.AppSettings
import com.example.bujoandroid.core.util.ConstantsBase
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.feature_bujo.data.model.Month_summary_type_list
import com.example.bujoandroid.feature_bujo.presentation.monthSummary.type.CloseCategoryEditActionDelay
import com.example.bujoandroid.feature_bujo.presentation.monthSummary.type.SummaryTypeEvent
import com.example.bujoandroid.feature_bujo.presentation.monthSummary.type.SummaryTypeViewModel
import com.example.bujoandroid.ui.theme.FontMainColor
import com.example.bujoandroid.ui.theme.MainBgColor
import sh.calvin.reorderable.rememberReorderableLazyListState
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

@Composable
fun CategoryEditView(
    viewModel: SummaryTypeViewModel,
    onDismiss: () -> Unit,
) {
    // Reading state.value here subscribes this composable to state changes, so a new state object
    // recomposes the screen.
    val state = viewModel.state.value

    val context = LocalContext.current

    // The label is chosen at runtime by Utils.isChineseLocale instead of coming from string
    // resources.
    val showMonthSummaryOnTopDefaultText =
        if (Utils.isChineseLocale(context)) "显示在月视图顶部" else "Top of month view"
    // collectAsState turns the three view-model flows into Compose state, so the switch, default
    // title and check mark follow their latest values.
    val myShowTop = viewModel.monthSummaryShowTop.collectAsState()
    val myDefaultName = viewModel.monthSummaryDefaultName.collectAsState()
    val myChooseTypeId = viewModel.chooseTypeId.collectAsState()

    val coroutineScope = rememberCoroutineScope()

    // 正在拖拽的 list
    val thisList = remember { mutableStateOf(emptyList<Month_summary_type_list>()) }
    // Keyed on state.list, so any new list from the view model re-runs this effect and overwrites
    // the local drag order. drop(1) leaves out the first entry; an empty or one-element list gives
    // an empty local list.
    LaunchedEffect(state.list) {
        thisList.value = state.list.drop(1)
    }

    val lazyListState = rememberLazyListState()
    // 拖拽状态
    val reorderableLazyListState = rememberReorderableLazyListState(lazyListState) { from, to ->
        val fromIndex = from.index - 2  // 第一个Item 是显示在月视图顶部的选项，第二个Item是默认名称
        val toIndex = to.index - 2
        val newList = thisList.value.toMutableList()
        // 添加边界检查，确保索引值在有效范围内
        if (fromIndex >= 0 && fromIndex < newList.size && toIndex >= 0 && toIndex <= newList.size) {
            // removeAt runs first, so toIndex applies to the shortened list; assigning a new list
            // object rather than mutating the old one is what makes thisList notify Compose.
            newList.add(toIndex, newList.removeAt(fromIndex))
            thisList.value = newList
        }
    }

    // 保存在 DB 对选项进行删除
    val isShowConfirmDialog = remember { mutableStateOf(false) }
    // 要删除的 id
    val thisId = remember { mutableStateOf("") }

    // 显示编辑页面
    val openEditSheet = remember { mutableStateOf(false) }
    // The row pieces open the sheet through one shared reference to that flag.
    val openEditSheetRef = remember { Ref.ObjectRef<MutableState<Boolean>>() }
    // Reassigned on every recomposition, but because openEditSheet is remembered it keeps pointing
    // at the same state object.
    openEditSheetRef.element = openEditSheet
    // Set to true when the add view is dismissed and passed to the sheet as its close action;
    // CloseCategoryEditActionDelay receives it to reset after a delay.
    val closeCategoryAddAction = remember { mutableStateOf(false) }
    // Passed to the sheet as showBlackTop; nothing in this composable writes it.
    val sheetState = remember { mutableStateOf(false) }
    LazyColumn (
        modifier = Modifier.fillMaxSize(),
        state = lazyListState,
    ) {
        // Each row builder is called with its arguments, and the function it returns is then
        // invoked with the item scope and an index.
        item {
            // 显示在月视图顶部
            CategoryEditTipsItem(
                showMonthSummaryOnTopDefaultText,
                context,
                viewModel = viewModel,
                myShowTop
            )(this, 0)
        }
        item {
            // 默认标题设置
            CategoryEditDefaultItem(
                myDefaultName,
                myChooseTypeId,
                viewModel = viewModel,
                showCategorySheet = openEditSheetRef
            )(this, 1)
        }

        // Keying by item.id lets a dragged row keep its identity while the list reorders;
        // LazyColumn throws if two items share an id.
        itemsIndexed(
            thisList.value,
            key = { _, item -> item.id }
        ) { index, item ->
            ItemsIndexedItem(
                thisList.value,
                thisList,
                reorderableLazyListState,
                viewModel = viewModel,
                chooseTypeIdState = myChooseTypeId,
                showCategorySheet = openEditSheetRef,
                coroutineScope = coroutineScope,
                deleteIdState = thisId,
                showConfirmDialogState = isShowConfirmDialog
            )(this, index)
        }

        // Index 0 is passed here just as for the first fixed row.
        item {
            // 底部增加类别/注意项
            CategoryEditItemsHeader(context, thisList)(this, 0)
        }
    }

    // 删除确认
    if (isShowConfirmDialog.value) {
        val title = stringResource(R.string.confirmDelete)
        val text = if (Utils.isChineseLocale(context)) "此操作将会删除该分类下的所有数据！" else "All related data will also be deleted!"
        // If the deleted category is the default title, the stored type id is first reset to
        // daily_summary, then DeleteItem is sent with a flag telling whether the deleted id was
        // that default.
        MyAlertDialog(
            onDismissRequest = {
                isShowConfirmDialog.value = false
            },
            confirmButton = stringResource(R.string.yes),
            onConfirmButtonClick = {
                if(thisId.value == myChooseTypeId.value){
                    // 如果是正在删除的这个被设置为默认标题了，干掉
                    AppSettings.setMonthSummaryTypeId(
                        context = context,  // 语境
                        typeId = "daily_summary",    // 每日反思这个肯定会有，默认使用这个
                    )
                }
                // 开始删除选中项
                viewModel.onEvent(SummaryTypeEvent.DeleteItem(
                    thisId.value,
                    thisId.value == myChooseTypeId.value
                ))
                isShowConfirmDialog.value = false
            },
            onDissButtonClick = {
                isShowConfirmDialog.value = false   // 点击关闭就进行关闭
            },
            title = title,
            text = text,
        )
    }
    // The sheet content exists only while openEditSheet is true; FullScreenBottomSheet receives
    // that same state object.
    if(openEditSheet.value){
        FullScreenBottomSheet(
            title = stringResource(R.string.edit),
            showBottomSheet = openEditSheet,
            showBlackTop = sheetState,
            onCloseAction = closeCategoryAddAction.value,
        ) {
            // Closing goes through closeAction on the sheet instead of clearing openEditSheet
            // directly. The flag is set before the delayed reset runs in the coroutine.
            CategoryAddView(
                viewModel = viewModel,
                onDismiss = {
                    closeCategoryAddAction.value = true
                    coroutineScope.launch {
                        // 关闭编辑界面
                        CloseCategoryEditActionDelay(closeCategoryAddAction).execute()
                    }
                }
            )
        }
    }
}

/**
 * Trailing controls appear after the text in the order switch, check mark, reorder icon, each only
 * when its flag is set. Click and long click both go through combinedClickable with the current
 * indication.
 */
@Composable
fun CategoryEditItem(
    text: String,
    showSwitch: Boolean = false,
    showCheck: Boolean = false,
    checked: Boolean = false,
    modifier: Modifier = Modifier,
    showReorder: Boolean = false,
    onClick: () -> Unit = {},
    onLongClick: () -> Unit = {},
    onCheckedChange: (Boolean) -> Unit = {}
) {
    // Horizontal padding is always 16dp; vertical padding is 3dp for rows showing a switch and
    // 16dp otherwise.
    Row(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.MainBgColor)
            .combinedClickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = LocalIndication.current,
                onLongClick = { onLongClick() },
                onClick = { onClick() },
            )
            .padding(
                horizontal = 16.dp
            )
            .padding(
                vertical = if(showSwitch) 3.dp else 16.dp
            )
        ,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // weight(1f) gives the text all width left after the trailing controls, pushing those
        // controls to the end of the row.
        Text(
            text = text,
            modifier = Modifier
                .weight(1f),
            color = MaterialTheme.colorScheme.FontMainColor,
            fontSize = 15.3.sp,
            fontWeight = ConstantsBase.bujoBlod,
            lineHeight = 15.3.sp,
        )
        // 默认是否设置为月视图顶部显示
        if(showSwitch){
            // checked and onCheckedChange pass straight through; the row keeps no toggle state of
            // its own.
            MySwitch(
                checked = checked,
                onCheckedChange = onCheckedChange
            )
        }
        if(showCheck){
            // 对号
            Icon(
                imageVector = Icons.Filled.Check,
                contentDescription = "check",
                modifier = Modifier.size(16.dp),
                tint = MaterialTheme.colorScheme.FontMainColor
            )
        }
        // Only this icon receives the caller's modifier; the row builds its own.
        if(showReorder){
            Spacer(modifier = Modifier.width(10.dp))
            // 拖拽标志
            Icon(
                imageVector = Icons.Filled.Reorder,
                contentDescription = "sort",
                modifier = modifier.size(16.dp),
                tint = MaterialTheme.colorScheme.FontMainColor
            )
        }
    }
}
