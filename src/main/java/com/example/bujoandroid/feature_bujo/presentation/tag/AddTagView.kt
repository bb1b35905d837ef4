/*
 * Shows a form for typing a tag name, either to add a new tag (optionally under a parent) or to
 * rename an existing one, and below it an optional tree of existing tags that can be selected,
 * expanded, moved, given an emoji or deleted. Input and tree actions are sent to AddTagViewModel
 * as events. Results come back on shared flows tagged with a random per-screen id, so only the
 * screen that sent the request reacts to them. A local selection list is kept in step with tree
 * changes and passed to onSelectedItems either from the navbar's second action or after a
 * successful add.
 */
package com.example.bujoandroid.feature_bujo.presentation.tag

import android.content.Context
import android.widget.Toast

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import com.example.bujoandroid.R
import com.example.bujoandroid.core.components.BaseInputView
import com.example.bujoandroid.core.util.NavTitleBtnAction
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.feature_bujo.presentation.tabView.components.SelectItem
import com.example.bujoandroid.feature_bujo.presentation.tabView.components.SortItem

import java.util.UUID

import kotlinx.coroutines.delay

/**
 * Tag adding page
 * @Param onProvideAction Provide the action of the right button in Navbar
 * @Param showKeyBoard Whether to display the keyboard when you enter
 * @Param fatherId The ancestor ID of the tag, optional
 */
@Composable
fun AddTagView(
    onProvideAction: (NavTitleBtnAction) -> Unit,
    showKeyBoard: Boolean = false,
    showTagList: Boolean = true,
    fatherId: String = "",
    editId: String = "",
    oldName: String = "",
    isSelect: Boolean = false,
    isAllwaysOpen: Boolean = false,
    initSelectTagsList: List<SelectItem> = listOf(),
    onDismiss: () -> Unit,
    onSelectedItems: (selectItems: List<SelectItem>) -> Unit = {}, // 当前选中项的列表
    viewModel: AddTagViewModel = hiltViewModel()
) {

    val state = viewModel.state.value
    // 用户是否开通了pro
    val isPro = viewModel.isPro.collectAsState()


    // Context to show the Toast with
    val context = LocalContext.current
    // A blank editId means add mode, so the primary button reads "add"; otherwise it reads "save".
    // saveText labels the second navbar button.
    val addText = if (editId.isBlank()) stringResource(R.string.add) else stringResource(R.string.save)
    val saveText = stringResource(R.string.save)
    // 编辑框实例
    val requester = remember { FocusRequester() }
    // 软键盘控制
    val keyboardController = LocalSoftwareKeyboardController.current
    // 页面ID，用来判断是哪个页面的Model的结果
    val viewId = remember {
        UUID.randomUUID().toString() // 生成一个唯一的随机 ID
    }
    // 记录上次选中的项
    var backSelectList by remember { mutableStateOf(listOf<SelectItem>()) }
    // 保存或添加
    val submit: () -> Unit = {
        if (editId.isBlank()) {
            viewModel.onEvent(AddTagEvent.OnSend(fatherId,viewId))
        } else {
            viewModel.onEvent(AddTagEvent.UpDataName(editId,viewId))
        }
    }

    // Only a non-empty initial list replaces the selection, so passing an empty list leaves the
    // current selection as it is.
    LaunchedEffect(initSelectTagsList) {
        if (initSelectTagsList.isNotEmpty()) {
            backSelectList = initSelectTagsList
        }
    }

    //自定义导航条
    LaunchedEffect(Unit) {
        // This runs once, so addText, submit and saveText come from the first composition. The
        // trailing lambda reads backSelectList through its state delegate each time it is called,
        // so it always reports the current selection.
        onProvideAction(NavTitleBtnAction(addText, submit, saveText) {
            onSelectedItems(backSelectList)
        })
    }


    // 唤起键盘的处理
    LaunchedEffect(Unit) {
        // With an old name, the code waits 200 ms, puts the name in the field with the cursor at
        // its end (TextRange(length)), and then waits another 200 ms before focusing if
        // showKeyBoard is set. Without an old name it focuses only when showKeyBoard is set, after
        // 300 ms.
        if (oldName.isNotBlank()){
            delay(200)
            // 把旧名称显示在界面上
            viewModel.onEvent(AddTagEvent.TitleValueChange(TextFieldValue(oldName, TextRange(oldName.length))))
            // 弹起键盘
            if (showKeyBoard) {
                delay(200)
                requester.requestFocus()
                keyboardController?.show()
            }
        } else {
            if (!showKeyBoard) return@LaunchedEffect
            delay(300)
            requester.requestFocus()
            keyboardController?.show()
        }
    }

    LaunchedEffect(Unit) {
        // Toasts are shown only for this screen's id and a non-blank key.
        viewModel.showToastFlow.collect { result ->
            val str = result.first
            // Check if the ID matches the viewID of the context where the LaunchedEffect is executed.
            if (result.second != viewId || str.isBlank()) {
                return@collect
            }
            // A key unknown to getToastText produces an empty message.
            Toast.makeText(context, getToastText(context, str), Toast.LENGTH_SHORT).show()
        }
    }
    LaunchedEffect(Unit) {
        // A matching id closes the screen first and then tells the view model the dismissal is
        // done.
        viewModel.successFlow.collect { result ->
            if (result == viewId){
                onDismiss()
                viewModel.onEvent(AddTagEvent.OnDissMissDone)
            }
        }
    }

    // 每次taglist发生变化的时候，比如调整层级、删除之类的变化的时候，更新选择项的tag信息
    LaunchedEffect(state.tagList) {
        // 创建一个新的 backSelectList，基于最新的 tagList
        backSelectList = updateBackSelectListFromTagList(state.tagList,backSelectList)
    }

    LaunchedEffect(Unit) {
        viewModel.successAddTagFlow.collect { result ->
            if (result.first == viewId){
                // 更新选中的列表，并把当前的tag也加进去
                onSelectedItems(backSelectList + result.second)
                onDismiss()
                viewModel.onEvent(AddTagEvent.OnDissMissDone)
            }
        }
    }

    Column(modifier = Modifier
        .fillMaxSize()
        .fillMaxHeight()) {
        Spacer(modifier = Modifier.height(10.dp))
        BaseInputView(modifier = Modifier.padding(horizontal = 16.dp),
            title = state.name,
            requester = requester,
            placeholder = stringResource(id = R.string.tagName),
            onTitleValueChange = {viewModel.onEvent(AddTagEvent.TitleValueChange(it))},
            onDone = submit,
        )

        if (showTagList){
            LazyColumn(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxSize(),
                contentPadding = PaddingValues(start = 16.dp + 5.dp, end = 8.dp + 5.dp),
            ) {
                items(state.tagList) { node ->
                    //  递归树结构
                    TagTreeNodeComposable(
                        sortList = state.tagList.map { SortItem(it.tag.id,it.tag.order) },
                        node = node,
                        depth = 0,
                        showActions = isPro.value,
                        selectMode = isSelect,
                        singleSelect = false,
                        forceExpanded = isAllwaysOpen,
                        initSelectList = initSelectTagsList,
                        onOpenClick = {id ,flag->
                            viewModel.onEvent(AddTagEvent.UpDataIsIpen(id,flag))
                        },
                        onSubItemClose = {
                            viewModel.onEvent(AddTagEvent.TitleValueChange(TextFieldValue("")))
                        },
                        onMove = {
                            viewModel.onEvent(AddTagEvent.MoveUpDown(it))
                        },
                        onSelectedEmoji = { id, icon ->
                            viewModel.onEvent(AddTagEvent.UpDataIcon(id,icon))
                        },
                        onDeleteItem = {
                            viewModel.onEvent(AddTagEvent.DeleteItem(it))
                        },
                        onSelectChange = {selectItems ->
                            // 添加或者删除选择项
                            // 选择项
                            val selectItem = selectItems[0]
                            if (backSelectList.any { it.id == selectItem.id }) {
                                // 如果已经包含该项，则移除它
                                backSelectList = backSelectList.filter { it.id != selectItem.id }
                            } else {
                                // 否则，添加该项
                                backSelectList += selectItem
                            }
                        }
                    )

                }
            }
        }
    }
}



