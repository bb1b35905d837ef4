/*
 * Shows an input screen where the user names a month summary type. All state comes from
 * SummaryTypeViewModel: edits are sent as TitleValueChange, and Done sends OnSend. Three effects
 * respond to the view model. The first focuses the field when the screen opens. The second shows a
 * toast for toastMessage and clears it. The third calls onDismiss when the onDissMissClick flag
 * turns true.
 */
package com.example.bujoandroid.feature_bujo.presentation.monthSummary.type.components

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.example.bujoandroid.R
import com.example.bujoandroid.core.components.BaseInputView
import com.example.bujoandroid.core.util.AppSettings
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.feature_bujo.presentation.monthSummary.type.SummaryTypeEvent
import com.example.bujoandroid.feature_bujo.presentation.monthSummary.type.SummaryTypeViewModel
import kotlinx.coroutines.delay

@Composable
fun CategoryAddView(
    viewModel: SummaryTypeViewModel,
    onDismiss: () -> Unit
) {
    // The onDone lambda below reads addEditId and addEditName from this snapshot, so it sees the
    // values from the latest composition.
    val s = viewModel.state.value
    val titleFocusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Keyed on Unit, so it runs once when the screen enters composition. It waits 300 ms, then
    // requests focus. If no keyboard controller is available, the field is focused but the
    // keyboard is not shown.
    LaunchedEffect(Unit) {
        delay(300)
        titleFocusRequester.requestFocus()
        keyboardController?.show()
    }
    val context = LocalContext.current
    val toastMsg = viewModel.state.value.toastMessage
    // Restarts whenever the message changes and does nothing for blank text. If a new key arrives
    // within the 2 s wait, the running effect is cancelled and that clearToast is skipped. After
    // the wait, clearToast blanks the message, so the same key can show again later.
    LaunchedEffect(toastMsg) {
        if (toastMsg.isNotBlank()) {
            Toast.makeText(context, getToastText(context, toastMsg), Toast.LENGTH_SHORT).show()
            delay(2000)
            viewModel.clearToast()
        }
    }
    val addEditSuccess = viewModel.state.value.onDissMissClick
    // A newly added type is saved as the selected type (as the view model selects it; an edit
    // keeps the current choice), then the view closes. OnDissMissDone then resets the flag so a
    // later success fires this effect again.
    LaunchedEffect(addEditSuccess) {
        if (addEditSuccess) {
            if (!s.isEditClick) AppSettings.setMonthSummaryTypeId(context, s.addEditId)
            onDismiss()
            viewModel.onEvent(SummaryTypeEvent.OnDissMissDone)
        }
    }
    Column(
        modifier = Modifier.fillMaxSize().fillMaxHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(10.dp))
        BaseInputView(
            modifier = Modifier.padding(horizontal = 16.dp),
            title = s.addEditName,
            requester = titleFocusRequester,
            placeholder = stringResource(R.string.summaryName),
            onTitleValueChange = { title ->
                viewModel.onEvent(SummaryTypeEvent.TitleValueChange(title))
            },
            onDone = {
                //当前为每日小结且名称不为空时，将名称同步到设置中
                if (s.addEditId == "daily_summary") {
                    // Blank names are not written, so the stored default name stays as it was.
                    // OnSend is still sent either way.
                    if (s.addEditName.text.isNotBlank()) {
                        AppSettings.setMonthSummaryDefaultName(context, s.addEditName.text)
                    }
                }
                viewModel.onEvent(SummaryTypeEvent.OnSend)
            },
        )
    }
}

// 将状态中的提示键映射为本地化文本
private fun getToastText(context: Context, key: String): String {
    val isChinese = Utils.isChineseLocale(context)
    // Picks Chinese or English text from the device locale. Any key other than "titleEmpty" or
    // "error" maps to an empty string.
    return when (key) {
        "titleEmpty" -> if (isChinese) "标题不能为空" else "Please enter a title"
        "error" -> if (isChinese) "添加失败，请关闭页面后重试" else "Add failed. Please close the page and try again."
        else -> ""
    }
}
