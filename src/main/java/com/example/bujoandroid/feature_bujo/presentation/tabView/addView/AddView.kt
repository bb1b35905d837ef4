/*
 * Builds the add/edit entry screen around AddViewModel. On first composition it waits, seeds the
 * view model with a time type, a belong time, an optional tag or collection and bulletId, then
 * focuses the title and opens the keyboard. Further effects watch the view model's state: a
 * non-blank toastMessage key is turned into localized text, shown and cleared; onDissMissClick
 * calls onDismiss; and chosen tags, collection or father id decide whether the extra row shows.
 * The Scaffold hands state, view model, focus requesters, rich text state and flags to the
 * AddViewHead and AddViewScaffoldContent builders.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.addView

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.example.bujoandroid.core.util.AppSettings
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.feature_bujo.presentation.tabView.components.SelectItem
import com.example.bujoandroid.ui.theme.IconColor
import com.example.bujoandroid.ui.theme.MainBgColor
import kotlinx.coroutines.delay
import com.mohamedrejeb.richeditor.model.rememberRichTextState
import com.mohamedrejeb.richeditor.model.RichTextState
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

@Composable
fun AddView(
    initTimeType: Int? = null,
    initBelongTime: Long? = null,
    initTagCollType: Int? = null,
    initTagCollName: String? = null,
    initTagCollIcon: String? = null,
    initTagCollId: String? = null,
    bulletId: String? = null,
    icon: ImageVector = Icons.Default.Close,
    tint: Color = MaterialTheme.colorScheme.IconColor,
    onDismiss: () -> Unit,
    navController: NavHostController,
    modifier: Modifier = Modifier
        .fillMaxSize(),
    viewModel: AddViewModel = hiltViewModel()
){
    val state = viewModel.state.value

    // Defaults the time type to 1 and the belong time to Utils.now. Tag or collection data is
    // seeded only when initTagCollType is non-null: 1 sends InitTagData, 2 sends InitCollData, and
    // any other value sends neither. InitData is always sent last. Example: type 2 with name
    // "Work" sends InitCollData(SelectItem("Work", "", "")), then InitData(1, now, bulletId).
    fun initData () {
        var initTimeType = initTimeType ?: 1
        var initBelongTime = initBelongTime ?: Utils.now
        if (initTagCollType != null) {
            val initTagCollName = initTagCollName ?: ""
            val initTagCollIcon = initTagCollIcon ?: ""
            val initTagCollId = initTagCollId ?: ""
            val selectItem = SelectItem(
                name = initTagCollName,
                icon = initTagCollIcon,
                id = initTagCollId,
            )
            if (initTagCollType == 1) {
                viewModel.onEvent(AddViewEvent.InitTagData(selectItem))
            }
            if (initTagCollType == 2) {
                viewModel.onEvent(AddViewEvent.InitCollData(selectItem))
            }
        }
        viewModel.onEvent(AddViewEvent.InitData(initTimeType, initBelongTime,bulletId))
    }

    val titleFocusRequester = remember { FocusRequester() }
    val contentFocusRequester = remember { FocusRequester() }
    val isTitleFocused = remember { mutableStateOf(false) }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Saved with rememberSaveable, so it outlives recreation and the first-run setup is not
    // repeated; the other flags use remember and reset.
    val isFirst = rememberSaveable {
        mutableStateOf(true)
    }
    val richTextState = rememberRichTextState()
    val isInputFocused = remember { mutableStateOf(false) }
    val isShowTagCoAndAtView = remember { mutableStateOf(false) }

    // Initialise the form and focus the title only once, not after recreation
    LaunchedEffect(Unit) {
        if (!isFirst.value) {
            return@LaunchedEffect
        }
        // If the screen leaves composition during this wait, the effect is cancelled before
        // isFirst is set, so the next launch runs the setup again.
        delay(350)
        initData ()
        titleFocusRequester.requestFocus()
        keyboardController?.show()
        // Cleared only after seeding and focusing have finished.
        isFirst.value = false
    }

    val context = LocalContext.current
    val toastMessage = viewModel.state.value.toastMessage
    // Keyed on the message, so it runs each time the key changes.
    LaunchedEffect(toastMessage) {
        if (toastMessage.isNotBlank()) {
            fun getText (): String {
                val isCN = Utils.isChineseLocale(context)
                // Maps each known key to Chinese or English text by locale; any other key gives an
                // empty string.
                return when(toastMessage) {
                    "titleEmpty" -> if (isCN) "标题不能为空" else "Please enter a title"
                    "imageTooMany" -> if (isCN) "非会员最多上传3张图片" else "Non-members can upload up to 3 images."
                    "error" -> if (isCN) "添加失败，请关闭页面后重试" else "Add failed. Please close the page and try again."
                    "bigImages" -> if (isCN) "最多支持9张图片" else "Up to 9 images are supported."
                    else -> ""
                }
            }
            val text = getText ()
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
            // Resetting the message lets the same key show again later, because the key goes blank
            // and then changes back.
            viewModel.clearToast()
        }
    }

    val onDissMissClick = viewModel.state.value.onDissMissClick
    // Runs when the flag changes and calls onDismiss only while it is true.
    LaunchedEffect(onDissMissClick) {
        if (onDissMissClick) {
            onDismiss ()
        }
    }

    val chooseTags = viewModel.state.value.chooseTags
    val chooseCollection = viewModel.state.value.chooseCollection
    val bullet_item_father_id = state.bullet_item_father_id
    LaunchedEffect(chooseTags,chooseCollection,bullet_item_father_id) {
        // Shows the row if any of the three is non-empty. Example: no tags, no collection and an
        // empty father id give false; one chosen tag gives true.
        isShowTagCoAndAtView.value = !(
                chooseTags.isEmpty() &&
                chooseCollection.isEmpty() &&
                bullet_item_father_id.isEmpty()
        )
    }
    val settingsManager = AppSettings
    // Read again on every recomposition of this function.
    val preferences = settingsManager.getPreferences1(context)
    val addBtnLoading = state.isAddBtnLoading

    // Both AddViewHead and AddViewScaffoldContent return a value that is invoked at once, the
    // content one with the Scaffold's innerPadding. The focus requesters, title-focus flag and
    // rich text state are passed inside Ref.ObjectRef holders, and isInputFocused goes to both
    // builders.
    Scaffold (
        topBar = {
            AddViewHead(
                isInputFocused,
                state,
                icon,
                tint,
                onDismiss,
                viewModel,
            )()
        },
        containerColor = MaterialTheme.colorScheme.MainBgColor,
        content = { innerPadding ->
            AddViewScaffoldContent(
                state,
                isShowTagCoAndAtView,
                viewModel,
                16,
                Ref.ObjectRef<FocusRequester>().apply { element = titleFocusRequester },
                Ref.ObjectRef<FocusRequester>().apply { element = contentFocusRequester },
                Ref.ObjectRef<MutableState<Boolean>>().apply { element = isTitleFocused },
                Ref.ObjectRef<RichTextState>().apply { element = richTextState },
                preferences,
                isInputFocused,
                addBtnLoading,
                context,
                navController
            )(innerPadding)
        }
    )
}
