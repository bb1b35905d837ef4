/*
 * Shows a tag row's overflow button whose dropdown offers seven actions (rename, add sub-tag,
 * change icon, move up, move down, move to, delete), each turning on one of several state flags.
 * Those flags decide which full-screen sheet or dialog appears. The sheets are for adding or
 * renaming, buying Bujo Pro, picking an emoji and moving the tag, and a dialog confirms deletion.
 * tagActionViewOnClick maps a menu index onto those flags and sends every action except rename and
 * delete to the Pro sheet when selected is false. Each sheet pairs a show flag with a close flag
 * that is pulsed to ask it to close. An effect hands the four sheet flags and onToggle to
 * TagActionViewSheetCheck whenever one of them changes.
 */
package com.example.bujoandroid.feature_bujo.presentation.tag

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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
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
import com.example.bujoandroid.feature_bujo.presentation.collection.NavTitleBtn
import com.example.bujoandroid.ui.theme.IconColor
import kotlinx.coroutines.launch

@Composable
fun TagActionView(
    item: TagTreeNode,
    selected: Boolean,
    onSubItemClose: () -> Unit,
    onMove: (direction: String, tagId: String) -> Unit,
    onSelectedEmoji: (tagId: String, emoji: String) -> Unit,
    onDeleteItem: (tagId: String) -> Unit,
    onToggle:(Boolean) -> Unit = {},
) {
    // Despite its name this drives the dropdown's expanded state: a tap on the box sets it,
    // dismissal clears it, and the menu content also gets it.
    val showBottomSheet_moreAction = remember{ mutableStateOf(false)}
    val scope = rememberCoroutineScope()
    // One sheet serves both rename and add-sub-tag; which one it does depends on
    // showSubTagEditSheet and tmpBottomSheetText.
    var showModalBottomSheet_addNewTag = remember { mutableStateOf(false)}

    // These three lists are parallel, and tagActionViewOnClick switches on the shared index, so an
    // entry must be added, removed or reordered in all of them and in tagActionViewOnClick together.
    var menuItems = listOf(
        R.string.rename,
        R.string.add_sub_tag,
        R.string.change_icon,
        R.string.move_up,
        R.string.move_down,
        R.string.move_to,
        R.string.delete
    )
    var menuIcons = listOf(
        Icons.Default.Edit,
        Icons.Default.AddCircleOutline,
        Icons.Default.TagFaces,
        Icons.Default.MoveUp,
        Icons.Default.MoveDown,
        Icons.Default.MoveToInbox,
        Icons.Default.Delete
    )
    // These keys are passed to the menu content with the other two lists; tagActionViewOnClick
    // switches on the index, not on these strings.
    var menuItemActions = listOf(
        "rename",
        "add_sub_tag",
        "change_icon",
        "move_up",
        "move_down",
        "move_to",
        "delete"
    )

    // AddTagView supplies this through onProvideAction, and the add-tag sheet shows it as its
    // trailing title button.
    var moreAction by remember { mutableStateOf<NavTitleBtnAction?>(null)}
    var closeSheet_addNewTag = remember { mutableStateOf(false)}
    // Passed as showBlackTop to all four sheets, so they share one value; nothing in this file
    // sets it after it is created.
    val dialogVisible = remember { mutableStateOf(false)}

    // This flag belongs to the Bujo Pro sheet. tagActionViewOnClick sets it when a gated action is
    // chosen while selected is false.
    var showModalBottomSheet = remember { mutableStateOf(false)}
    var closeSheet_bujoPro = remember { mutableStateOf(false)}

    // Holds a string resource id, not text. It starts as addTag, and indices 0 and 1 overwrite it
    // on every opening so the sheet title matches the action.
    var tmpBottomSheetText = remember{ mutableIntStateOf(R.string.addTag) }
    // This is the rename flag. Index 0 sets it true and index 1 sets it false, and the value lasts
    // between openings, so both paths must set it.
    var showSubTagEditSheet = remember { mutableStateOf(false)}

    var emojiTagSheet =remember { mutableStateOf(false)}
    var closeSheet_emoji = remember { mutableStateOf(false)}
    // The emoji picker fills this with its own title action, and the emoji sheet shows it as the
    // trailing icon.
    val emojiAction = remember { mutableStateOf<NavTitleBtnAction?>(null)}

    val showModalBottomSheet_moveToAction = remember { mutableStateOf(false)}
    var closeSheet_moveTo = remember { mutableStateOf(false)}

    val deleteAlert = remember { mutableStateOf(false)}

    // Keyed on the four sheet flags, so the check runs again with a fresh TagActionViewSheetCheck
    // each time any sheet opens or closes. The Pro sheet's close flag and deleteAlert are not
    // keys.
    LaunchedEffect(
        showModalBottomSheet_addNewTag.value,
        showModalBottomSheet.value,
        emojiTagSheet.value,
        showModalBottomSheet_moveToAction.value
    ) {
        TagActionViewSheetCheck(
            showModalBottomSheet_addNewTag,
            showModalBottomSheet,
            emojiTagSheet,
            showModalBottomSheet_moveToAction,
            onToggle
        ).check()
    }

    // The box has no ripple (indication is null), is clipped to rounded corners and is 28dp high;
    // any tap on it opens the dropdown.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(7.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {
                    showBottomSheet_moreAction.value = true
                }
            )
            .height(28.dp)
            .padding(horizontal = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = Icons.Filled.MoreHoriz,
            contentDescription = "MoreHoriz",
            modifier = Modifier.size(18.dp),
            tint = MaterialTheme.colorScheme.IconColor
        )

        MyDropdownMenu(
            expanded = showBottomSheet_moreAction.value,
            onDismissRequest = { showBottomSheet_moreAction.value = false },
        ) {
            // Content() runs with the TagActionViewMenuContent instance as receiver. The holders
            // after showBottomSheet_moreAction are in the same order as tagActionViewOnClick's
            // parameters, so moving one of them wires a different flag.
            with(
                TagActionViewMenuContent(
                    menuItems,
                    menuIcons,
                    menuItemActions,
                    scope,
                    showBottomSheet_moreAction,
                    showSubTagEditSheet,
                    tmpBottomSheetText,
                    showModalBottomSheet_addNewTag,
                    selected,
                    showModalBottomSheet,
                    emojiTagSheet,
                    onMove,
                    item,
                    showModalBottomSheet_moveToAction,
                    deleteAlert
                )
            ) { Content() }
        }

        if (showModalBottomSheet_addNewTag.value) {
            // The resource id is resolved here, while composing, so a change to tmpBottomSheetText
            // retitles the open sheet.
            val tmpTitle = stringResource(tmpBottomSheetText.intValue)
            FullScreenBottomSheet(
                title = tmpTitle,
                showBottomSheet = showModalBottomSheet_addNewTag,
                showBlackTop = dialogVisible,
                onCloseAction = closeSheet_addNewTag.value,
                onDismiss = { onSubItemClose() },
                trailingIcon = {
                    NavTitleBtn(moreAction)
                }
            ){
                // showSubTagEditSheet is true only when the sheet was opened for rename: the tag
                // is edited in place; otherwise a child of it is added.
                val isRename = showSubTagEditSheet.value
                // fatherId is always this tag. For rename, editId and oldName are its id and name;
                // for add, both are empty. For example, adding under tag "a" gives fatherId "a"
                // and editId "".
                AddTagView(
                    onProvideAction = { moreAction = it },
                    showKeyBoard = true,
                    showTagList = false,
                    fatherId = item.tag.id,
                    editId = if (isRename) item.tag.id else "",
                    oldName = if (isRename) item.tag.name else "",
                    onDismiss = {
                        // Closing goes through the closeSheet flag rather than clearing the sheet
                        // state directly, so the sheet can run its own close. The flag is a short
                        // pulse, so the next opening starts lowered.
                        closeSheet_addNewTag.value = true
                        scope.launch { resetCloseAddTagAction(closeSheet_addNewTag) }
                    }
                )
            }
        }

        if(showModalBottomSheet.value) {
            FullScreenBottomSheet(
                title = "Bujo Pro",
                showBottomSheet = showModalBottomSheet,
                showBlackTop = dialogVisible,
                onCloseAction = closeSheet_bujoPro.value
            ) {
                // The Pro purchase view asks to close the same way as the add-tag sheet does: it
                // pulses its own close flag through resetCloseAddTagAction.
                ProBuyView(onDismiss = {
                    closeSheet_bujoPro.value = true
                    scope.launch { resetCloseAddTagAction(closeSheet_bujoPro) }
                })
            }
        }

        // The selected flag is forwarded as isPro, so the picker gets the same flag that gates the
        // menu actions.
        if(emojiTagSheet.value){
            FullScreenBottomSheet(
                title = "Emoji",
                showBottomSheet = emojiTagSheet,
                showBlackTop = dialogVisible,
                onCloseAction = closeSheet_emoji.value,
                trailingIcon = {
                    NavTitleBtn(emojiAction.value)
                }
            ){
                // The picker provides its own title button (custom emoji); a pick closes the
                // sheet and passes the tag id and the emoji on.
                EmojiPickerContent(
                    isPro = selected,
                    chooseEmojiViewAction = emojiAction,
                    onCloseEmojiAction = closeSheet_emoji,
                    scope = scope,
                    onSelectedEmoji = onSelectedEmoji,
                    item = item
                )
            }
        }

        // MoveToTagContent receives the close flag and the coroutine scope, so it closes the sheet
        // by itself after a move; nothing here reacts to the outcome.
        if (showModalBottomSheet_moveToAction.value){
            FullScreenBottomSheet(
                title = stringResource(R.string.move_to),
                showBottomSheet = showModalBottomSheet_moveToAction,
                showBlackTop = dialogVisible,
                onCloseAction = closeSheet_moveTo.value,
            ) {
                MoveToTagContent(
                    item = item,
                    onCloseMoveToAction = closeSheet_moveTo,
                    scope = scope
                )
            }
        }

        // Only confirming calls onDeleteItem, and it clears the flag afterwards. Dismissing or
        // pressing the other button just hides the dialog.
        if(deleteAlert.value){
            MyAlertDialog(
                onDismissRequest = {
                    deleteAlert.value = false
                },
                title = stringResource(R.string.confirm),
                text = stringResource(R.string.tag_delete_alert),
                onConfirmButtonClick = {
                    onDeleteItem(item.tag.id)
                    deleteAlert.value = false
                },
                confirmButton = stringResource(R.string.yes),
                onDissButtonClick = {
                    deleteAlert.value = false
                })
        }
    }
}

