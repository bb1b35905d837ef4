/*
 * Shows a bottom-sheet form for adding a summary entry for one day, driven through events on
 * SummaryBottomAddViewModel. On first composition it waits 300 ms, sends InitData with the given
 * time (or now) and id, then focuses the title field and shows the keyboard. Typing sends
 * TitleValueChange, the keyboard done action sends AddItem, and the important toggle sends
 * ChangeImportant. When the view model's state sets onDissMissClick, the caller's onDismiss runs
 * and ChangeDimiss is sent.
 */
package com.example.bujoandroid.feature_bujo.presentation.monthSummary.bottomAdd

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.example.bujoandroid.R
import com.example.bujoandroid.core.components.BaseInputView
import com.example.bujoandroid.core.util.ConstantsBase
import com.example.bujoandroid.core.util.TimeHelper
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.feature_bujo.presentation.monthSummary.add.components.ImportantView
import com.example.bujoandroid.feature_bujo.presentation.monthSummary.type.SummaryTypeView
import com.example.bujoandroid.ui.theme.FontMainColor
import com.example.bujoandroid.ui.theme.MainBgColor
import kotlinx.coroutines.delay

@Composable
fun SummaryBottomAddView(
    initBelongTime: Long? = null,
    summaryId: String? = "",
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier.fillMaxSize(),
    viewModel: SummaryBottomAddViewModel = hiltViewModel()
) {
    val state = viewModel.state.value
    val titleFocusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    // Nothing in this composable reads this flag; it is handed to SummaryTypeView as a
    // MutableState.
    val isExpanded = remember { mutableStateOf(false) }
    // Keyed on Unit, so this runs once while the sheet stays composed; focus and keyboard are
    // requested only after the wait and after InitData has been sent.
    LaunchedEffect(Unit) {
        delay(300)
        initData(initBelongTime, viewModel, summaryId)
        titleFocusRequester.requestFocus()
        keyboardController?.show()
    }
    val context = LocalContext.current
    // Used as the effect key below, so the effect restarts each time this flag changes value.
    val confirmClick = viewModel.state.value.onDissMissClick

    // Close the sheet once the view model flags a dismiss, then reset the flag
    LaunchedEffect(confirmClick) {
        if (confirmClick) {
            onDismiss()
            // Resetting the flag to false lets a later dismiss request change the key again;
            // without it, a second true would not restart the effect and the sheet would not
            // close.
            viewModel.onEvent(SummaryBottomAddEvent.ChangeDimiss)
        }
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.MainBgColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = getTitle(initBelongTime, context),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = MaterialTheme.colorScheme.FontMainColor,
            fontSize = 15.3.sp,
            fontWeight = ConstantsBase.bujoBlod,
            lineHeight = 15.3.sp
        )
        Spacer(modifier = Modifier.height(16.dp))
        // AddItem does not close the sheet here; closing waits for the view model to set the
        // dismiss flag.
        BaseInputView(
            modifier = Modifier.padding(horizontal = 16.dp),
            title = state.title,
            requester = titleFocusRequester,
            placeholder = stringResource(R.string.reflection_dis1),
            onTitleValueChange = {
                viewModel.onEvent(
                    SummaryBottomAddEvent.TitleValueChange(
                        it
                    )
                )
            },
            onDone = {
                viewModel.onEvent(SummaryBottomAddEvent.AddItem)
            })
        Spacer(modifier = Modifier.height(16.dp))
        // Horizontal scrolling lets the type and importance controls extend past the screen width
        // instead of being clipped.
        Row(
            modifier = Modifier
                .horizontalScroll(rememberScrollState())
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            SummaryTypeView(showBlackTop = isExpanded)
            ImportantView(
                important = state.is_important,
                onImportantClick = {
                    viewModel.onEvent(
                        SummaryBottomAddEvent.ChangeImportant
                    )
                },
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Both nulls are normalized before reaching the view model: a null time becomes the current time
 * and a null id becomes an empty string, the same value as the parameter's default.
 */
private fun initData(
    belongTime: Long?,
    model: SummaryBottomAddViewModel,
    summaryId: String?,
) {
    val now = Utils.getNow()
    val target = belongTime ?: now
    model.onEvent(SummaryBottomAddEvent.InitData(target, summaryId ?: ""))
}

/**
 * Builds the header as weekday, a middle dot, then either a today label or a localized
 * year-month-day date; for example, a time on the current day gives the weekday followed by
 * "·Today", or by "·今日" under a Chinese locale.
 */
private fun getTitle(
    belongTime: Long?,
    context: Context,
): String {
    val target = belongTime ?: Utils.getNow()
    val left =
        TimeHelper.getLocalWeekByDate(timestamp = target)
    // The current time is read again here, separately from the fallback above, so a null time is
    // compared with a second reading of now.
    val right = if (TimeHelper.isSameDay(target, Utils.getNow())) {
        if (Utils.isChineseLocale(context)) "今日" else "Today"
    } else {
        TimeHelper.getLocalYMDByDate(target, context)
    }
    return "$left·$right"
}
