/*
 * Shows a tappable "more" or pending icon for one bullet item, opening a dropdown of actions and
 * hosting the dialog and bottom sheets those actions lead to. The menu entries are built in three
 * steps: getBaseActions picks a list from isFinished and isSubEntry, applyBusinessRules rewrites
 * the cancel/resume and pin entries from the item's own fields, and getFinalActions drops hidden
 * entries. Picking an entry closes the menu and passes its desc to onClick. onClick either sends
 * an event to the view model, navigates, or sets a remembered flag. Those flags decide whether the
 * delete confirmation, the sub-entry sheet or the migrate sheet is composed below the Box.
 */
package com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.components.bulletAction

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccessAlarm
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.DeleteOutline
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.IosShare
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.material.icons.filled.SwapHoriz
import androidx.compose.material.icons.filled.TaskAlt
import androidx.compose.material.icons.outlined.DisabledByDefault
import androidx.compose.material.icons.outlined.Pending
import androidx.compose.material.icons.outlined.PushPin
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.example.bujoandroid.R
import com.example.bujoandroid.core.components.FixedFontModalBottomSheet
import com.example.bujoandroid.core.components.FullScreenBottomSheet
import com.example.bujoandroid.core.components.MyAlertDialog
import com.example.bujoandroid.core.components.NavigationButton
import com.example.bujoandroid.core.components.NavigationIcon
import com.example.bujoandroid.core.components.menu.MyDropdownMenu
import com.example.bujoandroid.core.util.NavTitleBtnAction
import com.example.bujoandroid.feature_bujo.data.model.Bullet_item
import com.example.bujoandroid.feature_bujo.presentation.migrate.MigrateView
import com.example.bujoandroid.feature_bujo.presentation.sub.SubListView
import com.example.bujoandroid.ui.theme.FontMainColor
import com.example.bujoandroid.ui.theme.IconColor
import com.example.bujoandroid.ui.theme.OldBgColor
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BulletItemAction(
    size: Dp = 18.dp,
    item: Bullet_item,
    isPending: Boolean = false,
    isSubEntry: Boolean = false,
    isLocked: Boolean = false,
    isFinished: Boolean = false,
    showBlackTop: MutableState<Boolean>,
    navController: NavHostController,
    actionContent: @Composable ((onClick: () -> Unit) -> Unit)? = null,
    onDismiss: () -> Unit = {},
    model: BulletItemActionViewModel = hiltViewModel()
) {
    // Entries whose desc is in this set are removed from every final menu, so share, copy and
    // addToReminders never show even though both base lists contain them.
    val hideThreeDots = setOf("share", "copy", "addToReminders")

    var showMenu by remember { mutableStateOf(false) }

    val scope = rememberCoroutineScope()

    // 删除确认
    var showDeleteConfirm by remember { mutableStateOf(false) }

    // 添加子条目弹窗
    var showSubListMenu = remember { mutableStateOf(false) }

    // 子条目弹窗显示
    var addSubListViewDisplay by remember { mutableStateOf(false) }

    // 子条目是否显示顶部按钮 （添加 取消）
    var addSubListViewAction: NavTitleBtnAction? by remember {
        mutableStateOf(null)
    }

    // 迁移弹窗
    var showMigrateView by remember { mutableStateOf(false) }
    // skipPartiallyExpanded makes the migrate sheet open fully; the same state is hidden by
    // onMigrateAction before the flag is cleared.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // desc is both the key that onClick dispatches on and the icon's contentDescription.
    data class ActionItem(val textRes: Int, val icon: ImageVector, val desc: String)

    // Unfinished top-level items get nine entries with pin at index 2; finished items and
    // sub-entries get eight with no pin, so index 2 there is migrate.
    fun getBaseActions(): List<ActionItem> {
        if (!isFinished && !isSubEntry) {
            return listOf(
                ActionItem(R.string.share, Icons.Default.IosShare, "share"),
                ActionItem(R.string.copy, Icons.Default.ContentCopy, "copy"),
                ActionItem(R.string.pin, Icons.Outlined.PushPin, "pin"),
                ActionItem(R.string.migrate, Icons.Default.SwapHoriz, "migrate"),
                ActionItem(R.string.edit, Icons.Default.Edit, "edit"),
                ActionItem(R.string.addSubEntry, Icons.Default.TaskAlt, "addSubEntry"),
                ActionItem(R.string.addToReminders, Icons.Default.AccessAlarm, "addToReminders"),
                ActionItem(R.string.cancelTask, Icons.Outlined.DisabledByDefault, "cancelTask"),
                ActionItem(R.string.delete, Icons.Default.DeleteOutline, "delete")
            )
        }
        return listOf(
            ActionItem(R.string.share, Icons.Default.IosShare, "share"),
            ActionItem(R.string.copy, Icons.Default.ContentCopy, "copy"),
            ActionItem(R.string.migrate, Icons.Default.SwapHoriz, "migrate"),
            ActionItem(R.string.edit, Icons.Default.Edit, "edit"),
            ActionItem(R.string.addSubEntry, Icons.Default.TaskAlt, "addSubEntry"),
            ActionItem(R.string.addToReminders, Icons.Default.AccessAlarm, "addToReminders"),
            ActionItem(R.string.cancelTask, Icons.Outlined.DisabledByDefault, "cancelTask"),
            ActionItem(R.string.delete, Icons.Default.DeleteOutline, "delete")
        )
    }

    // Unfinished tasks get a cancel/resume entry second to last; other items lose it.
    // The pin entry at index 2 switches between pin and unpin.
    fun applyBusinessRules(actions: List<ActionItem>): List<ActionItem> {
        // Example: type 1, not finished, is_quit 1 turns the second-to-last entry (cancelTask at
        // index 7 of nine) into resumeTask; with is_quit 0 it stays cancelTask.
        val result: List<ActionItem> = if (item.type.toInt() == 1 && !item.is_finish) {
            if (item.is_quit.toInt() == 1) {
                actions.toMutableList().apply {
                    // The size guard keeps the size-2 index from going negative on a list shorter
                    // than two.
                    if (this.size >= 2) {
                        this[this.size - 2] = this[this.size - 2].copy(
                            R.string.resumeTask,
                            Icons.Outlined.DisabledByDefault,
                            "resumeTask"
                        )
                    }
                }
            } else {
                actions.toMutableList().apply {
                    if (this.size >= 2) {
                        this[this.size - 2] = this[this.size - 2].copy(
                            R.string.cancelTask,
                            Icons.Outlined.DisabledByDefault,
                            "cancelTask"
                        )
                    }
                }
            }
        } else {
            // Items that are not type 1, or are already finished, lose both the cancel and the
            // resume entry.
            actions.filter { it.desc != "cancelTask" && it.desc != "resumeTask" }
        }
        // Same condition under which getBaseActions put pin at index 2; neither branch above moves
        // that index, because the rewrite and the removal both touch index 7.
        if (!isFinished && !isSubEntry) {
            val list = result.toMutableList()
            if (list.size >= 3) {
                val pinItem = list[2]
                // Both results, pin and unPin, send the same OnIsTopNewClick event in onClick;
                // only the label and desc differ.
                list[2] = if (item.is_top_new.toInt() == 1) {
                    pinItem.copy(textRes = R.string.unPin, desc = "unPin")
                } else {
                    pinItem.copy(textRes = R.string.pin, desc = "pin")
                }
            }
            return list
        }
        return result
    }

    fun getFinalActions(): List<ActionItem> {
        val baseActions = getBaseActions()
        // Filtering runs after the rules so that their fixed indices refer to the unfiltered list.
        // Example for an unfinished, not quit, top-level task: pin, migrate, edit, addSubEntry,
        // cancelTask, delete.
        return applyBusinessRules(baseActions).filter { !hideThreeDots.contains(it.desc) }
    }

    // A desc with no branch here, such as share or copy, does nothing. cancelTask and resumeTask
    // send the same OnCancelTask event.
    fun onClick(action: String) {
        when (action) {
            "delete" -> showDeleteConfirm = true
            "resumeTask" -> model.onEvent(BulletItemActionEvent.OnCancelTask(item))
            "pin" -> model.onEvent(BulletItemActionEvent.OnIsTopNewClick(item))
            "edit" -> {
                // Only plain top-level items use the default route; pending, sub-entry or finished
                // items add slideType=horizontal to the same addView route.
                if (!isPending && !isSubEntry && !isFinished) {
                    navController.navigate("addView?bulletId=${item.id}")
                } else {
                    navController.navigate("addView?bulletId=${item.id}&slideType=horizontal")
                }
            }
            "unPin" -> model.onEvent(BulletItemActionEvent.OnIsTopNewClick(item))
            "migrate" -> showMigrateView = true
            "addSubEntry" -> showSubListMenu.value = true
            "cancelTask" -> model.onEvent(BulletItemActionEvent.OnCancelTask(item))
        }
    }

    val interactionSource = remember { MutableInteractionSource() }

    // Keyed on isLocked so the lambda is rebuilt when the lock changes; while locked, a tap on the
    // Box is ignored and only actionContent can open the menu through onShowMenu.
    val onMenuClick = remember(isLocked) {
        {
            if (!isLocked) {
                showMenu = true
            }
        }
    }

    val onShowMenu = remember {
        { showMenu = true }
    }

    val onDismissMenu = remember {
        { showMenu = false }
    }

    // Keyed on model, item and onDismiss so the delete goes to the current item. It sends the
    // event, hides the dialog, then calls onDismiss.
    val onConfirmDelete = remember(model, item, onDismiss) {
        {
            model.onEvent(BulletItemActionEvent.DeleteItem(item))
            showDeleteConfirm = false
            onDismiss()
        }
    }

    val onCancelDelete = remember {
        { showDeleteConfirm = false }
    }

    // indication is null, so a tap on the trigger shows no ripple.
    Box(
        modifier = Modifier.combinedClickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = onMenuClick
        ),
        contentAlignment = Alignment.Center
    ) {
        // When locked and actionContent is null, the Box draws only the dropdown.
        if (isLocked) {
            actionContent?.invoke(onShowMenu)
        } else {
            if (isPending) {
                NavigationIcon(
                    Icons.Outlined.Pending,
                    "Pending",
                    21.dp,
                    color = MaterialTheme.colorScheme.FontMainColor,
                    clickable = onShowMenu
                )
            } else {
                Icon(
                    Icons.Filled.MoreHoriz,
                    "more",
                    Modifier.size(size),
                    tint = MaterialTheme.colorScheme.IconColor
                )
            }
        }

        // The menu is anchored inside the Box, and getFinalActions is called again each time the
        // content composes, so it follows changes to item. Each entry clears showMenu before
        // dispatching.
        MyDropdownMenu(
            showMenu,
            onDismissRequest = onDismissMenu,
            content = {
                getFinalActions().forEach { action ->
                    DropdownMenuItem(
                        text = { Text(stringResource(action.textRes)) },
                        leadingIcon = { Icon(action.icon, contentDescription = action.desc) },
                        onClick = {
                            showMenu = false
                            onClick(action.desc)
                        }
                    )
                }
            }
        )
    }

    // Both the outside dismiss and the dismiss button go through onCancelDelete, which only clears
    // the flag.
    if (showDeleteConfirm) {
        MyAlertDialog(
            title = stringResource(R.string.confirmDelete),
            text = stringResource(R.string.confirmDeleteDis),
            confirmButton = stringResource(R.string.yes),
            onDismissRequest = onCancelDelete,
            onDissButtonClick = onCancelDelete,
            onConfirmButtonClick = onConfirmDelete
        )
    }

    // The sheet and SubListView are composed only while the flag is true, so they leave
    // composition once the sheet clears showSubListMenu.
    if (showSubListMenu.value) {
        FullScreenBottomSheet(
            title = stringResource(R.string.subEntry),
            showBottomSheet = showSubListMenu,
            backgroundColor = MaterialTheme.colorScheme.OldBgColor,
            showBlackTop = showBlackTop,
            onCloseAction = addSubListViewDisplay,
            trailingIcon = {
                // The button SubListView provides (sort / save sort).
                addSubListViewAction?.let { action ->
                    NavigationButton(action.label1, true, onClick = action.onClick1)
                }
            },
            content = {
                SubListView(
                    bulletId = item.id,
                    bulletName = item.title,
                    navController = navController,
                    onProvideAction = { addSubListViewAction = it }
                )
            }
        )
    }

    // These remember calls sit inside the condition, so their lambdas are dropped and rebuilt each
    // time the sheet closes and reopens.
    if (showMigrateView) {
        val onDismissMigrateView = remember {
            { showMigrateView = false }
        }

        val onMigrateAction = remember(scope, sheetState) {
            {
                // hide() animates the sheet away. The completion handler clears the flag only if
                // the sheet is no longer visible, so an interrupted hide leaves it composed.
                scope.launch {
                    sheetState.hide()
                }.invokeOnCompletion {
                    if (!sheetState.isVisible) {
                        showMigrateView = false
                    }
                }
                // Unit makes the lambda a () -> Unit instead of returning the handle from
                // invokeOnCompletion, matching MigrateView's onDismiss.
                Unit
            }
        }

        // A swipe or outside tap clears the flag at once through onDismissMigrateView, while
        // MigrateView's own dismiss goes through the animated hide first.
        FixedFontModalBottomSheet(
            onDismissRequest = onDismissMigrateView,
            sheetState = sheetState,
            content = {
                MigrateView(
                    bulletItem = item,
                    onDismiss = onMigrateAction
                )
            })
    }
}
