/*
 * Renders the control for picking which category type the month summary shows, in two looks: a
 * round "more" button or a pill that shows the chosen type's name. Both looks open the same
 * dropdown, which lists two fixed actions (add type, edit and settings) followed by one entry per
 * type in the view model's state list. The dropdown and the screens it launches share one
 * SummaryTypeViewModel, so the add and edit sheets work on the same list and chosen id that the
 * pill reads. Each full-screen sheet (Pro purchase, add, edit) is shown while its own Boolean
 * state is true. Each sheet also has a second flag that is held true for 500 ms and then reset,
 * and that flag is passed to the sheet as its close action.
 */
package com.example.bujoandroid.feature_bujo.presentation.monthSummary.type

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.material.icons.filled.UnfoldMore
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.example.bujoandroid.R
import com.example.bujoandroid.core.components.FullScreenBottomSheet
import com.example.bujoandroid.core.components.menu.MyDropdownMenu
import com.example.bujoandroid.feature_bujo.presentation.User.buy.ProBuyView
import com.example.bujoandroid.feature_bujo.presentation.monthSummary.type.components.CategoryAddView
import com.example.bujoandroid.feature_bujo.presentation.monthSummary.type.components.CategoryEditView
import com.example.bujoandroid.ui.theme.FontMainColor
import com.example.bujoandroid.ui.theme.FontThridColor
import com.example.bujoandroid.ui.theme.OldBgColor
import com.example.bujoandroid.ui.theme.phoneTabViewBg
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Picks the look from summaryType. Only the value 1 gives the round button; any other value,
 * including the default 2, gives the pill. The same model and showBlackTop state are passed to
 * whichever look is chosen.
 */
@Composable
fun SummaryTypeView(
    summaryType: Int = 2,
    modifier: Modifier = Modifier,
    showBlackTop: MutableState<Boolean>,
    model: SummaryTypeViewModel = hiltViewModel(),
){
    if (summaryType == 1) {
        SummaryTypeViewA(
            modifier = modifier,
            showBlackTop = showBlackTop,
            viewModel = model
        )
    } else {
        SummaryTypeViewB(
            viewModel = model,
            modifier = modifier,
            showBlackTop = showBlackTop
        )
    }
}

@Composable
fun SummaryTypeViewA(
    modifier: Modifier = Modifier,
    showBlackTop: MutableState<Boolean>,
    viewModel: SummaryTypeViewModel,
){
    // 點擊後才顯示
    val showMenu = remember { mutableStateOf(false) }
    // 訂閱
    val showProBuySheet = remember { mutableStateOf(false) }
    // Raised by ProBuyView's callback and passed to the sheet as onCloseAction. It drops back to
    // false after 500 ms, so it is false again the next time the sheet is composed.
    val closeProBuyChild = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = modifier
            .size(37.dp)
            .clip(CircleShape)
            .background(MaterialTheme.colorScheme.phoneTabViewBg)
            .clickable( // 水波紋設定
                interactionSource = interactionSource,
                indication = null
            ) {
                // Only opens the menu. Closing it is left to the dropdown's onDismissRequest, so
                // tapping the button while the menu is open does not toggle it.
                showMenu.value = true
            },
        contentAlignment = Alignment.Center
    ){
        Icon(imageVector = Icons.Default.MoreHoriz, contentDescription = null,
            modifier = Modifier.size(26.dp),
            tint = MaterialTheme.colorScheme.FontMainColor
        )
        // Sits inside the 37 dp circle, so the menu is anchored to the button. The −12 dp y offset
        // shifts it up by 12 dp.
        SummaryMyDropdownMenu(
            offset = DpOffset(0.dp, (-12).dp),
            expanded = showMenu.value,
            viewModel = viewModel,
            onDismissRequest = { showMenu.value = false },
            showBlackTop = showBlackTop,
            onProBuy = { showProBuySheet.value = true }
        )
    }
    // The Pro sheet is composed outside the Box, so its layout does not depend on the 37 dp
    // circle. It only comes into the composition after the menu's onProBuy callback runs.
    if(showProBuySheet.value){
        FullScreenBottomSheet(
            title = "Bujo Pro",
            showBottomSheet = showProBuySheet,// 開關
            showBlackTop = showBlackTop,
            onCloseAction = closeProBuyChild.value// 關閉 child sheet
        ){
            ProBuyView({ // 訂閱畫面
                closeProBuyChild.value = true
                // Runs in the composable's remembered scope, so the reset still happens if the
                // callback's caller goes away before the 500 ms pass.
                coroutineScope.launch {
                    delay(timeMillis = 500L)
                    closeProBuyChild.value = false
                }
            })
        }
    }
}

