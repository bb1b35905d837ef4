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
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import com.example.bujoandroid.ui.theme.iconColor
import kotlinx.coroutines.launch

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
    val expanded = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    val openEditBottom = remember { mutableStateOf(false) }
    // Titles, icons and keys are parallel lists read by the same index, and onClick maps that
    // index to an action, so all three lists and the when branches must keep the same order (0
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
    val keys = listOf("rename", "add_sub_tag", "change_icon", "move_up", "move_down", "move_to", "delete")
    // The title bar button writes its action here and CollectionRenameView reads it, so the two
    // sides talk only through this state.
    val filters = remember { mutableStateOf<NavTitleBtnAction?>(null) }
    val openEditBotConfirm = remember { mutableStateOf(false) }
    // One expandFullScreen state is shared by every sheet in this view.
    val expandFullScreen = remember { mutableStateOf(false) }
    val showBujoProBottom = remember { mutableStateOf(false) }
    val showBujoProConfirm = remember { mutableStateOf(false) }
    // Defaults to the add title; onClick sets it before each opening of the edit sheet.
    val titleResId = remember { mutableIntStateOf(R.string.add_coll) }
    val isRename = remember { mutableStateOf(false) }
    val openEmojiBot = remember { mutableStateOf(false) }
    val openEmojiBotConfirm = remember { mutableStateOf(false) }
    // Same role as filters, for the emoji sheet.
    val selectedEmoji = remember { mutableStateOf<NavTitleBtnAction?>(null) }
    val openMoveToBot = remember { mutableStateOf(false) }
    val openMoveToBotConfirm = remember { mutableStateOf(false) }
    val showDeleteConfirm = remember { mutableStateOf(false) }

    // Everything except rename and delete opens the Bujo Pro sheet when the feature is locked.
    fun onClick(index: Int) {
        when (index) {
            // The edit sheet serves both rename and add-sub-collection; isRename and titleResId
            // tell it which one to show.
            0 -> {
                isRename.value = true
                titleResId.intValue = R.string.rename
                openEditBottom.value = true
            }

            1 -> {
                // Without the unlock the Pro sheet opens instead and the action is skipped.
                if (!addColBot) {
                    showBujoProBottom.value = true
                    return
                }
                isRename.value = false
                titleResId.intValue = R.string.add_coll
                openEditBottom.value = true
            }

            2 -> {
                if (!addColBot) {
                    showBujoProBottom.value = true
                    return
                }
                openEmojiBot.value = true
            }

            3 -> {
                if (!addColBot) {
                    showBujoProBottom.value = true
                    return
                }
                // The direction string and the collection id are passed on; onMove does the actual
                // reordering.
                onMove("up", item.coll.id)
            }

            4 -> {
                if (!addColBot) {
                    showBujoProBottom.value = true
                    return
                }
                onMove("down", item.coll.id)
            }

            5 -> {
                if (!addColBot) {
                    showBujoProBottom.value = true
                    return
                }
                openMoveToBot.value = true
            }

            // Deletion waits for the confirmation dialog below instead of calling onDeleteItem
            // here.
            6 -> showDeleteConfirm.value = true
        }
    }

    // While any of the four sheets is open this reports true through addShowDot, and false once
    // all are closed; the delete dialog is not counted. It reruns whenever one of the four flags
    // changes.
    LaunchedEffect(
        openEditBottom.value, showBujoProBottom.value, openEmojiBot.value, openMoveToBot.value
    ) {
        addShowDot(
            if (openEditBottom.value) {
                true
            } else if (showBujoProBottom.value) {
                true
            } else if (openEmojiBot.value) {
                true
            } else openMoveToBot.value
        )
    }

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
            tint = MaterialTheme.colorScheme.iconColor
        )
        MyDropdownMenu(
            expanded = expanded.value, onDismissRequest = {
                expanded.value = false
            }, content = {
                titles.forEachIndexed { index, titleId ->
                    DropdownMenuItem(
                        text = { Text(text = stringResource(titleId)) },
                        onClick = {
                            expanded.value = false
                            coroutineScope.launch {
                                // The menu's expanded flag is cleared before the chosen action is
                                // launched.
                                onClick(index)
                            }
                        },
                        leadingIcon = {
                            Icon(imageVector = icons[index], contentDescription = keys[index], modifier = Modifier.size(16.dp))
                        }
                    )
                }
            })

        // Each sheet is composed only while its flag is true and gets that MutableState, so it can
        // close itself by setting it to false.
        if (openEditBottom.value) {
            // isConfirm gets the current value here, while the content gets the MutableState
            // itself so it can change it.
            FullScreenBottomSheet(
                title = stringResource(titleResId.intValue),
                openBottomSheet = openEditBottom,
                expandFullScreen = expandFullScreen,
                isConfirm = openEditBotConfirm.value,
                onDismiss = {
                    onSubItemClose()
                },
                titleAction = {
                    NavTitleBtn(onAction = { filters.value = it })
                },
                content = {
                    CollectionRenameView(
                        isRename = isRename.value,
                        node = item,
                        navTitleBtnAction = filters,
                        isConfirm = openEditBotConfirm,
                        coroutineScope = coroutineScope
                    )
                })
        }

        if (showBujoProBottom.value) {
            // The Pro sheet has no title bar action.
            FullScreenBottomSheet(
                title = "Bujo Pro",
                openBottomSheet = showBujoProBottom,
                expandFullScreen = expandFullScreen,
                isConfirm = showBujoProConfirm.value,
                content = {
                    BujoProView(
                        isConfirm = showBujoProConfirm,
                        coroutineScope = coroutineScope
                    )
                })
        }

        if (openEmojiBot.value) {
            FullScreenBottomSheet(
                title = "Emoji",
                openBottomSheet = openEmojiBot,
                expandFullScreen = expandFullScreen,
                isConfirm = openEmojiBotConfirm.value,
                titleAction = {
                    NavTitleBtn(onAction = { selectedEmoji.value = it })
                },
                content = {
                    EmojiPickerView(
                        isPro = addColBot,
                        navTitleBtnAction = selectedEmoji,
                        isConfirm = openEmojiBotConfirm,
                        coroutineScope = coroutineScope,
                        onSelectedEmoji = onSelectedEmoji,
                        node = item
                    )
                })
        }

        if (openMoveToBot.value) {
            FullScreenBottomSheet(
                title = stringResource(R.string.move_to),
                openBottomSheet = openMoveToBot,
                expandFullScreen = expandFullScreen,
                isConfirm = openMoveToBotConfirm.value,
                titleAction = {},
                content = {
                    CollectionParentTreeView(
                        node = item,
                        isConfirm = openMoveToBotConfirm,
                        coroutineScope = coroutineScope
                    )
                })
        }

        // onDeleteItem runs only on confirm; dismiss, cancel and confirm all hide the dialog.
        if (showDeleteConfirm.value) {
            MyAlertDialog(
                onDismiss = {
                    showDeleteConfirm.value = false
                }, confirmText = stringResource(R.string.yes), onConfirm = {
                    onDeleteItem(item.coll.id)
                    showDeleteConfirm.value = false
                }, onCancel = {
                    showDeleteConfirm.value = false
                }, title = stringResource(R.string.confirm), text = stringResource(R.string.tag_delete_alert)
            )
        }
    }
}
