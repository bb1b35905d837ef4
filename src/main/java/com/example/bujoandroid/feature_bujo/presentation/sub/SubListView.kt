/*
 * Shows the child entries of one bullet as a reorderable list with a header row and an add footer,
 * and hosts the sheets for entering an entry, buying pro and confirming a delete. SubListView
 * reads SubListViewModel state, sends SubListEvent values for loading, editing, sorting and
 * deleting, and hands a save/sort title button to its parent through onProvideAction.
 * AddSubItemView draws each row. A long press opens a menu whose titles come from getActionList
 * and whose clicks are routed by onMyDropdownMenuClick; both functions test type and is_finish the
 * same way, so titles and actions line up by index. AddSubItemInputView edits the view model's
 * draft fields, submits AddItem and can link a parent entry through a full-screen chooser.
 */
package com.example.bujoandroid.feature_bujo.presentation.sub

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material.icons.filled.CheckBox
import androidx.compose.material.icons.filled.DeleteOutline
import androidx.compose.material.icons.filled.DragIndicator
import androidx.compose.material.icons.filled.Reorder
import androidx.compose.material.icons.outlined.DisabledByDefault
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.example.bujoandroid.R
import com.example.bujoandroid.core.components.BaseInputView
import com.example.bujoandroid.core.components.FixedFontModalBottomSheet
import com.example.bujoandroid.core.components.FullScreenBottomSheet
import com.example.bujoandroid.core.components.MyAlertDialog
import com.example.bujoandroid.core.components.MySwitch
import com.example.bujoandroid.core.components.menu.MyDropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import com.example.bujoandroid.core.util.ConstantsBase
import com.example.bujoandroid.core.util.Font.FontManager
import com.example.bujoandroid.core.util.Font.bodySizeFixed
import com.example.bujoandroid.core.util.Font.eventSizeFixedDp
import com.example.bujoandroid.core.util.Font.titleSizeFixed
import com.example.bujoandroid.core.util.Font.titleSizeFixedDp
import com.example.bujoandroid.core.util.NavTitleBtnAction
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.feature_bujo.data.model.Bullet_task_link
import com.example.bujoandroid.feature_bujo.presentation.User.buy.ProBuyView
import com.example.bujoandroid.feature_bujo.presentation.tabView.components.RadioBox
import com.example.bujoandroid.feature_bujo.presentation.tabView.components.chooseFather.ChooseFatherView
import com.example.bujoandroid.ui.theme.FontMainColor
import com.example.bujoandroid.ui.theme.FontSecondColor
import com.example.bujoandroid.ui.theme.FontThridColor
import com.example.bujoandroid.ui.theme.LineColor
import com.example.bujoandroid.ui.theme.MainBgColor
import com.example.bujoandroid.ui.theme.MainColor
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.rememberReorderableLazyListState

