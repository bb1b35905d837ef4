/*
 * Renders the Compose screen for adding a month summary, with a title, a rich-text body, picked
 * images and an add button. Every user edit is sent to SummaryAddViewModel as a SummaryAddEvent,
 * and the screen redraws from the view model's state. Three LaunchedEffects react to that state:
 * one loads data on the first run, one turns toastMessage keys into localized toasts, and one
 * calls onDismiss when the dismiss flag is set. The showBlackTop flag is shared by the top bar,
 * the image list and the type picker.
 */
package com.example.bujoandroid.feature_bujo.presentation.monthSummary.add

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Toast
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.example.bujoandroid.R
import com.example.bujoandroid.core.components.imagePicker.DraggableImageList
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.feature_bujo.presentation.monthSummary.add.components.SummaryAddHead
import com.example.bujoandroid.feature_bujo.presentation.monthSummary.add.components.SummaryBottomAction
import com.example.bujoandroid.feature_bujo.presentation.monthSummary.type.SummaryTypeView
import com.example.bujoandroid.feature_bujo.presentation.tabView.components.AddButton
import com.example.bujoandroid.feature_bujo.presentation.tabView.components.RichTextEditor
import com.example.bujoandroid.feature_bujo.presentation.tabView.components.RichTextEditorAction
import com.example.bujoandroid.feature_bujo.presentation.tabView.components.TitleInputView
import com.example.bujoandroid.ui.theme.MainBgColor
import com.mohamedrejeb.richeditor.model.rememberRichTextState
import kotlinx.coroutines.delay

