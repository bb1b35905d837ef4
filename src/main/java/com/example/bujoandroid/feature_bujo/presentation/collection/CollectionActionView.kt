/*
 * Shows a "more" button for one collection tree node and runs the action chosen from its dropdown
 * of seven entries. The menu content gets the shared MutableState flags, and
 * collectionActionViewOnClick sets one of them. This composable watches those flags and shows the
 * matching full-screen sheet or the delete dialog. Move up, move down and delete go straight to
 * the caller through onMove and onDeleteItem, while rename, add, emoji and move-to happen inside
 * sheets that close by setting a confirm flag passed to FullScreenBottomSheet as onCloseAction.
 */
package com.example.bujoandroid.feature_bujo.presentation.collection

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCircleOutline
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.material.icons.filled.MoveDown
import androidx.compose.material.icons.filled.MoveToInbox
import androidx.compose.material.icons.filled.MoveUp
import androidx.compose.material.icons.filled.TagFaces
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.example.bujoandroid.R
import com.example.bujoandroid.core.components.FullScreenBottomSheet
import com.example.bujoandroid.core.components.MyAlertDialog
import com.example.bujoandroid.core.components.menu.MyDropdownMenu
import com.example.bujoandroid.core.util.NavTitleBtnAction
import com.example.bujoandroid.feature_bujo.presentation.User.buy.ProBuyView
import com.example.bujoandroid.ui.theme.IconColor
import kotlinx.coroutines.launch

/**
 * addColBot acts as the pro flag for both the menu gating and the emoji picker, and every callback
 * is given item.coll.id, never a name or index.
 */