/**
 * An empty bulletId means the list is not loaded by id: the view model gets InitNoBulletId and
 * every list change is passed up through onListChange. A non-empty id loads the list with
 * GetDataByBulletID. The view model defaults to the instance Hilt provides for this screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SubListView(
    bulletId: String = "",
    bulletName: String = "",
    navController: NavHostController,
    onListChange: (List<Bullet_task_link>) -> Unit = {},
    onProvideAction: (NavTitleBtnAction) -> Unit,
    viewModel: SubListViewModel = hiltViewModel()
)  {
    val state = viewModel.state.value
    val context = LocalContext.current
    val fontManager = FontManager.getInstance(context)
    // needPOP shows the purchase sheet. Long presses from non-pro users set it, and it is also
    // handed to the footer content inside a Ref box.
    var needPOP = remember { mutableStateOf(false) }
    var isProBuyClosed = remember { mutableStateOf(false) }
    val proBuySheetClosed = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // 添加子项弹窗
    val showAddSubItemInputView = remember { mutableStateOf(false)  }
    // skipPartiallyExpanded = true opens the input sheet straight to full height with no half-open
    // stop. The same state goes into AddSubItemInputView, which focuses the text field once the
    // sheet is visible.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    //操作按钮开关
    val isSort = remember { mutableStateOf(false) }
    // The strings are resolved here because stringResource is composable and cannot be called
    // inside the effect or the click lambda below.
    val textSave = stringResource(R.string.save)
    val textSort = stringResource(R.string.sort)
    // This runs again each time isSort flips, so the title button switches between save and sort.
    // Its click toggles isSort, which triggers this effect again. Leaving sort mode saves the
    // order.
    LaunchedEffect(isSort.value){
        onProvideAction(
            NavTitleBtnAction(
                label1 = if (isSort.value) textSave else textSort,
                onClick1 = {
                    if (isSort.value) SubListViewOnSortEnd(viewModel)()
                    isSort.value = !isSort.value
                },
                label2 = "",
                onClick2 = {}
            )
        )
    }
    //初始化列表
    LaunchedEffect(bulletId) {
        // The effect is keyed on bulletId, so it runs on first composition and again whenever the
        // caller passes a different id.
        if (bulletId.isNotEmpty()) {
            viewModel.onEvent(SubListEvent.GetDataByBulletID(bulletId, bulletName))
        }else{
            viewModel.onEvent(SubListEvent.InitNoBulletId)
        }
    }
    //递送 数据给 父页面
    LaunchedEffect(state.subList){
        // The effect runs whenever state.subList changes to a list that is not equal to the
        // previous one, and also on first composition. The parent is only fed when it owns the
        // list, which is when no bulletId is given.
        if(bulletId.isEmpty()) {
            onListChange(state.subList)
        }
    }

    // isProState is kept as a State so it can be passed to the footer. The isPro delegate is read
    // inside onLongClick, so it gives the value current at the moment of the press.
    val isProState = viewModel.isPro.collectAsState()
    val isPro by isProState

    val lazyListState = rememberLazyListState()

    // The callback sends OnSort with the moved list on every step of a drag, and saveSortedList
    // runs when the drag stops. Example: with a header at lazy index 0, dragging the third entry
    // (lazy index 3) onto the first entry (lazy index 1) gives fromIndex 2 and toIndex 0, so the
    // item is removed at 2 and inserted at 0. A move from or onto the header gives -1 and is
    // skipped.
    val reorderableState = rememberReorderableLazyListState(lazyListState) { from, to ->
        // 减去列表头部的 1 项
        val fromIndex = from.index - 1
        val toIndex = to.index - 1
        val mutableList = state.subList.toMutableList()

        if (fromIndex >= 0 && fromIndex < mutableList.size && toIndex >= 0 && toIndex <= mutableList.size) {
            val item = mutableList.removeAt(fromIndex)
            mutableList.add(toIndex, item)
            // 保存新的顺序
            viewModel.onEvent(SubListEvent.OnSort(mutableList))
        }
    }
    // The state objects are kept apart from their delegated vars so that onMyDropdownMenuClick can
    // write them. Setting them there opens the delete dialog below with the chosen id.
    val showDeleteState = remember { mutableStateOf(false) }
    var showDelete by showDeleteState
    val toDeleteIDState = remember { mutableStateOf("") }
    var toDeleteID by toDeleteIDState

    // rowIcons and rowActions have two entries to match the two-title case of getActionList;
    // delIcons and delActions have one entry for the delete-only case. All four are wrapped in Ref
    // boxes and passed with actionIndex to SubListViewActionItem.
    val rowIcons = listOf(
        Icons.Outlined.DisabledByDefault,
        Icons.Filled.DeleteOutline
    )
    val delIcons = listOf(
        Icons.Filled.DeleteOutline
    )
    val rowActions = listOf("cancelTask", "delete")
    val delActions = listOf("delete")

    // The local wrapper binds the screen's view model and dialog state, so menu clicks only pass
    // the item and the index. Its five-argument call reaches the top-level onMyDropdownMenuClick.
    fun onMyDropdownMenuClick(item: Bullet_task_link, actionIndex: Int) {
        onMyDropdownMenuClick(viewModel, toDeleteIDState, showDeleteState, item, actionIndex)
    }

    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier.fillMaxSize()
    ) {
        // While loading, no list is drawn, but the sheets and the dialog below can still show.
        if(!state.isLoading) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = lazyListState
            ) {
                // The single header item takes lazy index 0, which is why the reorder callback
                // shifts both indexes down by one.
                items(1) {
                    SubListViewItemHeader(state = state, fontManager = fontManager)
                }
                // key = item.id gives each row a stable identity that ReorderableItem matches with
                // the same key. Ids must be unique within subList, because LazyColumn rejects
                // duplicate keys.
                itemsIndexed(state.subList, key = { _, item -> item.id }) { index, item ->
                    ReorderableItem(reorderableState, key = item.id) { isDragging ->
                        var showMenu by remember { mutableStateOf(false) }
                        //选项cell
                        AddSubItemView(
                            item = item,
                            isReorderable = isSort.value,
                            navController = navController,
                            // The order is saved each time a drag stops.
                            modifier = Modifier.draggableHandle(
                                onDragStopped = { viewModel.saveSortedList() }
                            ),
                            onTaskClick = {
                                viewModel.onItemClick(item)
                            },
                            onClick = {
                                if (item.type.toInt() != 1) {
                                    // Entries of any type other than 1 open the input sheet filled
                                    // by OnEdit. Type 1 entries go to onItemClick instead, the
                                    // same call a tap on a task icon makes.
                                    viewModel.onEvent(SubListEvent.OnEdit(item))
                                    showAddSubItemInputView.value = true
                                }else{
                                    viewModel.onItemClick(item)
                                }
                            },
                            onLongClick = {
                                if(isPro){
                                    // Only pro users get the action menu; everyone else is sent to
                                    // the purchase sheet.
                                    showMenu = true
                                }else{
                                    scope.launch {
                                        needPOP.value = true
                                    }
                                }
                            },
                            vector = if(isDragging) Icons.Filled.DragIndicator else null,
                            color = if(isDragging) MaterialTheme.colorScheme.LineColor else null,
                            title = if(isDragging) { item.task_name + "\n" } else null,
                            strikeThrough = if(isDragging) false else null,
                        )
                        //修改和删除操作 相关颜色 要考虑 type
                        MyDropdownMenu(
                            expanded = showMenu,
                            onDismissRequest = { showMenu = false },
                        ) {
                            // Type 1 rows take rowIcons/rowActions, others delIcons/delActions.
                            getActionList(item).forEachIndexed { actionIndex, titleRes ->
                                DropdownMenuItem(
                                    text = {
                                        SubListViewActionItem(
                                            item,
                                            Ref.ObjectRef<List<ImageVector>>().apply { element = rowIcons },
                                            actionIndex,
                                            Ref.ObjectRef<List<ImageVector>>().apply { element = delIcons },
                                            Ref.ObjectRef<List<String>>().apply { element = rowActions },
                                            Ref.ObjectRef<List<String>>().apply { element = delActions },
                                            titleRes
                                        )()
                                    },
                                    onClick = {
                                        showMenu = false
                                        onMyDropdownMenuClick(item, actionIndex)
                                    }
                                )
                            }
                        }
                    }
                }
                // The footer: pro users get a fresh input sheet, everyone else gets the purchase
                // sheet.
                items(1) { index ->
                    SubListAddItemContent(
                        navController,
                        viewModel,
                        showAddSubItemInputView,
                        Ref.ObjectRef<MutableState<Boolean>>().apply { element = needPOP },
                        isProState
                    )(this, index)
                }
            }
        }
        // The sheet stays in composition while the flag is true. A dismiss gesture clears the flag
        // directly, without waiting for an animation.
        if (showAddSubItemInputView.value) {
            FixedFontModalBottomSheet(
                onDismissRequest = { showAddSubItemInputView.value = false },
                sheetState = sheetState,
                null
            ) {
                AddSubItemInputView(
                    modifier = Modifier
                        .padding(vertical = 16.dp)
                        .align(Alignment.CenterHorizontally)
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    sheetState = sheetState,
                    onClose = {
                        scope.launch {
                            // onClose animates the hide first. The sheet is only removed from
                            // composition if it actually ended hidden, so an interrupted hide
                            // leaves it open.
                            sheetState.hide()
                        }.invokeOnCompletion {
                            if (!sheetState.isVisible) {
                                showAddSubItemInputView.value = false
                            }
                        }
                    },
                    viewModel = viewModel
                )
            }
        }

        //pro购买
        if (needPOP.value) {
            // The purchase sheet shows while needPOP is true. Its closing is driven by
            // isProBuyClosed through onCloseAction.
            FullScreenBottomSheet(
                title = "Bujo Pro",
                showBottomSheet = needPOP,
                showBlackTop = proBuySheetClosed,
                onCloseAction = isProBuyClosed.value,
            ) {
                // Setting the flag starts the closing animation through onCloseAction.
                // closeProBuyAfterDelay clears the same flag.
                ProBuyView(onDismiss = {
                    isProBuyClosed.value = true
                    scope.launch {
                        closeProBuyAfterDelay(Ref.ObjectRef<MutableState<Boolean>>().apply { element = isProBuyClosed })
                    }
                })
            }
        }

        //删除
        if (showDelete) {
            // Confirming sends OnDelete with the id that onMyDropdownMenuClick stored. Confirm,
            // cancel and outside dismissal all hide the dialog.
            MyAlertDialog(
                onDismissRequest = {
                    showDelete = false
                },
                onConfirmButtonClick = {
                    viewModel.onEvent(
                        SubListEvent.OnDelete(
                            toDeleteID,
                        )
                    )
                    showDelete = false
                },
                onDissButtonClick = { showDelete = false },
                title = stringResource(R.string.confirmDelete),
                text = stringResource(R.string.confirmDeleteDis),
                confirmButton = stringResource(R.string.yes)
            )
        }
    }
}

/**
 * One list row. The nullable vector, color, title and strikeThrough parameters override the values
 * Utils derives from the item. SubListView sets all four while a row is being dragged, so the
 * dragged row shows a drag icon in the line color, has no strike-through and gets an extra blank
 * line in its title.
 */