/**
 * Shows the chosen type's name as a pill. Tapping it sets showPopup, which switches the pill to
 * its open look and expands the dropdown in the same step.
 */
@Composable
fun SummaryTypeViewB(
    viewModel: SummaryTypeViewModel,
    modifier: Modifier = Modifier,
    showBlackTop: MutableState<Boolean>
){
    /**
     * 【需求】
     * 1. 這裡有個稍微複雜的排列, 互動複雜; 不點時, 顯示當前 Type, 點下去變選單面板.
     * 2. 選單面板, 上面有選項列表
     * 3. 選項列表, 最後有收起按鈕. 平常顯示當前type, 點開後顯示收起按鈕
     */

    val chooseTypeId: State<String> = viewModel.chooseTypeId.collectAsState()
    /** 訂閱 */
    val showProBuySheet = remember { mutableStateOf(false) }
    val closeProBuySheetChild = remember { mutableStateOf(false) }
    // May be null when no keyboard controller is present, hence the safe call when it is used
    // below.
    val toggleKeyboard = LocalSoftwareKeyboardController.current // 防止關閉sheet後, 鍵盤意外叫出
    val scope = rememberCoroutineScope()

    val showPopup = remember { mutableStateOf(false) }
    val viewModeState = viewModel.state.value
    // Keyed on the sheet flag, so it runs once on first composition (flag false) and again on
    // every change. Only the changes to false hide the keyboard.
    LaunchedEffect(showProBuySheet.value) {
        // 關閉sheet後, 鍵盤意外叫出. 所以這裡關閉後直接隱藏鍵盤.
        if(!showProBuySheet.value){
            // Launched in the remembered scope, not the effect's own scope. The 500 ms wait then
            // hide is therefore not cancelled if the flag flips again before it finishes.
            scope.launch {
                delay(500L)
                toggleKeyboard?.hide()
            }
        }
    }
    // A區域: 沒展開時顯示, B區域: 展開面板時顯示
    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
        // 選單位置
        if(showPopup.value){
            // The open look draws the same row as the closed look, but with the text and icon
            // fully transparent. The row keeps the pill's width and height, and the Close icon is
            // centred over it. This row has no click handler; the menu closes through its dismiss
            // callback.
            Box(modifier = Modifier, contentAlignment = Alignment.Center) { // B區域
                Row(modifier = modifier
                    .background(color = MaterialTheme.colorScheme.phoneTabViewBg,
                        shape = RoundedCornerShape(30.dp))
                    .border(width = 1.dp, color = MaterialTheme.colorScheme.FontThridColor,
                        shape = RoundedCornerShape(30.dp))
                    .padding(vertical = 2.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ){
                    Spacer(modifier = Modifier.width(9.dp))
                    // copy(0f) sets alpha to zero. The name still takes its space but is not
                    // visible.
                    Text(
                        text = getShowName(viewModeState, chooseTypeId),
                        color = MaterialTheme.colorScheme.FontMainColor.copy(0f),
                        fontSize = 14.3.sp,
                        lineHeight = 14.3.sp
                    )
                    Icon(imageVector = Icons.Default.UnfoldMore, contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = MaterialTheme.colorScheme.FontMainColor.copy(0f)
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                }
                Icon(imageVector = Icons.Default.Close, contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = MaterialTheme.colorScheme.FontMainColor
                )
            }
        }else{ //  A區域
            // Remembered only while the closed branch is in the composition. Opening the popup
            // drops it, and a fresh one is created when the pill closes.
            val interactionSource = remember { MutableInteractionSource() }
            Row(modifier = modifier
                .clickable( // 水波紋設定
                    interactionSource = interactionSource,
                    indication = null
                ) {
                    showPopup.value = true
                }
                .border(width = 1.dp, color = MaterialTheme.colorScheme.FontThridColor,
                    shape = RoundedCornerShape(30.dp))
                .padding(vertical = 2.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ){
                Spacer(modifier = Modifier.width(9.dp))
                Text(
                    text = getShowName(viewModeState, chooseTypeId),
                    color = MaterialTheme.colorScheme.FontMainColor,
                    fontSize = 14.3.sp,
                    lineHeight = 14.3.sp
                )
                Icon(imageVector = Icons.Default.UnfoldMore, contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = MaterialTheme.colorScheme.FontMainColor
                )
                Spacer(modifier = Modifier.width(4.dp))
            }
        }

        // fillParent is false here, while SummaryTypeViewA leaves the default true. The offset is
        // zero, so the menu opens at the pill's position inside the TopStart box.
        SummaryMyDropdownMenu(
            offset = DpOffset(0.dp, 0.dp),
            fillParent = false,
            expanded = showPopup.value,
            viewModel = viewModel,
            onDismissRequest = { showPopup.value = false },
            showBlackTop = showBlackTop,
            onProBuy = { showProBuySheet.value = true }
        )
    }
    // Same pattern as in SummaryTypeViewA: the close flag is raised for 500 ms from ProBuyView's
    // callback and then reset.
    if(showProBuySheet.value){
        FullScreenBottomSheet(
            title = "Bujo Pro",
            showBottomSheet = showProBuySheet,// 開關
            showBlackTop = showBlackTop,
            onCloseAction = closeProBuySheetChild.value// 關閉 child sheet
        ){
            ProBuyView({ // 訂閱畫面
                closeProBuySheetChild.value = true
                scope.launch {
                    delay(timeMillis = 500L)
                    closeProBuySheetChild.value = false
                }
            })
        }
    }
}

/** 取得名稱 */
private fun getShowName(state: SummaryTypeState, chooseTypeId: State<String>): String{
    // Matches the chosen id against the state list. It returns an empty string when no type has
    // that id, for example before the list loads or after the chosen type is removed, so the pill
    // shows no name.
    return state.list.find { it.id == chooseTypeId.value }?.name ?: ""
}

/**
 * Builds the menu's labels and icons, composes the item list inside MyDropdownMenu, and then
 * composes the add and edit sheets after it. Those sheets are driven by flags that the items
 * receive.
 */
@Composable
fun SummaryMyDropdownMenu(
    offset: DpOffset,
    fillParent: Boolean = true,
    expanded: Boolean,
    viewModel: SummaryTypeViewModel,
    onDismissRequest: () -> Unit,
    showBlackTop: MutableState<Boolean>,
    onProBuy: () -> Unit = {}
){
    // The two fixed actions always come first. getIndex relies on there being exactly two when it
    // offsets a type's position.
    val baseList: List<String> = listOf(
        stringResource(R.string.addType), stringResource(R.string.editAndSetting)
    )
    val baseIcons: List<ImageVector> = listOf(
        Icons.Default.Add, Icons.Default.Edit
    )
    // Remembered once with only the two base entries. Type names are appended by the effect below,
    // so on the first frame the menu has just the two actions.
    val actionListIds: MutableState<List<String>> = remember {mutableStateOf(baseList)}
    val actionIconList: MutableState<List<ImageVector>> = remember {mutableStateOf(baseIcons)}
    val coroutineScope: CoroutineScope = rememberCoroutineScope()
    // viewModel
    val viewModeState = viewModel.state.value // 狀態
    val isPro: State<Boolean> = viewModel.isPro.collectAsState()
    val chooseTypeId: State<String> = viewModel.chooseTypeId.collectAsState()
    val monthSummaryDefaultName = viewModel.monthSummaryDefaultName.collectAsState()
    // 新增選單
    val showCategoryAdd = remember{ mutableStateOf(false) }
    val closeCategoryAddChild = remember{ mutableStateOf(false) }
    // 編輯選單
    val showCategoryEdit = remember{ mutableStateOf(false) }
    val closeCategoryEditChild = remember{ mutableStateOf(false) }

    val context = LocalContext.current

    // Runs again whenever the list instance changes. It rebuilds both lists in parallel so that
    // label i and icon i belong together: each type gets a Check icon after the Add and Edit
    // icons.
    LaunchedEffect(viewModeState.list) {
        // 基本選項後接上各類型
        actionListIds.value = baseList + viewModeState.list.map { it.name }
        actionIconList.value = baseIcons + viewModeState.list.map { Icons.Default.Check }
    }
    // The also block runs after MyDropdownMenu has been composed. The sheets therefore sit beside
    // the menu in this composition and stay up after the menu is dismissed.
    return MyDropdownMenu(
        expanded = expanded,
        offset = offset,
        onDismissRequest = onDismissRequest
    ){
        // 選單項目
        return@MyDropdownMenu SummaryMyDropdownMenuItems(
            actionListIds,
            actionIconList,
            monthSummaryDefaultName,
            // params
            viewModeState,
            chooseTypeId,
            coroutineScope,
            onDismissRequest,
            onProBuy,
            // components
            viewModel,
            showCategoryAdd,
            showCategoryEdit,
            context,
            isPro,
        )(this)
    }.also{
        // A when on a Boolean with both branches written out. Only true composes the sheet; false
        // composes nothing.
        when(showCategoryAdd.value){
            true->{
                FullScreenBottomSheet(
                    title = stringResource(R.string.addType),
                    showBottomSheet = showCategoryAdd,// 開關
                    showBlackTop = showBlackTop,
                    onCloseAction = closeCategoryAddChild.value// 關閉 child sheet
                ){
                    // onDismiss raises the close flag for 500 ms and then clears it. The sheet is
                    // passed true once and finds false on its next opening.
                    CategoryAddView(
                        viewModel,
                        onDismiss = {
                            closeCategoryAddChild.value = true
                            coroutineScope.launch {
                                delay(timeMillis = 500L)
                                closeCategoryAddChild.value = false
                            }
                        }
                    )
                }
            }
            false->{}
        }
        when(showCategoryEdit.value){
            true->{
                // Differs from the add sheet in its title and in its OldBgColor background.
                FullScreenBottomSheet(
                    title = stringResource(R.string.edit),
                    showBottomSheet = showCategoryEdit,// 開關
                    backgroundColor = MaterialTheme.colorScheme.OldBgColor,
                    showBlackTop = showBlackTop,
                    onCloseAction = closeCategoryEditChild.value// 關閉 child sheet
                ){
                    // Gets the same view model as the menu, so the list it edits is the one whose
                    // changes trigger the label rebuild above.
                    CategoryEditView(
                        viewModel,
                        onDismiss = {
                            closeCategoryEditChild.value = true
                            coroutineScope.launch {
                                delay(timeMillis = 500L)
                                closeCategoryEditChild.value = false
                            }
                        }
                    )
                }
            }
            false->{}
        }
    }
}
/**
 * Maps the chosen type to its row in the menu's combined list. For example, with types [a, b, c]
 * and b chosen, indexOfFirst gives 1. Adding the 2 fixed actions returns 3, which matches the list
 * [add, edit, a, b, c].
 */
internal fun getIndex(viewModeState: SummaryTypeState, chooseTypeId: State<String>):Int{
    val listIndex = viewModeState.list.indexOfFirst { it.id == chooseTypeId.value }
    // If no type has the chosen id, the result is −1 rather than 1. A missing choice never points
    // at the Edit row.
    if(listIndex < 0){
        return -1
    }
    return listIndex + 2
}