@Composable
fun CollectionActionView(
    item: CollectionTreeNode,
    addColBot: Boolean,
    onSubItemClose: () -> Unit,
    onMove: (String, String) -> Unit,
    onSelectedEmoji: (String, String) -> Unit,
    onDeleteItem: (String) -> Unit,
    addShowDot: (Boolean) -> Unit = {}
) {
    // Set true by tapping the Box and false by the menu's dismiss request; it is also handed to
    // the menu content.
    val expanded = remember { mutableStateOf(false) }
    // One composition-bound scope is shared by the menu content, the emoji and move-to contents,
    // and the close-flag resets, so their launched jobs end when this view leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Passed to the sheet as showBottomSheet, so the sheet itself can clear it as well as read it.
    val openEditBottom = remember { mutableStateOf(false) }
    // Titles, icons and keys are parallel lists read by the same index, and
    // collectionActionViewOnClick maps that index to an action, so all three lists and the when branches must keep the same order (0
    // rename through 6 delete).
    val titles = listOf(
        R.string.rename,
        R.string.add_sub_coll,
        R.string.change_icon,
        R.string.move_up,
        R.string.move_down,
        R.string.move_to,
        R.string.delete
    )
    val icons = listOf(
        Icons.Default.Edit,
        Icons.Default.AddCircleOutline,
        Icons.Default.TagFaces,
        Icons.Default.MoveUp,
        Icons.Default.MoveDown,
        Icons.Default.MoveToInbox,
        Icons.Default.Delete
    )
    // Passed as actionDescList; like titles and icons, it has seven entries.
    val keys = listOf("rename", "add_sub_tag", "change_icon", "move_up", "move_down", "move_to", "delete")
    // The edit sheet's AddCollectionView writes its action here and the title bar button reads it,
    // so the two sides talk only through this state.
    val filters = remember { mutableStateOf<NavTitleBtnAction?>(null) }
    // AddCollectionView's onDismiss sets this true and then launches resetEditCloseAfterDelay on
    // it, which asks the sheet to close.
    val openEditBotConfirm = remember { mutableStateOf(false) }
    // All four sheets share this one flag as showBlackTop.
    val expandFullScreen = remember { mutableStateOf(false) }
    val showBujoProBottom = remember { mutableStateOf(false) }
    val showBujoProConfirm = remember { mutableStateOf(false) }
    // Starts as add_coll but collectionActionViewOnClick overwrites it before the edit sheet
    // opens, and it keeps its last value between openings: after a rename it still reads rename
    // until action 1 sets add_coll again.
    val titleResId = remember { mutableIntStateOf(R.string.add_coll) }
    // Decides whether AddCollectionView gets this node's id and name as editId and oldName or
    // empty strings.
    val isRename = remember { mutableStateOf(false) }
    val openEmojiBot = remember { mutableStateOf(false) }
    val openEmojiBotConfirm = remember { mutableStateOf(false) }
    // Holds the emoji sheet's title-bar action, supplied through EmojiPickerContent and shown by
    // NavTitleBtn.
    val selectedEmoji = remember { mutableStateOf<NavTitleBtnAction?>(null) }
    val openMoveToBot = remember { mutableStateOf(false) }
    val openMoveToBotConfirm = remember { mutableStateOf(false) }
    // Set only by menu index 6, and cleared by every exit of the alert dialog.
    val showDeleteConfirm = remember { mutableStateOf(false) }

    // Reruns the check whenever any of the four sheet flags changes; the delete dialog flag is not
    // a key, so it does not trigger it.
    LaunchedEffect(
        openEditBottom.value, showBujoProBottom.value, openEmojiBot.value, openMoveToBot.value
    ) {
        CollectionActionViewSheetCheck(
            openEditBottom,
            showBujoProBottom,
            openEmojiBot,
            openMoveToBot,
            addShowDot
        ).check()
    }

    // The Box is the tap target; the indication is null and the interaction source is its own, so
    // tapping shows no ripple.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(7.dp))
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                expanded.value = true
            }
            .height(28.dp)
            .padding(horizontal = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = Icons.Default.MoreHoriz,
            contentDescription = "MoreHoriz",
            modifier = Modifier.size(18.dp),
            tint = MaterialTheme.colorScheme.IconColor
        )
        // CollectionActionViewMenuContent is built with the shared state and then called with the
        // menu's receiver scope (this), so its items render inside the dropdown.
        MyDropdownMenu(
            expanded = expanded.value, onDismissRequest = {
                expanded.value = false
            }, content = {
                CollectionActionViewMenuContent(
                    actionListIds = titles,
                    actionIconList = icons,
                    actionDescList = keys,
                    scope = coroutineScope,
                    expanded = expanded,
                    isEdit = isRename,
                    addViewTitle = titleResId,
                    showBottomSheet = openEditBottom,
                    isPro = addColBot,
                    showProBuySheet = showBujoProBottom,
                    showEmojiSheet = openEmojiBot,
                    onMove = onMove,
                    item = item,
                    showMoveToSheet = openMoveToBot,
                    showConfirmDialog = showDeleteConfirm
                )(this)
            })

        // Each sheet is composed only while its flag is true, and one menu click sets at most one
        // of these flags.
        if (openEditBottom.value) {
            // Only this sheet reports dismissal to the caller through onSubItemClose; the pro,
            // emoji and move-to sheets pass no onDismiss.
            FullScreenBottomSheet(
                title = stringResource(titleResId.intValue),
                showBottomSheet = openEditBottom,
                showBlackTop = expandFullScreen,
                onCloseAction = openEditBotConfirm.value,
                onDismiss = {
                    onSubItemClose()
                },
                trailingIcon = {
                    NavTitleBtn(filters.value)
                },
                content = {
                    // Rename edits this collection in place; otherwise a child of it is added.
                    AddCollectionView(
                        onProvideAction = { filters.value = it },
                        showKeyBoard = true,
                        showList = false,
                        fatherId = item.coll.id,
                        editId = if (isRename.value) item.coll.id else "",
                        oldName = if (isRename.value) item.coll.name else "",
                        onDismiss = {
                            openEditBotConfirm.value = true
                            coroutineScope.launch { resetEditCloseAfterDelay(openEditBotConfirm) }
                        }
                    )
                })
        }

        // Opened by any gated action when addColBot is false; ProBuyView closes it with the same
        // confirm-flag pattern as the edit sheet.
        if (showBujoProBottom.value) {
            FullScreenBottomSheet(
                title = "Bujo Pro",
                showBottomSheet = showBujoProBottom,
                showBlackTop = expandFullScreen,
                onCloseAction = showBujoProConfirm.value,
                content = {
                    ProBuyView(onDismiss = {
                        showBujoProConfirm.value = true
                        coroutineScope.launch { resetEditCloseAfterDelay(showBujoProConfirm) }
                    })
                })
        }

        // EmojiPickerContent gets the confirm flag itself and the shared scope, so the picker can
        // close the sheet after it calls onSelectedEmoji.
        if (openEmojiBot.value) {
            FullScreenBottomSheet(
                title = "Emoji",
                showBottomSheet = openEmojiBot,
                showBlackTop = expandFullScreen,
                onCloseAction = openEmojiBotConfirm.value,
                trailingIcon = {
                    NavTitleBtn(selectedEmoji.value)
                },
                content = {
                    with(
                        EmojiPickerContent(
                            isPro = addColBot,
                            chooseEmojiViewAction = selectedEmoji,
                            onCloseEmojiAction = openEmojiBotConfirm,
                            scope = coroutineScope,
                            onSelectedEmoji = onSelectedEmoji,
                            item = item
                        )
                    ) { Content() }
                })
        }

        // The move-to content gets only the node, its close flag and the scope; onMove is not
        // passed to it.
        if (openMoveToBot.value) {
            FullScreenBottomSheet(
                title = stringResource(R.string.move_to),
                showBottomSheet = openMoveToBot,
                showBlackTop = expandFullScreen,
                onCloseAction = openMoveToBotConfirm.value,
                content = {
                    with(
                        MoveToCollectionContent(
                            item = item,
                            onCloseMoveToAction = openMoveToBotConfirm,
                            scope = coroutineScope
                        )
                    ) { Content() }
                })
        }

        // On confirm, onDeleteItem runs before the flag is cleared; dismissing or cancelling only
        // clears the flag.
        if (showDeleteConfirm.value) {
            MyAlertDialog(
                onDismissRequest = {
                    showDeleteConfirm.value = false
                }, confirmButton = stringResource(R.string.yes), onConfirmButtonClick = {
                    onDeleteItem(item.coll.id)
                    showDeleteConfirm.value = false
                }, onDissButtonClick = {
                    showDeleteConfirm.value = false
                }, title = stringResource(R.string.confirm), text = stringResource(R.string.tag_delete_alert)
            )
        }
    }
}