@Composable
//展示样式
fun AddSubItemView(
    item: Bullet_task_link,
    isReorderable: Boolean = false,
    navController: NavHostController,
    modifier: Modifier = Modifier,
    vector: ImageVector? = null,
    color: Color? = null,
    title: String? = null,
    strikeThrough: Boolean? = null,
    onClick: () -> Unit = {},
    onLongClick: () -> Unit = {},
    onTaskClick: () -> Unit = {},
) {
    // The name from Utils decides two things below: only "Task" and "TaskCheck" forward an icon
    // tap to onTaskClick, and only "Event" uses the event icon size.
    val name = Utils.getSubItemIconName(item)

    val icon: ImageVector = vector ?: Utils.getSubBulletIcon(item)
    val subItemIconColor = Utils.getSubItemIconColor(item)
    val iconColor: Color = color ?: subItemIconColor

    // A non-null strikeThrough wins; null falls back to the rule Utils derives from the item.
    val isShowLine:Boolean = strikeThrough ?: Utils.isSubItemShowLine(item)

    val context = LocalContext.current
    val fontManager = FontManager.getInstance(context)
    // 待办事件信息
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .combinedClickable(
                    onClick = onClick,
                    onLongClick = onLongClick,
                    indication = LocalIndication.current,
                    interactionSource = remember { MutableInteractionSource() }
                )
                .height(IntrinsicSize.Min)
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.MainBgColor)
                .padding(vertical = 16.dp),
            verticalAlignment = Alignment.Top
        ) {
            Box(
                modifier = Modifier
                    .padding(start = 2.dp)
                    .width(42.dp)
                    .height(titleSizeFixedDp(fontManager) + 1.dp)
                    .alignBy { measured -> measured.measuredHeight - 8 }
                    .clickable(
                        onClick = {
                            if(name == "Task" || name == "TaskCheck") {
                                onTaskClick()
                            }
                        },
                        indication = null,
                        interactionSource = remember { MutableInteractionSource() }
                    ),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = icon,
                    modifier = Modifier
                        .size(
                            if (name == "Event") eventSizeFixedDp(fontManager) else titleSizeFixedDp(
                                fontManager
                            ) + 1.dp
                        ),
                    contentDescription = title ?: name,
                    tint = iconColor
                )
            }

            // The title override exists so the dragged copy can carry the extra newline while the
            // stored task_name stays unchanged.
            val safeTitle = title ?: item.task_name
            // An explicit color overrides both the icon and the text. Otherwise struck-through
            // entries use the third font color. The default is read even when a color is given: a
            // composable read skipped by `?:` rebuilds the nodes below it, ending a handle drag.
            val textColor = when {
                isShowLine -> MaterialTheme.colorScheme.FontThridColor
                else -> MaterialTheme.colorScheme.FontMainColor
            }
            val safeTextColor = color ?: textColor

            Text(
                modifier = Modifier
                    .weight(1f)
                    .alignBy(FirstBaseline),
                text = safeTitle,
                fontSize = titleSizeFixed(fontManager), // Adjust the font size as needed
                color = safeTextColor, // Adjust color as needed
                fontWeight = ConstantsBase.bujoBlod,
                style = if(isShowLine) {
                    // The line-through style follows the same isShowLine flag that picks the third
                    // font color.
                    TextStyle(textDecoration = TextDecoration.LineThrough)
                }else{
                    TextStyle.Default
                }
            )
            //如果有关联
            if (item.link_bullet_id.isNotEmpty()){
                Spacer(modifier = Modifier.width(2.dp))
                Icon(
                    imageVector = Icons.Filled.AttachFile,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.MainColor,
                    modifier = Modifier
                        .alignBy { measured -> measured.measuredHeight - 8 }
                        .size(titleSizeFixedDp(fontManager) + 1.dp)
                        .rotate(45f) // 旋转 45 度
                )
            }
            // The caller's modifier, which carries draggableHandle from SubListView, is applied
            // only to this icon. A drag can therefore start only from the handle, and the handle
            // exists only in sort mode. Otherwise a 16 dp spacer matches the handle's end padding.
            if (isReorderable) {
                Spacer(modifier = Modifier.width(8.dp))
                Icon(
                    imageVector = Icons.Filled.Reorder,
                    contentDescription = "Reorder",
                    modifier = modifier
                        .alignBy { measured -> measured.measuredHeight - 8 }
                        .padding(end = 16.dp)
                        .size((titleSizeFixedDp(fontManager) + 1.dp)), // 设置适当的大小
                    tint = MaterialTheme.colorScheme.MainColor // 设置合适的颜色
                )
            }else{
                Spacer(modifier = Modifier.width(16.dp))
            }
        }
        // The divider is indented 16 dp on each side and sits under the clickable row, outside its
        // padding.
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 16.dp),
            color = MaterialTheme.colorScheme.LineColor
        )
    }

}

