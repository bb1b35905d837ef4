/*
 * Renders the WebDAV account list for the sync settings and sends each action on an account either
 * to navigation or to the view model. All state is hoisted: the caller owns the ready flag, the
 * account list, the loading flags and the pending delete id with its dialog flag, and this body
 * only reads and writes them. A tap or the pencil button opens the edit screen, and the text
 * button changes the default account. A long press stores an id and opens a confirmation dialog,
 * whose confirm button deletes that stored id. The connection test is handed the same loading
 * state that drives the loading dialog at the bottom of the column.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.webdav.ui

import android.content.Context

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import androidx.navigation.NavHostController

import com.example.bujoandroid.R
import com.example.bujoandroid.core.components.EmptyView
import com.example.bujoandroid.core.components.LoadingDialog
import com.example.bujoandroid.core.components.MyAlertDialog
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.webdav.model.WebDavAccount
import com.example.bujoandroid.sync.webdav.ui.WebDavViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The opt-in is needed because combinedClickable, used for the tap and long-press handling on each
 * row, is an experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun WebDavAccountListScreenBody(
    innerPadding: PaddingValues,
    isReady:MutableState<Boolean>,
    oldBgColor: Color,
    list: SnapshotStateList<WebDavAccount>,
    isChinese:Boolean,
    viewModel: WebDavViewModel,
    context: Context,
    scope: CoroutineScope,
    navController: NavHostController,
    showLoading: MutableState<Boolean>,
    showLoadingText: MutableState<String>,
    deleteId: MutableState<String>,
    showConfirmDialog: MutableState<Boolean>
){
    // Nothing in the body is composed until the caller sets isReady to true, so the list and
    // dialogs appear together with a fade-in instead of flashing an empty state while accounts
    // load.
    AnimatedVisibility(
        visible = isReady.value, enter = fadeIn()
    ) {
        // Only the top and bottom insets from innerPadding are applied, so rows run to the screen
        // edges horizontally and set their own start padding.
        Column(
            modifier = androidx.compose.ui.Modifier
                .fillMaxSize()
                .background(oldBgColor)
                .padding(
                    top = innerPadding.calculateTopPadding(),
                    bottom = innerPadding.calculateBottomPadding()
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // An empty list shows the EmptyView, but the LazyColumn below is still composed, so
            // the long-click hint row from the footer still appears under it.
            if (list.isEmpty()) {
                EmptyView(
                    text = if (isChinese) "没有可用的WebDAV服务" else "No WebDAV service configured yet.",
                )
            }
            // Each row is keyed by position only, so the row for an account is recomposed from the
            // SnapshotStateList whenever the caller changes that list.
            LazyColumn() {
                // A row click and the pencil button both navigate to the same edit route, with the
                // account id as the editId argument.
                items(
                    items = list,
                    itemContent = { item ->
                        Row(
                            modifier = androidx.compose.ui.Modifier
                                .combinedClickable(
                                    onClick = {
                                        navController.navigate("goWebDavAccountEditScreen?editId=${item.id}")
                                    },
                                    onLongClick = {
                                        //删除事件
                                        deleteId.value = item.id
                                        showConfirmDialog.value = true
                                    }
                                ),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The minimum height of 64dp keeps rows at a steady tap-target size
                            // even when the default labels are not shown.
                            Column(
                                modifier = androidx.compose.ui.Modifier
                                    .heightIn(min = 64.dp)
                                    .padding(start = 24.dp, top = 4.dp, bottom = 4.dp),
                                verticalArrangement = Arrangement.Center
                            ) {
                                // The enabled flag marks the default account, so its name is drawn
                                // bold in the primary color while every other account uses the
                                // normal weight and the onBackground color.
                                Text(
                                    text = item.name,
                                    fontSize = 18.sp,
                                    color = if (item.enabled) MaterialTheme.colors.primary else MaterialTheme.colors.onBackground,
                                    overflow = TextOverflow.Ellipsis,
                                    fontWeight = if (item.enabled) FontWeight.Bold else FontWeight.Normal
                                )
                                Spacer(
                                    modifier = androidx.compose.ui.Modifier.padding(
                                        vertical = 2.dp
                                    )
                                )
                                Text(
                                    text = item.baseUrl,
                                    fontSize = 14.sp,
                                    color = MaterialTheme.colors.onSurface,
                                    lineHeight = 18.sp,
                                    overflow = TextOverflow.Ellipsis
                                )
                                // The label row is only filled for the enabled account, so other
                                // rows show just the name and the base URL.
                                Row {
                                    if (item.enabled) {
                                        Text(
                                            text = if (isChinese) "当前默认" else "Default",
                                            fontSize = 14.sp,
                                            color = MaterialTheme.colors.primaryVariant,
                                            overflow = TextOverflow.Ellipsis
                                        )
                                        // The gap between the two labels depends on how many
                                        // accounts exist: with one account no spacer is added,
                                        // while with two or more an 8dp start padding separates
                                        // the labels.
                                        if (list.size > 1) {
                                            Spacer(modifier = androidx.compose.ui.Modifier.padding(start = 8.dp))
                                        }

                                        // This second label appears on the enabled row whatever
                                        // the list size, so the size check above controls only the
                                        // spacing, not whether the label is visible.
                                        Text(
                                            text = if (isChinese) "遇到错误会尝试使用此文件" else "prev and next",
                                            fontSize = 14.sp,
                                            color = MaterialTheme.colors.onSurface,
                                            overflow = TextOverflow.Ellipsis
                                        )
                                    }
                                }
                            }

                            // The weighted spacer takes all the width the text column leaves over,
                            // which pushes the default button and the pencil icon to the right end
                            // of the row.
                            Spacer(
                                modifier = androidx.compose.ui.Modifier.weight(1f)
                            )

                            // When the tapped account is already the default, the default moves to
                            // the account that `viewModel.findPrev` returns, inside a coroutine on
                            // `scope`. If it returns null, nothing changes. Any other account is
                            // set as default through TestConnectionAction, after a connection test.
                            TextButton(
                                onClick = {
                                    if(item.enabled){
                                        scope.launch{
                                            val prev = viewModel.findPrev(item.id)
                                            // Inside apply, this is the account returned by
                                            // findPrev, so this.id is the id of the new default
                                            // account, not item.id; a null result skips the block.
                                            prev?.apply {
                                                viewModel.setDefaultAccount(this.id, context)
                                            }
                                        }
                                    }else{
                                        // The connection is tested before the account is put in use.
                                        TestConnectionAction(
                                            isChinese = isChinese,
                                            viewModel = viewModel,
                                            account = item,
                                            showLoading = showLoading,
                                            showLoadingText = showLoadingText,
                                            context = context
                                        )()
                                    }

                                }
                            ) {
                                // This label is a fixed string and does not follow isChinese or
                                // the string resources, unlike the labels above.
                                Text(
                                    text = "设为默认",
                                    fontSize = 16.sp,
                                    color = MaterialTheme.colors.onSurface
                                )
                            }

                            //右侧编辑按钮, 点击跳入编辑
                            IconButton(
                                onClick = {
                                    navController.navigate("goWebDavAccountEditScreen?editId=${item.id}")
                                }
                            ) {
                                // The icon's content description is a fixed string read by
                                // accessibility services when they announce the edit button.
                                Icon(
                                    painter = painterResource(id = R.drawable.pencil),
                                    contentDescription = "编辑",
                                    tint = MaterialTheme.colors.onBackground
                                )
                            }
                        }
                    }
                )
                // A single extra item after all the accounts acts as a footer, so the delete hint
                // always sits below the last row.
                items(1) {
                    Column(
                        modifier = androidx.compose.ui.Modifier.padding(top = 16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Center
                    ) {
                        Text(
                            text = "Long Click on service to delete",
                            fontSize = 16.sp,
                            color = MaterialTheme.colors.onSurface,
                            textAlign = TextAlign.Center
                        )
                    }

                }
            }

            // The dialog is always composed and is driven only by showLoading and showLoadingText,
            // which the connection test receives and may change, so its visibility follows those
            // shared flags.
            LoadingDialog(
                isLoading = showLoading.value, title = showLoadingText.value
            )
            // Deletion takes two steps: a long press stores the id in deleteId and raises this
            // flag, and the dialog reads deleteId only when confirm is pressed.
            if (showConfirmDialog.value){
                // Dismissing or cancelling only clears the flag and leaves deleteId as it was; the
                // next long press overwrites it before the dialog can open again.
                MyAlertDialog(
                    onDismissRequest = {
                        showConfirmDialog.value = false
                    },
                    title = stringResource(id = R.string.confirmDelete),
                    text = stringResource(id = R.string.confirmDeleteDis),
                    confirmButton = stringResource(id = R.string.yes),
                    onConfirmButtonClick = {
                        viewModel.deleteAccount(deleteId.value, context)
                        showConfirmDialog.value = false
                    },
                    onDissButtonClick = {
                        showConfirmDialog.value = false
                    }
                )
            }
        }
    }
}