// Everything except rename and delete opens the Bujo Pro sheet when the feature is locked.
fun collectionActionViewOnClick(
    isEdit: MutableState<Boolean>,
    addViewTitle: MutableIntState,
    showBottomSheet: MutableState<Boolean>,
    isPro: Boolean,
    showProBuySheet: MutableState<Boolean>,
    showEmojiSheet: MutableState<Boolean>,
    onMove: (String, String) -> Unit,
    item: CollectionTreeNode,
    showMoveToSheet: MutableState<Boolean>,
    showConfirmDialog: MutableState<Boolean>,
    index: Int
) {
    // An index outside 0 to 6 matches no branch and changes nothing.
    when (index) {
        // The edit sheet serves both rename and add-sub-collection; isEdit and addViewTitle
        // tell it which one to show.
        0 -> {
            // Rename is not gated, so it works even when isPro is false.
            isEdit.value = true
            addViewTitle.intValue = R.string.rename
            showBottomSheet.value = true
        }

        // Example: with isPro false and index 1, only showProBuySheet becomes true and the early
        // return leaves isEdit, addViewTitle and showBottomSheet as they were.
        1 -> {
            if (!isPro) {
                showProBuySheet.value = true
                return
            }
            isEdit.value = false
            addViewTitle.intValue = R.string.add_coll
            showBottomSheet.value = true
        }

        2 -> {
            if (!isPro) {
                showProBuySheet.value = true
                return
            }
            showEmojiSheet.value = true
        }

        3 -> {
            if (!isPro) {
                showProBuySheet.value = true
                return
            }
            // Move up and move down open no sheet; the caller's onMove does the work at once with
            // the direction string and the node id.
            onMove("up", item.coll.id)
        }

        4 -> {
            if (!isPro) {
                showProBuySheet.value = true
                return
            }
            onMove("down", item.coll.id)
        }

        5 -> {
            if (!isPro) {
                showProBuySheet.value = true
                return
            }
            // Only the flag is set here; MoveToCollectionContent, shown by the sheet, chooses the
            // destination.
            showMoveToSheet.value = true
        }

        // Delete is not gated; it only asks for confirmation, and the actual deletion happens in
        // the dialog's confirm handler.
        6 -> showConfirmDialog.value = true
    }
}