//填写弹窗
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddSubItemInputView(
    modifier: Modifier = Modifier,
    sheetState: SheetState,
    onClose: () -> Unit,
    viewModel: SubListViewModel
) {
    // Form for a new or edited entry. Every field lives in the view model state and each change
    // goes out as a SubListEvent, so this composable keeps only focus, sheet and picker flags. The
    // focus requester is shared with BaseInputView so the field can take focus when the sheet
    // shows.
    val focusRequester = remember { FocusRequester() }
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    val subState = viewModel.state.value
    val context = LocalContext.current
    val fontManager = FontManager.getInstance(context)
    // Resolved here because the onDone lambda cannot call stringResource.
    val textErrorTopic = stringResource(R.string.titleCantEmpty)
    // 状态用于显示 "父" 的选择弹窗
    val needChooseFatherSheet = remember { mutableStateOf(false) }
    // needFatherPOP starts the closing animation of the parent chooser through onCloseAction, in
    // the same way isProBuyClosed works for the purchase sheet.
    val needFatherPOP = remember { mutableStateOf(false) }
    // The chooser's filters start at type 1 and the current time. Both are passed to
    // ChooseFatherView and, inside Ref boxes, to the trailing picker.
    val selectedType    = remember { mutableStateOf(1) }
    val selectedDate    = remember { mutableStateOf(Utils.getNow()) }
    // 选择父级弹窗的关闭状态
    val fatherSheetClosed = remember { mutableStateOf(false) }
    val scopeSubView = rememberCoroutineScope()

    // "titleCantEmpty" returns the given success text unchanged, "addSuss" returns a fixed message
    // in Chinese or English depending on Utils.isChineseLocale, and any other tip returns an empty
    // string.
    fun getToastText(context: Context, success: String, tip: String): String {
        val isChina = Utils.isChineseLocale(context)
        return when(tip){
            "titleCantEmpty" -> success
            "addSuss" -> {
                if (isChina){
                    "操作成功"
                }else{
                    "Successfully."
                }
            }
            else -> ""
        }
    }

    val toastMessage = viewModel.state.value.toastMessage
    // The effect is keyed on currentValue, so it runs each time the sheet settles into a new
    // value. It focuses the field and raises the keyboard only once the sheet is visible.
    LaunchedEffect(sheetState.currentValue) {
        if (sheetState.isVisible) {
            focusRequester.requestFocus()
            softwareKeyboardController?.show()
        }
    }
    // The effect runs on first composition and each time the chooser closes. After a 50 ms wait it
    // shows the keyboard again, because the full-screen chooser covered the field.
    LaunchedEffect(needChooseFatherSheet.value) {
        if (!needChooseFatherSheet.value) {
            delay(50)
            softwareKeyboardController?.show()
        }
    }
    Column(modifier = modifier) {
        // RadioBox receives isEdit as true whenever an entry is being edited rather than created.
        RadioBox(
            type = subState.type,
            isEdit = subState.editItem != null,
            onTypeChange = {
                viewModel.onEvent(SubListEvent.ChangeType(it))
            },
        )
        Spacer(modifier = Modifier.height(16.dp))
        BaseInputView(
            title = subState.taskName,
            requester = focusRequester,
            placeholder = stringResource(id = R.string.addSubEntry),
            onTitleValueChange = {
                viewModel.onEvent(SubListEvent.TitleValueChange(it))
            },
            onDone = {
                if (subState.taskName.text.isEmpty()) {
                    Toast.makeText(context, textErrorTopic, Toast.LENGTH_SHORT).show()
                } else {
                    viewModel.onEvent(SubListEvent.AddItem)
                    if (!subState.isContinuously){
                        //关闭弹窗
                        onClose()
                    }
                }
            })
        Spacer(modifier = Modifier.height(2.dp))
        Row(
            horizontalArrangement = Arrangement.spacedBy(3.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 图标作为"重要"复选框
            Icon(
                imageVector = if (subState.is_important.toInt() == 0) ConstantsBase.taskIcon else Icons.Filled.CheckBox,
                contentDescription = "checkbox",
                modifier = Modifier
                    .size(titleSizeFixed(fontManager).value.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { viewModel.onEvent(SubListEvent.IsImportantChange) },
                    ),
                tint = MaterialTheme.colorScheme.FontSecondColor
            )

            Text(
                modifier = Modifier
                    .weight(1f)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { viewModel.onEvent(SubListEvent.IsImportantChange) },
                    ),
                text = stringResource(id = R.string.isImportant),
                fontSize = bodySizeFixed(fontManager),
                color = MaterialTheme.colorScheme.FontSecondColor,
                lineHeight = bodySizeFixed(fontManager),
            )
            // The continuous-add switch is offered only for new entries. In edit mode an invisible
            // switch with a no-op handler keeps the row the same height and layout.
            if(subState.editItem == null){
                Text(
                    text = stringResource(id = R.string.addContinuously),
                    fontSize = bodySizeFixed(fontManager),
                    color = MaterialTheme.colorScheme.FontSecondColor,
                    lineHeight = bodySizeFixed(fontManager)
                )
                MySwitch(
                    checked = subState.isContinuously,
                    modifier = Modifier.background(Color.Transparent),
                    onCheckedChange = { viewModel.onEvent(SubListEvent.ContinuouslyChange) }
                )
            }else{
                MySwitch(
                    modifier = Modifier.alpha(0f),
                    checked = subState.isContinuously,
                    onCheckedChange = { }
                )
            }
        }
        Spacer(modifier = Modifier.height(2.dp))
        // 水平线
        HorizontalDivider(
            color = MaterialTheme.colorScheme.LineColor
        )

        Spacer(modifier = Modifier.height(16.dp))

        // 关联父级
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(3.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Tapping the tilted clip icon opens the parent chooser sheet below.
            Icon(
                imageVector = Icons.Filled.AttachFile,
                contentDescription = "Attachment",
                tint = MaterialTheme.colorScheme.MainColor,
                modifier = Modifier
                    .alignBy(FirstBaseline)
                    .size(titleSizeFixed(fontManager).value.dp + 3.dp)
                    .rotate(45f)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // 在这里定义要在点击时执行的逻辑
                        needChooseFatherSheet.value = true
                    }
            )
            // A linked parent's name appears next to the clip, and tapping the name sends
            // LinkDelete to remove the link.
            if (subState.link_bullet_name.isNotEmpty()){
                Text(
                    modifier = Modifier
                        .alignBy(FirstBaseline)
                        .clickable {   viewModel.onEvent(SubListEvent.LinkDelete) },
                    text = subState.link_bullet_name,
                    fontSize = titleSizeFixed(fontManager),
                    color = MaterialTheme.colorScheme.FontMainColor,
                    fontWeight = ConstantsBase.bujoBlod,
                    lineHeight = titleSizeFixed(fontManager)
                )
            }
        }
    }

    // The chooser shows while needChooseFatherSheet is true, and that same state is handed to the
    // sheet as its show flag.
    if (needChooseFatherSheet.value) {
        FullScreenBottomSheet(
            title = stringResource(id = R.string.add_coll),
            showBottomSheet = needChooseFatherSheet,
            showBlackTop = fatherSheetClosed,
            onCloseAction = needFatherPOP.value,
            trailingIcon = {
                AddSubItemInputViewTimeChoose(
                    Ref.ObjectRef<MutableState<Int>>().apply { element = selectedType },
                    Ref.ObjectRef<MutableState<Long>>().apply { element = selectedDate }
                )(this)
            }
        ) {
            // onChoose stores the chosen parent through LinkChoose, then sets needFatherPOP to
            // start the closing animation. AddSubItemInputViewCloseDelay receives that flag boxed
            // in a Ref.
            ChooseFatherView(selectedType.value,
                selectedDate.value,
                onChoose = {   id, taskName ->
                    viewModel.onEvent(SubListEvent.LinkChoose(id,taskName))
                    // 保存到new数据，关闭
                    needFatherPOP.value = true
                    scopeSubView.launch {
                        AddSubItemInputViewCloseDelay(
                            Ref.ObjectRef<MutableState<Boolean>>().apply { element = needFatherPOP }
                        )()
                    }
            })
        }
    }
}

