/*
 * Renders one journal bullet as a single horizontal row. The row holds a tappable bullet icon, a
 * one-line title with a tappable strip at its right end, optional action controls, and an optional
 * mention icon that opens a child view. Icon, color, size and strike-through are all derived from
 * the item through the Utils helpers, and font sizes come from the FontManager instance for the
 * current context. Each clickable region has its own remembered interaction source with no
 * indication, so taps show no ripple. The handlers are remembered against their callbacks, so they
 * are rebuilt only when those inputs change.
 */
package com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.components

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AlternateEmail
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.example.bujoandroid.core.util.ConstantsBase
import com.example.bujoandroid.core.util.Font.FontManager
import com.example.bujoandroid.core.util.Font.eventSizeFixedDp
import com.example.bujoandroid.core.util.Font.titleSizeFixed
import com.example.bujoandroid.core.util.Font.titleSizeFixedDp
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.feature_bujo.data.model.Bullet_item
import com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.components.bulletAction.BulletItemAction
import com.example.bujoandroid.ui.theme.FontMainColor
import com.example.bujoandroid.ui.theme.FontThridColor
import com.example.bujoandroid.ui.theme.StressColor

@Composable
fun BulletItemTitle(
    bulletItem: Bullet_item,
    showMention: Boolean=false,
    showAction: Boolean = false,
    controller: NavHostController? = null,
    onClick:(()-> Unit)? ={},
    showBlackTop: MutableState<Boolean>,
    isExpanded: Boolean = false,
    onTaskClick:() -> Unit = {},
    onMigrateClick: () -> Unit = {},
    onTitleClick:(() -> Unit)? ={},
) {
    // The icon name computed here also drives click routing and icon sizing below, so the string
    // literals compared later must match the names Utils returns.
    val bulletIconName = Utils.getBulletIconName(bulletItem)
    val bulletIcon = Utils.getBulletIcon(bulletItem)
    val bulletIconColor = Utils.getBulletIconColor(bulletItem)
    // When true, the title is drawn in the tertiary font color and struck through.
    val bulletItemShowLine = Utils.isBulletItemShowLine(bulletItem)

    val context = LocalContext.current
    val fontManager = FontManager.getInstance(context)
    val rowInteraction = remember { MutableInteractionSource() }

    // Wrapping the nullable callback makes a null onClick yield a handler that does nothing.
    // Keying remember on onClick keeps the same lambda instance across recompositions until the
    // callback itself changes.
    val onRowClickHandler = remember<() -> Unit>(onClick) { { onClick?.invoke() } }
    // Routes icon taps by icon name: "Task" and "TaskCheck" call onTaskClick, "Migrate" calls
    // onMigrateClick, and any other name, such as "Event", does nothing.
    val onIconClickHandler = remember(bulletIconName, onTaskClick, onMigrateClick) {
        {
            if(bulletIconName == "Task" || bulletIconName == "TaskCheck") {
                onTaskClick()
            }
            if(bulletIconName == "Migrate") {
                onMigrateClick()
            }
        }
    }

    val onTitleClickHandler = remember<() -> Unit>(onTitleClick) { { onTitleClick?.invoke() } }
    val iconInteraction = remember { MutableInteractionSource() }
    val titleInteraction = remember { MutableInteractionSource() }

    val titleFontColorTmp = if(bulletItemShowLine) MaterialTheme.colorScheme.FontThridColor else MaterialTheme.colorScheme.FontMainColor
    // Event icons use the event size. Every other icon is the title size plus 1 dp, so a title
    // size of 16 dp gives a 17 dp icon.
    val iconSize = if(bulletIconName == "Event") eventSizeFixedDp(fontManager) else titleSizeFixedDp(fontManager) + 1.dp
    val fontSizeTmp = titleSizeFixed(fontManager)
    // Strike-through is passed as the Text style. The explicit color and font size given to Text
    // take precedence over anything in this style.
    val textDecoration = if(bulletItemShowLine) TextStyle(textDecoration = TextDecoration.LineThrough) else TextStyle()

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .combinedClickable(
                interactionSource = rowInteraction,
                indication = null,
                onClick = onRowClickHandler
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The fixed 42 dp icon column keeps titles aligned from row to row. Its own clickable
        // takes taps on the icon, so those go to the icon handler rather than the row's onClick.
        Box(
            modifier = Modifier
                .width(42.dp)
                .padding(start = 2.dp)
                .clickable(
                    interactionSource = iconInteraction,
                    indication = null,
                    onClick = onIconClickHandler
                ),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = bulletIcon,
                contentDescription = bulletIconName,
                modifier = Modifier.size(iconSize),
                tint = bulletIconColor
            )
        }

        // Task文字，右邊是action
        Box(
            modifier = Modifier.weight(1f).height(IntrinsicSize.Min),
            contentAlignment = Alignment.TopStart
        ) {
            // Setting softWrap to false together with maxLines of 1 keeps the title on a single
            // line and cuts long text with an ellipsis.
            Text(
                text = bulletItem.title,
                modifier = Modifier.fillMaxWidth(),
                color = titleFontColorTmp,
                fontSize = fontSizeTmp,
                fontWeight = ConstantsBase.bujoBlod,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = textDecoration,
            )
            // An invisible 50 dp strip overlays the right end of the title, and taps there go to
            // onTitleClick instead of the row handler. The parent is sized with IntrinsicSize.Min,
            // so fillMaxHeight makes the strip as tall as the title text.
            Box(
                modifier = Modifier
                    .align(Alignment.CenterEnd) // 放在 Box 的右側置中
                    .fillMaxHeight()
                    .width(50.dp)
                    .clickable(
                        interactionSource = titleInteraction,
                        indication = null,
                        onClick = onTitleClickHandler
                    )

            )
        }

        Spacer(modifier = Modifier.width(10.dp))

        // Action controls appear only when a navigation controller is supplied, because
        // BulletItemAction needs it.
        if(controller != null)
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                BulletItemAction(
                    item = bulletItem,
                    isPending = showAction,
                    isFinished = bulletItem.is_finish,
                    navController = controller,
                    showBlackTop = showBlackTop,
                )

                // The trailing gap shrinks to 2 dp when the mention icon follows, since that icon
                // adds its own 16 dp spacer after it.
                Spacer(modifier = Modifier.width(if(showMention) 2.dp else 16.dp))
            }

        // @, for mention
        if(showMention && controller !=null) {
            val mentionInteraction = remember { MutableInteractionSource() }
            // The title is URI-encoded so that characters such as & or spaces cannot break the
            // route's query string. The id is inserted unencoded.
            val onMentionClickHandler = remember(controller,bulletItem) { { controller.navigate("goSonView?fatherId=${bulletItem.id}&fatherName=${Uri.encode(bulletItem.title)}") } }
            Icon(
                imageVector = Icons.Default.AlternateEmail,
                contentDescription = "AlternateEmail",
                modifier = Modifier
                    .clickable(
                        interactionSource = mentionInteraction,
                        indication = null,
                        onClick = onMentionClickHandler
                    )
                    .size(18.dp),
                tint = MaterialTheme.colorScheme.StressColor
            )

            Spacer(modifier = Modifier.width(16.dp))
        }
    }
}
