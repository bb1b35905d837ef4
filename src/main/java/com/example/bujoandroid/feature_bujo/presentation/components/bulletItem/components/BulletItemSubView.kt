/*
 * Renders a bullet's sub-entries as a vertical list and opens a full-screen bottom sheet for
 * editing them. BulletSubListItemView sorts the task links, draws each one through
 * BulletSubItemView and sets the shared showSheet state when any row's text is tapped. The sheet
 * then hosts SubListView, which hands back a title-bar action; that action is stored in state and
 * drawn as the sheet's trailing button. BulletSubItemView takes the icon, tint and strike-through
 * for one link from Utils helpers, lets the custom* parameters override them, and sizes text and
 * icons either from a fixed 15.3 value or from the FontManager body size, depending on hasHeight.
 */
package com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.components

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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.example.bujoandroid.R
import com.example.bujoandroid.core.components.FullScreenBottomSheet
import com.example.bujoandroid.core.components.NavigationButton
import com.example.bujoandroid.core.util.Font.FontManager
import com.example.bujoandroid.core.util.Font.bodySizeFixed
import com.example.bujoandroid.core.util.Font.bodySizeFixedDp
import com.example.bujoandroid.core.util.Font.eventSizeFixedDp
import com.example.bujoandroid.core.util.NavTitleBtnAction
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.core.util.toDp
import com.example.bujoandroid.feature_bujo.data.model.Bullet_item
import com.example.bujoandroid.feature_bujo.data.model.Bullet_task_link
import com.example.bujoandroid.feature_bujo.presentation.sub.SubListView
import com.example.bujoandroid.ui.theme.FontMainColor
import com.example.bujoandroid.ui.theme.FontSecondColor
import com.example.bujoandroid.ui.theme.FontThridColor
import com.example.bujoandroid.ui.theme.MainBgColor
import com.example.bujoandroid.ui.theme.MainColor
import com.example.bujoandroid.ui.theme.OldBgColor

/**
 * Taps on a row's bullet icon pass that exact link to onFinishClick, while text taps open one
 * sheet for the whole parent bullet; showBlackTop is only forwarded to the sheet.
 */
@Composable
fun BulletSubListItemView(
    subTasks: List<Bullet_task_link>,
    bulletItem: Bullet_item,
    hasHeight: Boolean = false,
    navController: NavHostController,
    showBlackTop: MutableState<Boolean>,
    onFinishClick: (Bullet_task_link) -> Unit
) {
    // These states are remembered across recompositions; the showSheet object itself is handed to
    // the sheet, so rows and sheet read and write the same value.
    var showSheet = remember { mutableStateOf(false) }
    var isSaveEnabled = remember { mutableStateOf(false) }
    var addSubListViewAction = remember { mutableStateOf<NavTitleBtnAction?>(null) }
    // Highest sort value first, older entries first on ties
    val sortedSubTasks = subTasks.sortedWith(
        compareByDescending<Bullet_task_link> { it.sort }
            .thenBy { it.add_time }
    )
    Column(modifier = Modifier.fillMaxSize()) {
        sortedSubTasks.forEach { item ->
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // Every row's onTextClick sets the same showSheet, so which row was tapped is not
                // recorded; only the icon callback captures the specific item.
                BulletSubItemView(
                    item = item,
                    navController = navController,
                    hasHeight = hasHeight,
                    onTextClick = { showSheet.value = true },
                    onIconClick = { onFinishClick(item) }
                )
            }

        }

    }
    // The sheet, and with it SubListView, is composed only while showSheet is true.
    // addSubListViewAction stays remembered after the sheet closes, so the last reported action
    // remains until SubListView provides a new one.
    if (showSheet.value) {
        FullScreenBottomSheet(
            title = stringResource(R.string.subEntry),
            showBottomSheet = showSheet,
            backgroundColor = MaterialTheme.colorScheme.OldBgColor,
            showBlackTop = showBlackTop,
            onCloseAction = isSaveEnabled.value,
            trailingIcon = {
                addSubListViewAction.value?.let { action ->
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(7.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The save button only appears after SubListView has reported its action
                        // through onProvideAction. Until then addSubListViewAction is null
                        // and the title bar has no actions.
                        NavigationButton(
                            action.label1,
                            enabled = true,
                            onClick = action.onClick1
                        )
                    }
                }
            },
        ) {

            // The sheet is keyed on the parent bullet's id and title. Writing the provided action
            // into state recomposes trailingIcon so the button appears.
            SubListView(
                bulletId = bulletItem.id,
                bulletName = bulletItem.title,
                navController = navController,
                onProvideAction = { props ->
                    addSubListViewAction.value = props
                }
            )
        }
    }
}

/**
 * Each custom* argument replaces one derived value: customImageVector the icon, customTint both
 * icon and text colour, customContent both the text and the icon's content description, and
 * customIsFinish the finished flag that drives colour and strike-through.
 */
