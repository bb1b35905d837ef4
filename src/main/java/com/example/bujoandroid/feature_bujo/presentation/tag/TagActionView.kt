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
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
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
import com.example.bujoandroid.ui.theme.iconColor
import kotlinx.coroutines.launch

@Composable
fun TagActionView(
    item: TagTreeNode,
    selected: Boolean,
    onSubItemClose: () -> Unit,
    onMove: (direction: String, tagId: String) -> Unit,
    onSelectedEmoji: (emoji: String, parentId: String) -> Unit,
    onDeleteItem: (tagId: String) -> Unit,
    onToggle:(Boolean) -> Unit = {},
) {
    var showBottomSheet_moreAction by remember{ mutableStateOf(false)}
    val scope = rememberCoroutineScope()
    var showModalBottomSheet_addNewTag = remember { mutableStateOf(false)}

    // These three lists are parallel, and onClick switches on the shared index, so an entry must
    // be added, removed or reordered in all of them and in onClick together.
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
    // These strings only serve as the icons' content descriptions; dispatch goes by index, not by
    // these values.
    var menuItemActions = listOf(
        "rename",
        "add_sub_tag",
        "change_icon",
        "move_up",
        "move_down",
        "move_to",
        "delete"
    )

    var moreAction by remember { mutableStateOf<NavTitleBtnAction?>(null)}
    var closeSheet_addNewTag = remember { mutableStateOf(false)}
    // dialogVisible is one state shared by every sheet below.
    val dialogVisible = remember { mutableStateOf(false)}

    var showModalBottomSheet = remember { mutableStateOf(false)}
    var closeSheet_bujoPro = remember { mutableStateOf(false)}

    var tmpBottomSheetText = remember{ mutableIntStateOf(R.string.addTag) }
    var showSubTagEditSheet = remember { mutableStateOf(false)}

    var emojiTagSheet =remember { mutableStateOf(false)}
    var closeSheet_emoji = remember { mutableStateOf(false)}
    var emojiAction by remember { mutableStateOf<NavTitleBtnAction?>(null)}

    val showModalBottomSheet_moveToAction = remember { mutableStateOf(false)}
    var closeSheet_moveTo = remember { mutableStateOf(false)}

    var deleteAlert by remember { mutableStateOf(false)}

    // Keyed on all four sheet flags, so onToggle reports whether any of these sheets is open. It
    // also runs on first composition and reports false before anything is opened.
    LaunchedEffect(
        showModalBottomSheet_addNewTag.value,
        showModalBottomSheet.value,
        emojiTagSheet.value,
        showModalBottomSheet_moveToAction.value
    ) {
        if(showModalBottomSheet_addNewTag.value || showModalBottomSheet.value || emojiTagSheet.value || showModalBottomSheet_moveToAction.value){
            onToggle(true)
        } else {
            onToggle(false)
        }
    }

    // Indices follow menuItems; every action except rename and delete opens the Bujo Pro sheet when not selected
    fun onClick(index: Int) {
        when (index) {
            0 -> {
                // Rename and add-sub-tag share one sheet. The flag switches edittingTagParent into
                // edit mode, and the resource id sets the sheet title.
                showSubTagEditSheet.value = true
                tmpBottomSheetText.intValue = R.string.rename
                showModalBottomSheet_addNewTag.value = true
            }
            1 -> {
                if(!selected) {
                    showModalBottomSheet.value = true
                    // Returning here keeps the gated action from running; the Bujo Pro sheet opens
                    // instead.
                    return
                }
                showSubTagEditSheet.value = false
                tmpBottomSheetText.intValue = R.string.addTag
                showModalBottomSheet_addNewTag.value = true
            }
            2 -> {
                if(!selected) {
                    showModalBottomSheet.value = true
                    return
                }
                emojiTagSheet.value = true
            }
            3 -> {
                if(!selected) {
                    showModalBottomSheet.value = true
                    return
                }
                onMove("up", item.tag.id)
            }
            4 -> {
                if(!selected) {
                    showModalBottomSheet.value = true
                    return
                }
                onMove("down", item.tag.id)
            }
            5 -> {
                if(!selected) {
                    showModalBottomSheet.value = true
                    return
                }
                showModalBottomSheet_moveToAction.value = true
            }
            6 -> {
                // This only raises the confirmation dialog; onDeleteItem runs only when the user
                // confirms it.
                deleteAlert = true
            }
            else -> {}
        }
    }

    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(7.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {
                    showBottomSheet_moreAction = true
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
            tint = MaterialTheme.colorScheme.iconColor
        )

        MyDropdownMenu(
            expanded = showBottomSheet_moreAction,
            onDismissRequest = { showBottomSheet_moreAction = false },
        ) {
            menuItems.forEachIndexed { index, textRes ->
                DropdownMenuItem(
                    text = { Text(stringResource(textRes)) },
                    leadingIcon = {
                        Icon(
                            imageVector = menuIcons[index],
                            contentDescription = menuItemActions[index]
                        )
                    },
                    onClick = {
                        showBottomSheet_moreAction = false
                        scope.launch { onClick(index) }
                    }
                )
            }
        }

        if (showModalBottomSheet_addNewTag.value) {
            // Resolved on each recomposition, so the title follows whichever of rename or addTag
            // onClick last stored.
            val tmpTitle = stringResource(tmpBottomSheetText.intValue)
            FullScreenBottomSheet(
                title = tmpTitle,
                sheetState = showModalBottomSheet_addNewTag,
                dialogVisible = dialogVisible,
                closeSheet = closeSheet_addNewTag.value,
                onDismissRequest = { onSubItemClose() },
                action3 = {
                    moreAction?.let { action ->
                        TextButton(onClick = action.action) {
                            Text(stringResource(action.text))
                        }
                    }
                }
            ){
                // showEditIcon is true only when the sheet was opened for rename.
                edittingTagParent(
                    item,
                    showEditIcon = showSubTagEditSheet.value,
                    onAction = { moreAction = it }
                ){
                    // Closing goes through the closeSheet flag rather than clearing the sheet
                    // state directly, so the sheet can run its own close.
                    scope.launch { closeSheet_addNewTag.value = true }
                }
            }
        }

        // Reached only from the gated menu entries when selected is false.
        if(showModalBottomSheet.value) {
            FullScreenBottomSheet(
                title = "Bujo Pro",
                sheetState = showModalBottomSheet,
                dialogVisible = dialogVisible,
                closeSheet = closeSheet_bujoPro.value
            ) {
                TextButton(onClick = { scope.launch { closeSheet_bujoPro.value = true } }) {
                    Text("Bujo Pro")
                }
            }
        }

        if(emojiTagSheet.value){
            FullScreenBottomSheet(
                title = "Emoji",
                sheetState = emojiTagSheet,
                dialogVisible = dialogVisible,
                closeSheet = closeSheet_emoji.value,
                action3 = {
                    emojiAction?.let { action ->
                        TextButton(onClick = action.action) {
                            Text(stringResource(action.text))
                        }
                    }
                }
            ){
                IconSelector(
                    selectedIcon = null,
                    onIconSelected = { icon, iconType ->
                        if (selected && icon != null) {
                            emojiAction = NavTitleBtnAction(
                                text = R.string.change_icon,
                                action = {
                                    onSelectedEmoji(icon, item.tag.id)
                                    scope.launch { closeSheet_emoji.value = true }
                                }
                            )
                        }
                    }
                )
            }
        }

        if (showModalBottomSheet_moveToAction.value){
            FullScreenBottomSheet(
                title = stringResource(R.string.move_to),
                sheetState = showModalBottomSheet_moveToAction,
                dialogVisible = dialogVisible,
                closeSheet = closeSheet_moveTo.value,
                action3 = {},
            ) {
                SearchTagView(
                    node = item,
                    selected = false,
                    onToggle = {},
                    onSelected = {
                            newProjectId, projectId ->
                        scope.launch { closeSheet_moveTo.value = true }
                    },
                )
            }
        }

        // Dismissing or cancelling only hides the dialog; the tag is kept.
        if(deleteAlert){
            MyAlertDialog(
                onDismissRequest = {
                    deleteAlert = false
                },
                title = stringResource(R.string.confirm),
                dialogContent = stringResource(R.string.tag_delete_alert),
                onConfirmation = {
                    onDeleteItem(item.tag.id)
                    deleteAlert = false
                },
                confirmText = stringResource(R.string.yes),
                onCancel = {
                    deleteAlert = false
                })
        }
    }
}
