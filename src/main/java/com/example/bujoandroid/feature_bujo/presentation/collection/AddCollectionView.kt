/*
 * Shows a screen for adding or renaming a collection, with an optional tree of existing
 * collections to pick from. The composable gives its host a pair of title-bar actions, pre-fills
 * and focuses the name input, and turns input and list gestures into events for the view model. It
 * listens on the view model's toast, success and add-success flows, and reacts only to signals
 * tagged with its own instance id. A separate helper refreshes the chosen items' names and icons
 * from the latest collection tree.
 */
package com.example.bujoandroid.feature_bujo.presentation.collection

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.Alignment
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
 * A blank editId means add mode, which sends fatherId with OnSend. Otherwise it is rename mode,
 * which sends editId with UpDataName.
 */
@Composable
fun AddCollectionView(
    onProvideAction: (NavTitleBtnAction) -> Unit,
    showKeyBoard: Boolean = false,
    showList: Boolean = true,
    fatherId: String = "",
    editId: String = "",
    oldName: String = "",
    isAllwaysOpen: Boolean = false,
    initSelectCollections: List<SelectItem> = emptyList(),
    onDismiss: () -> Unit,
    onSelectedItems: (List<SelectItem>) -> Unit = {},
    viewModel: AddCollectionViewModel = hiltViewModel()
) {
    // This state is read on every composition. Its name feeds the input and its collectionList
    // feeds both the list and the refresh of backSelectList.
    val viewModelState = viewModel.state.value
    // track isPro state
    val isPro by viewModel.isPro.collectAsState()

    // The add or save label is picked per composition, but the title action below captures only
    // the first composition's value.
    val navBtnTitle = if (editId.isBlank()) {
        stringResource(R.string.add)
    } else { stringResource(R.string.save) }

    val editActionTitle = stringResource(R.string.save)

    val requester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current

    // In AddCollectionView composable, add a unique id for this usage
    val viewId = remember { UUID.randomUUID().toString() }

    // This holds the selection handed back to the caller, either by the second title button or,
    // with the new item appended, after a successful add.
    var backSelectList by remember { mutableStateOf<List<SelectItem>>(emptyList()) }

    val context = LocalContext.current


    // Maps the view model's message keys to text in Chinese or English depending on the locale.
    // Any unknown key gives an empty string.
    fun getToastText(
        context: Context,
        msg: String
    ): String {
        val isChinese = Utils.isChineseLocale(context)

        val result = when {
            msg == "titleEmpty" -> {
                if (isChinese) {
                    "名称不能为空"
                } else {
                    "Please enter a name"
                }
            }
            msg == "error" -> {
                if (isChinese) {
                    "添加失败，请关闭页面后重试"
                } else {
                    "Add failed. Please close the page and try again."
                }

            }

            else -> ""
        }
        return result

    }

    // 外部更新 initSelectCollections 时，更新 backSelectList
    LaunchedEffect(initSelectCollections) {

        // An empty incoming list keeps the previous selection instead of clearing it.
        if (initSelectCollections.isNotEmpty()) {
            backSelectList = initSelectCollections
        }
    }



    LaunchedEffect(Unit) {
        // The action is provided only once. Its lambdas keep the editId, fatherId and
        // backSelectList state captured in the first composition, and the first button repeats the
        // same add-or-rename branch as onDone.
        onProvideAction(
            NavTitleBtnAction(
                label1 = navBtnTitle,
                onClick1 = {
                    if (editId.isBlank()) {
                        viewModel.onEvent(AddCollectionEvent.OnSend(fatherId, viewId))
                    } else {
                        viewModel.onEvent(AddCollectionEvent.UpDataName(editId, viewId))
                    }
                },
                label2 = editActionTitle,
                onClick2 = {
                    onSelectedItems(backSelectList)
                }
            )
        )
    }

    LaunchedEffect(Unit) {
        // With no old name and no keyboard request, nothing is done. With no old name, the code
        // waits 300 ms and then focuses. With an old name such as "Work", it waits 200 ms and
        // fills the field with the cursor at 4, stops there unless showKeyBoard is set, and
        // otherwise waits another 200 ms before focusing.
        if (oldName.isBlank() && !showKeyBoard) return@LaunchedEffect
        if (oldName.isBlank()) {
            delay(300)
        } else {
            delay(200)
            viewModel.onEvent(AddCollectionEvent.TitleValueChange(TextFieldValue(text = oldName, selection = TextRange(oldName.length))))
            if (!showKeyBoard) return@LaunchedEffect
            delay(200)
        }
        requester.requestFocus()
        // The controller may be null, in which case only focus is requested.
        keyboardController?.show()
    }

    LaunchedEffect(Unit) {
        // Messages from other instances are skipped, as are blank keys, so no empty toast is shown
        // for them.
        viewModel.showToastFlow.collect { (msg, originViewId) ->
            if (originViewId != viewId) return@collect
            if (msg.isBlank()) return@collect

            val toastMsg = getToastText(context, msg)

            Toast.makeText(context, toastMsg, Toast.LENGTH_SHORT).show()
        }
    }

    LaunchedEffect(Unit) {
        // On success for this instance, the host dismisses the view first. OnDissMissDone then
        // tells the view model that the dismissal happened.
        viewModel.successFlow.collect { originViewId ->
            if (originViewId == viewId) {
                onDismiss()
                viewModel.onEvent(AddCollectionEvent.OnDissMissDone)
            }
        }
    }

    LaunchedEffect(viewModelState.collectionList) {
        // This runs again whenever the collection list changes, so renamed or re-iconed
        // collections show their new values in the selection.
        backSelectList = updateBackSelectListFromCollectionList(viewModelState.collectionList, backSelectList)
    }

    LaunchedEffect(Unit) {
        // After an add started here, the new item is appended to the current selection, the result
        // goes to the caller, and the view then dismisses as in the generic success path.
        viewModel.successAddFlow.collect { (originViewId, item)->

            if (originViewId == viewId) {
                onSelectedItems(backSelectList + item)
                onDismiss()
                viewModel.onEvent(AddCollectionEvent.OnDissMissDone)
            }
        }
    }



    Column(
        Modifier
            .fillMaxSize()
            .fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {

        Spacer(modifier = Modifier.height(10.dp))

        BaseInputView(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            title = viewModelState.name,
            requester = requester,
            onTitleValueChange = { viewModel.onEvent(AddCollectionEvent.TitleValueChange(it)) },
            onDone = {
                // 如果没有文件夹id编辑，就是是添加
                if (editId.isBlank()) {
                    viewModel.onEvent(AddCollectionEvent.OnSend(fatherId, viewId))
                } else {
                    viewModel.onEvent(AddCollectionEvent.UpDataName(editId, viewId))
                }

            },
            placeholder = stringResource(R.string.collName),
        )


        // When showList is false, only the input is shown.
        if (showList) {
            // 左右各额外留出 5dp
            val contentPadding = PaddingValues(start = 16.dp + 5.dp, end = 8.dp + 5.dp)

            LazyColumn(
                modifier = Modifier
                    .padding(top = 16.dp)
                    .fillMaxSize(),
                contentPadding = contentPadding
            ) {

                // Each top-level node is drawn at depth 0 and gets the id and order pairs of all
                // top-level siblings, which are used for move up or down. The node receives
                // initSelectCollections as its selection, not backSelectList.
                items(viewModelState.collectionList) { treeNode ->

                    CollectionTreeNodeComposable(
                        viewModelState.collectionList.map { SortItem(it.coll.id, it.coll.order) },
                        treeNode,
                        0,
                        isPro,
                        false,
                        isAllwaysOpen,
                        initSelectCollections,
                        onOpenClick = { id, value ->
                            viewModel.onEvent(AddCollectionEvent.UpDataIsIpen(id, value))
                        },
                        onSubItemClose = { viewModel.onEvent(AddCollectionEvent.TitleValueChange(TextFieldValue(""))) },
                        onMove = { viewModel.onEvent(AddCollectionEvent.MoveUpDown(it)) },
                        onSelectedEmoji = { id, icon -> viewModel.onEvent(AddCollectionEvent.UpDataIcon(id, icon)) },
                        onDeleteItem = { viewModel.onEvent(AddCollectionEvent.DeleteItem(it)) },
                        onSelectItems = { onSelectedItems(it) })

                }
            }
        }

    }



}

// 用最新的集合名称和图标刷新 backSelectList
fun updateBackSelectListFromCollectionList(
    collList: List<CollectionTreeNode>,
    backSelectList: List<SelectItem>,
): List<SelectItem> {
    // Maps each collection id in the whole tree to its name and icon. If an id appears more than
    // once, the last one visited in depth-first order wins.
    val titleIconMap = mutableMapOf<String, Pair<String, String>>()

    fun traverse(list: List<CollectionTreeNode>) {
        list.forEach {
            titleIconMap[it.coll.id] = Pair(it.coll.name, it.coll.icon)
            // Children are visited right after their parent, so nested collections at any depth
            // are included.
            if (it.children.isNotEmpty()) traverse(it.children)
        }
    }

    traverse(collList)

    // Keeps the order and length of backSelectList. Only the name and icon of each item change.
    return backSelectList.map { item ->
        val values = titleIconMap[item.id]
        if (values != null) {
            item.copy(name = values.first, icon = values.second)
        } else {
            // Items whose id is no longer in the tree keep their own name, and a null icon becomes
            // an empty string.
            item.copy(name = item.name, icon = item.icon ?: "")
        }
    }
}
