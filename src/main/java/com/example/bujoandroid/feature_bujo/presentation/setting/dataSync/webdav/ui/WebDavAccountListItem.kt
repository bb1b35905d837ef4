/*
 * Renders one card in a lazy list of WebDAV accounts, picked by index from the list held by the
 * class. The caller supplies shared MutableState holders, and the card writes to them: the loading
 * overlay flag and text, plus the delete id and confirm-dialog flag, which go to the menu content.
 * A tap switches the default account through the view model and keeps the loading flag set until
 * its completion callback runs. A long press and a dismiss request are built from a per-card menu
 * flag, and that same flag drives a dropdown menu in the same Box.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.webdav.ui

import android.content.Context
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

import com.example.bujoandroid.core.components.menu.MyDropdownMenu
import com.example.bujoandroid.core.util.ConstantsBase
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.webdav.model.WebDavAccount
import com.example.bujoandroid.sync.webdav.ui.WebDavViewModel
import com.example.bujoandroid.ui.theme.FontMainColor
import com.example.bujoandroid.ui.theme.FontSecondColor
import com.example.bujoandroid.ui.theme.MainColor
import com.example.bujoandroid.ui.theme.MyWhite

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * WebDav 账号列表项
 */
class WebDavAccountListItem(
    private val items: List<WebDavAccount>,
    private val isChinese: Boolean,
    private val viewModel: WebDavViewModel,
    private val context: Context,
    private val showLoading: MutableState<Boolean>,
    private val showLoadingText: MutableState<String>,
    private val scope: CoroutineScope,
    private val navController: NavHostController,
    private val deleteId: MutableState<String>,
    private val showConfirmDialog: MutableState<Boolean>
) {

    /**
     * Declared as an extension on LazyItemScope, so it can only be called with a LazyItemScope
     * receiver, such as inside a lazy list item block.
     */
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // The index must be in 0 until items.size, or List indexing throws
        // IndexOutOfBoundsException.
        val item = items[index]
        // remember keeps this flag per call site across recompositions, so each card has its own
        // menu state, starting closed.
        val showMenu = remember { mutableStateOf(false) }
        // The same interaction source is given to combinedClickable along with the current
        // LocalIndication, so presses on the card produce the theme's indication.
        val interactionSource = remember { MutableInteractionSource() }
        Box(
            modifier = Modifier
                .fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // Modifier order sets the layout: the outer padding spaces cards apart and is not
            // clickable, clip comes before combinedClickable so the press indication is cut to the
            // 15dp corners, the background is drawn inside the clip, and the final 16dp padding is
            // inner spacing that still responds to clicks.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 16.dp)
                    .clip(RoundedCornerShape(15.dp))
                    .combinedClickable(
                        interactionSource = interactionSource,
                        indication = LocalIndication.current,
                        onLongClick = ExpandMenuAction(showMenu),
                        onClick = {
                            // Switch to this account while showing the loading overlay
                            showLoadingText.value = if (isChinese) "正在切换账号..." else "Switching account..."
                            showLoading.value = true
                            viewModel.setDefaultAccount(item.id, context) {
                                // Cleared only from the completion callback passed to
                                // setDefaultAccount, so the loading overlay stays up until that
                                // callback runs.
                                showLoading.value = false
                            }
                        }
                    )
                    .background(MaterialTheme.colorScheme.MyWhite)
                    .padding(16.dp)
            ) {
                // The text column and the optional check icon share this row and are vertically
                // centred against each other.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) gives the text column all the width the icon does not use, so the
                    // icon stays at the row's end and the text is the part that shrinks.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = item.name,
                            color = MaterialTheme.colorScheme.FontMainColor,
                            fontSize = 18.sp,
                            fontWeight = ConstantsBase.bujoBlod,
                            lineHeight = 18.sp
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        // Only the URL line is limited to one line with an ellipsis; the name and
                        // username have no maxLines and can wrap.
                        Text(
                            text = item.baseUrl,
                            color = MaterialTheme.colorScheme.FontSecondColor,
                            fontSize = 14.sp,
                            lineHeight = 14.sp,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                        Spacer(modifier = Modifier.height(2.dp))
                        Text(
                            text = item.username,
                            color = MaterialTheme.colorScheme.FontSecondColor,
                            fontSize = 14.sp,
                            lineHeight = 14.sp
                        )
                    }
                    // The check icon appears only for enabled accounts; with a null
                    // contentDescription, accessibility services do not announce it.
                    if (item.enabled) {
                        Icon(
                            imageVector = Icons.Default.CheckCircle,
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = MaterialTheme.colorScheme.MainColor
                        )
                    }
                }
            }
            // The menu is a sibling of the card inside the centred Box, so it is not clipped by
            // the card's rounded shape; its visibility follows showMenu.value.
            MyDropdownMenu(
                expanded = showMenu.value,
                onDismissRequest = CollapseMenuAction(showMenu),
                offset = DpOffset(40.dp, (-60).dp),
                modifier = Modifier.align(Alignment.Center)
            ) {
                // The menu content receives the showMenu MutableState itself rather than its
                // value, plus the caller's deleteId and showConfirmDialog holders, so its changes
                // reach the same state this card and the caller read.
                WebDavAccountMenuContent(
                    scope = scope,
                    navController = navController,
                    account = item,
                    expanded = showMenu,
                    deleteId = deleteId,
                    showConfirmDialog = showConfirmDialog
                )
            }
        }
    }
}