/**
 * Builds the menu titles for a row. Example: type 1, is_finish 0 and is_quit 1 gives resume and
 * delete; type 1, is_finish 0 and any other is_quit gives cancel and delete; every other entry
 * gets delete only. The order must match the index routing in onMyDropdownMenuClick.
 */
fun getActionList(item: Bullet_task_link): List<Int> {
    // type 为 1 且 is_finish 为 0 时正常展示任务操作
    return if (item.type.toInt() == 1 && item.is_finish.toInt() == 0
    ) {
        if (item.is_quit.toInt() == 1){
            //放弃的任务
            listOf(R.string.resumeTask,R.string.delete)
        }else{
            //正常的任务
            listOf(R.string.cancelTask,R.string.delete)
        }
    } else{
        listOf(R.string.delete)
    }
}

/**
 * Deletes are never sent from here: the function only stores the id and opens the confirmation,
 * and SubListView's dialog sends OnDelete. Example: a delete-only menu clicked at index 0 falls to
 * the else branch and asks for confirmation, while a two-title menu clicked at index 1 also asks
 * for confirmation.
 */
fun onMyDropdownMenuClick(
    viewModel: SubListViewModel,
    actionItemId: MutableState<String>,
    showConfirmDialog: MutableState<Boolean>,
    item: Bullet_task_link,
    actionIndex: Int
) {
    // For unfinished type 1 entries, index 0 always sends OnCancelTask, whether the title shown
    // was cancel or resume. Any other index, and any other entry, goes to the delete confirmation.
    if (item.type.toInt() == 1 && item.is_finish.toInt() == 0) {
        if (actionIndex == 0) {
            // 为 0 时走取消任务的逻辑
            viewModel.onEvent(SubListEvent.OnCancelTask(item.id))
        } else {
            actionItemId.value = item.id
            showConfirmDialog.value = true
        }
    } else {
        // 类型不是 1 时直接走删除逻辑
        actionItemId.value = item.id
        showConfirmDialog.value = true
    }
}