/**
 * Maps the view model's toast keys to Chinese or English text by locale. Any other key yields "".
 */
private fun getToastText(context: Context, unit: String): String {
    val isChinese = Utils.isChineseLocale(context)
    val value = when (unit) {
        "titleEmpty" -> if (isChinese) "名称不能为空" else "Please enter a name"
        "error" -> if (isChinese) "添加失败，请关闭页面后重试" else "Add failed. Please close the page and try again."
        else -> ""
    }
    return value
}

/**
 * Builds a new selection list with the same length and order as backSelectList. Each entry's name
 * and icon are refreshed from the tree by id.
 */
fun updateBackSelectListFromTagList(tagList: List<TagTreeNode>, backSelectList: List<SelectItem>): List<SelectItem> {
    // 遍历树结构，提取节点信息到新表
    val treeNodeMap = mutableMapOf<String, Pair<String, String>>() // (id -> (name, icon))
    // Depth-first walk that flattens every level of the tree into the map. A repeated id keeps the
    // last node visited.
    fun traverseAndMap(nodes: List<TagTreeNode>) {
        for (node in nodes) {
            treeNodeMap[node.tag.id] = Pair(node.tag.name, node.tag.icon)
            if (node.children.isNotEmpty()) {
                traverseAndMap(node.children)
            }
        }
    }

    // 初始化新表
    traverseAndMap(tagList)

    // 创建新的 backSelectList，基于原来的 backSelectList，但更新节点信息
    val updatedBackSelectList = backSelectList.map { selectItem ->
        val updatedNode = treeNodeMap[selectItem.id] ?: Pair(selectItem.name, selectItem.icon ?: "")
        selectItem.copy(
            name = updatedNode.first,
            icon = updatedNode.second
        )
    }

    return updatedBackSelectList
}