@SuppressLint("StateFlowValueCalledInComposition")
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun SummaryAddView(
    belongTime: Long? = null,
    summaryId: String? = "",
    icon: ImageVector = Icons.Default.Close,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
        .fillMaxSize(),
    viewModel: SummaryAddViewModel = hiltViewModel()
) {

    // Snapshot used for most fields below; the few direct viewModel.state.value reads further down
    // see the same value within one composition.
    val state = viewModel.state.value

    val titleFocusRequester = remember { FocusRequester() }
    val descriptionFocusRequester = remember { FocusRequester() }
    // Handed to TitleInputView together with descriptionFocusRequester, so that component can
    // track and move focus between title and body.
    val descriptionFocused = remember {
        mutableStateOf(false)
    }
    val keyboardController = LocalSoftwareKeyboardController.current

    // Created here rather than inside the editor so RichTextEditor and RichTextEditorAction work
    // on one shared rich-text state.
    val richTextState = rememberRichTextState()

    // The same MutableState goes to DraggableImageList and SummaryTypeView, and its value feeds
    // the head's starred flag, so a write by either child changes the top bar.
    val showBlackTop = remember { mutableStateOf(false) }

    val addBtnLoading = viewModel.state.value.isAddBtnLoading

    // Load data and focus the title only on the first composition
    val isFirst = rememberSaveable() { mutableStateOf(true) }
    // rememberSaveable keeps isFirst across configuration changes, so a restart of this effect
    // after rotation skips reloading and refocusing.
    LaunchedEffect(Unit) {
        if(isFirst.value) {
            // Loading, focus and keyboard all wait 350 ms after the first composition.
            delay(350)
            val now = Utils.now
            viewModel.onEvent(
                SummaryAddEvent.InitData(belongTime ?: now, summaryId ?: "")
            )
            titleFocusRequester.requestFocus()
            keyboardController?.show()
            isFirst.value = false
        }
    }

    val context = LocalContext.current
    val toastMessage = viewModel.state.value.toastMessage
    // Keyed on the message, so the effect runs again only when toastMessage changes; for example
    // "titleEmpty" in a Chinese locale shows the Chinese title-required text, otherwise "Please
    // enter a title".
    LaunchedEffect(toastMessage) {
        if (toastMessage.isNotBlank()) {
            val zh = Utils.isChineseLocale(context)
            val text = when(toastMessage) {
                "error" -> if(zh) "添加失败，请关闭页面后重试" else "Add failed. Please close the page and try again."
                "imageTooMany" -> if(zh) "非会员最多上传3张图片" else "Non-members can upload up to 3 images."
                "bigImages" -> if(zh) "最多支持9张图片" else "Up to 9 images are supported."
                "titleEmpty" -> if(zh) "标题不能为空" else "Please enter a title"
                else -> ""
            }
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
            // Cleared after each toast because a repeat of the same key would not restart the
            // effect unless the value changes in between.
            viewModel.clearToast()
        }
    }

    val onDissMissClick = viewModel.state.value.onDissMissClick
    // Runs when the flag changes; onDismiss is called only on the change to true, not again while
    // it stays true.
    LaunchedEffect(onDissMissClick) {
        if(onDissMissClick) {
            onDismiss()
        }
    }

    Scaffold(
        topBar = {
            SummaryAddHead(
                belongTime = state.belong_time,
                starred = showBlackTop.value,
                imageVector = icon,
                onMenuClick = { index ->
                    if (index == 0) {
                        onDismiss()
                    }
                },
            )
        },
        containerColor = MaterialTheme.colorScheme.MainBgColor,
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    top = innerPadding.calculateTopPadding(),
                    bottom = innerPadding.calculateBottomPadding()
                )
                .consumeWindowInsets(innerPadding)
                .imePadding()
                .background(
                    MaterialTheme.colorScheme.MainBgColor
                )
        ) {
            // Weight 1f lets the text area take whatever height the image list and bottom row
            // leave.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 16.dp, end = 16.dp)
            ) {
                TitleInputView(
                    title = state.title,
                    singleLine = state.toNext,
                    titleFocused = titleFocusRequester,
                    descriptionFocusRequester = descriptionFocusRequester,
                    descriptionFocused = descriptionFocused,
                    placeholder = stringResource(R.string.reflection_dis1),
                    onTitleValueChange = { title ->
                        viewModel.onEvent(SummaryAddEvent.TitleValueChange(title))
                    }
                )

                Spacer(Modifier.height(9.dp))

                Box(
                    modifier = Modifier
                        .weight(1f, true)
                ) {
                    // The editor is composed only after init has finished, so its first
                    // composition already receives the loaded desc and desc_ns.
                    if(state.isInitFiinsh) {
                        RichTextEditor(
                            placeholder = stringResource(R.string.reflection_dis2),
                            inputText = state.desc,
                            inputTextHtml = state.desc_ns,
                            state = richTextState,
                        ) { desc, desc_ns ->
                            viewModel.onEvent(SummaryAddEvent.DescTextChange(desc, desc_ns))
                        }
                    }
                }

            }

            // The image section exists only while at least one image is chosen.
            if (state.chooseBits.isNotEmpty()) {
                Spacer(Modifier.height(8.dp))
                // Remembered inside the if block, so it resets when the list empties; a later
                // non-empty list fades in again from 0.
                var visible by remember {
                    mutableStateOf(false)
                }
                // Fade the image list in once it is shown
                LaunchedEffect(Unit) {
                    visible = true
                }
                // Alpha goes from 0f to 1f over 200 ms once visible flips to true after the first
                // frame.
                val alpha by animateFloatAsState(if (visible) 1f else 0f, tween(200))
                Box(
                    modifier = Modifier
                        .alpha(alpha),
                ) {
                    DraggableImageList(
                        showBlackTop = showBlackTop,
                        images = state.chooseBits,
                        onSorted = { list ->
                            viewModel.onEvent(SummaryAddEvent.BitsDraggableChange(list))
                        },
                        onDelete = { item ->
                            viewModel.onEvent(SummaryAddEvent.BitsListDelete(item))
                        }
                    )
                }
            }
            Row(
                modifier = Modifier.padding(end = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weighted and horizontally scrollable so the tool buttons can overflow and scroll
                // while AddButton keeps its place at the end.
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .padding(vertical = 8.dp)
                        .horizontalScroll(rememberScrollState()),
                    horizontalArrangement = Arrangement.spacedBy(7.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Spacer(Modifier.width(3.dp))
                    SummaryTypeView(
                        showBlackTop = showBlackTop
                    )
                    SummaryBottomAction(
                        important = state.is_important,
                        onImportantClick = {
                            viewModel.onEvent(SummaryAddEvent.ChangeImportant)
                        },
                        onImagePicked = { newList ->
                            viewModel.onEvent(SummaryAddEvent.BitsListChange(newList))
                        }
                    )
                    // Acts on the same richTextState as RichTextEditor, so its formatting controls
                    // change the body being edited.
                    RichTextEditorAction(
                        richTextState
                    )
                }

                // The spinner follows isAddBtnLoading, which is read from the view model's state.
                AddButton(
                    isLoading = addBtnLoading,
                    onClick = {
                        viewModel.onEvent(SummaryAddEvent.AddItem(context))
                    }
                )
            }
        }
    }
}