// Indices follow menuItems; every action except rename and delete opens the Bujo Pro sheet when not selected
fun tagActionViewOnClick(
    isEdit: MutableState<Boolean>,
    addViewTitle: MutableIntState,
    showBottomSheet: MutableState<Boolean>,
    selected: Boolean,
    showProBuySheet: MutableState<Boolean>,
    showEmojiSheet: MutableState<Boolean>,
    onMove: (direction: String, tagId: String) -> Unit,
    item: TagTreeNode,
    showMoveToSheet: MutableState<Boolean>,
    showConfirmDialog: MutableState<Boolean>,
    index: Int
) {
    // An index outside 0 to 6 falls to else and does nothing. For example, index 3 with selected
    // false opens the Pro sheet and onMove is never called; with selected true it calls
    // onMove("up", id).
    when (index) {
        0 -> {
            // Rename and add-sub-tag share one sheet. The flag switches its AddTagView into
            // edit mode, and the resource id sets the sheet title.
            isEdit.value = true
            addViewTitle.intValue = R.string.rename
            showBottomSheet.value = true
        }
        1 -> {
            // return leaves tagActionViewOnClick itself, so no edit flag, title or sheet flag is
            // touched when the Pro sheet opens instead.
            if(!selected) {
                showProBuySheet.value = true
                return
            }
            isEdit.value = false
            addViewTitle.intValue = R.string.addTag
            showBottomSheet.value = true
        }
        2 -> {
            if(!selected) {
                showProBuySheet.value = true
                return
            }
            // Only the flag is set here; the picker later reports the chosen emoji through
            // onSelectedEmoji.
            showEmojiSheet.value = true
        }
        3 -> {
            if(!selected) {
                showProBuySheet.value = true
                return
            }
            // Moving up and down opens no sheet; the direction string and tag id go straight to
            // the caller.
            onMove("up", item.tag.id)
        }
        4 -> {
            if(!selected) {
                showProBuySheet.value = true
                return
            }
            onMove("down", item.tag.id)
        }
        5 -> {
            if(!selected) {
                showProBuySheet.value = true
                return
            }
            // The move-to sheet chooses its target inside MoveToTagContent, unlike up and down,
            // which go through onMove.
            showMoveToSheet.value = true
        }
        6 -> {
            // Delete is not gated on selected, and it only opens the confirmation; the removal
            // happens in the dialog's confirm handler.
            showConfirmDialog.value = true
        }
        else -> {}
    }
}