@Composable
fun BulletSubItemView(
    item: Bullet_task_link,
    hasHeight: Boolean = false,
    customImageVector: ImageVector? = null,
    customTint: Color? = null,
    customContent: String? = null,
    navController: NavHostController,
    customIsFinish: Boolean? = null,
    onTextClick: () -> Unit = {},
    onIconClick: () -> Unit = {}
) {
    // The icon name is compared against "Event", "Task" and "TaskCheck" below to choose padding,
    // size and whether the icon reacts to taps.
    val subItemIconName = Utils.getSubItemIconName(item)
    val subBulletIcon = Utils.getSubBulletIcon(item)
    val subItemIconColor = Utils.getSubItemIconColor(item, hasHeight)
    val subItemShowLine = Utils.isSubItemShowLine(item)
    val fontManager = FontManager.getInstance(LocalContext.current)
    // Despite its name this is a font size. With hasHeight it is 15.3sp; otherwise it is whatever
    // bodySizeFixed returns for the current FontManager.
    val textStyle = if (hasHeight) 15.3f.sp else bodySizeFixed(fontManager)
    // The raw number is read without its unit and 6 is added, e.g. 15.3 + 6 = 21.3, used later as
    // the line height in sp.
    val lineHeightValue = textStyle.value + 6
    // The icon box follows the font size plus 1dp, e.g. 15.3dp + 1dp = 16.3dp when hasHeight is
    // true.
    val iconHeight = (if (hasHeight) 15.3f.dp else bodySizeFixedDp(fontManager)) + 1.dp
    val textColorMain =
        if (hasHeight)
            MaterialTheme.colorScheme.FontMainColor
        else
            MaterialTheme.colorScheme.FontSecondColor
    val textColor = MaterialTheme.colorScheme.FontThridColor
    val rowModifier = Modifier
        .height(IntrinsicSize.Min)
        .fillMaxWidth()
        .background(MaterialTheme.colorScheme.MainBgColor)

    // The bottom padding is half of the 6sp added to the line height, converted to dp.
    Row(
        modifier = rowModifier
            .padding(bottom = 6.sp.toDp() / 2),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        val interactionSource = remember { MutableInteractionSource() }

        Box(
            modifier = Modifier
                .height(iconHeight)
                .width(24.dp)
                .padding(start = if (subItemIconName == "Event") 3.5.dp else 0.dp)
                .alignBy { height ->
                    height.measuredHeight - 8
                }
                .clickable(
                    interactionSource = interactionSource,
                    indication = null
                ) {
                    // Only task-type icons forward the tap; taps on other icon types are consumed
                    // with no effect, and indication is null so no ripple is drawn.
                    if (subItemIconName == "Task" || subItemIconName == "TaskCheck") {
                        onIconClick()
                    }
                },
            contentAlignment = Alignment.CenterStart

        ) {
            // Event icons use the event size minus 1dp; all others fill the full iconHeight.
            Icon(
                imageVector = customImageVector ?: subBulletIcon,
                tint = customTint ?: subItemIconColor,
                modifier = Modifier.size(if (subItemIconName == "Event") {
                    eventSizeFixedDp(fontManager) - 1.dp
                } else {
                    iconHeight
                }),
                contentDescription = customContent ?: subItemIconName
            )
        }
        val textInteractionSource = remember { MutableInteractionSource() }

        // The trailing lambda of combinedClickable is its onClick, so only a plain tap is handled.
        // weight(1f) gives the text the remaining width, which keeps the attachment icon at the
        // end of the row.
        Text(
            text = customContent ?: item.task_name,
            fontSize = textStyle,
            modifier = Modifier
                .combinedClickable(
                    interactionSource = textInteractionSource,
                    indication = null
                ) {
                    onTextClick()
                }
                .weight(1f)
                .alignBy(FirstBaseline),
            color = if (customTint == null) {
                // Colour precedence: customTint wins; otherwise finished entries use the third
                // colour and unfinished ones use textColorMain.
                if(customIsFinish ?: subItemShowLine) textColor else textColorMain
            } else customTint,
            lineHeight = lineHeightValue.sp,
            style =
            if (customIsFinish ?: subItemShowLine) {
                // The same finished flag that picks the dimmed colour also strikes the text
                // through, so colour and line always agree unless customTint is set.
                TextStyle(textDecoration = TextDecoration.LineThrough)
            } else {
                TextStyle.Default
            },
        )
        // The attachment icon is drawn only when the link points at another bullet, that is, when
        // link_bullet_id is non-empty.
        if (item.link_bullet_id.isNotEmpty()) {
            Spacer(modifier = Modifier.width(2.dp))
            val attachmentInteractionSource = remember { MutableInteractionSource() }

            Icon(
                imageVector = Icons.Default.AttachFile,
                contentDescription = null,
                modifier = Modifier
                    .alignBy { height ->
                        height.measuredHeight - 8
                    }
                    .size(iconHeight)
                    .rotate(45f)
                    .clickable(
                        interactionSource = attachmentInteractionSource,
                        indication = null
                    ) {
                        // The linked bullet id is passed as the bulletId query argument of the
                        // goLinkView route.
                        navController.navigate("goLinkView?bulletId=${item.link_bullet_id}")
                    },
                tint = MaterialTheme.colorScheme.MainColor
            )
        }
    }
}
