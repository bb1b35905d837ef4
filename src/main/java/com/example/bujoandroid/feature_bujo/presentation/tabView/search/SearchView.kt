/*
 * Builds the search screen: a Compose scaffold whose top bar holds the query field and whose body
 * lists the matching month summaries and bullets from the SearchViewModel state. The query lives
 * in two holders: an editable TextFieldValue and a saveable plain string, and the string is copied
 * back into the field when the screen is first composed. Each non-empty section of the list gets a
 * sticky header and a spacer. Bullet rows and the top bar share one show-black-top flag through a
 * single reference. SearchTopBar focuses the field once, runs the search from the keyboard's
 * search key and leaves the screen on cancel, while getTitle formats a day label for a timestamp.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.search

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.example.bujoandroid.R
import com.example.bujoandroid.core.util.Font.FontManager
import com.example.bujoandroid.core.util.TimeHelper
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.ui.theme.FontMainColor
import com.example.bujoandroid.ui.theme.MainBgColor
import com.example.bujoandroid.ui.theme.MainColor
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SearchView(
    navController: NavHostController,
    model: SearchViewModel = hiltViewModel(),
) {

    // Shared by every bullet card and the top bar's StarBar.
    val isShowBlackTop = remember {
        mutableStateOf(value = false)
    }

    // Held with plain remember, so its text and selection are lost when the activity is recreated;
    // queryText is what survives.
    val query = remember {
        mutableStateOf(TextFieldValue(""))
    }
    // Survives recreation and is the source the effect below uses to refill query.
    val queryText = rememberSaveable {
        mutableStateOf(value = "")
    }

    // The decompiled row and top-bar pieces take the shared flag through one reference.
    val showBlackTopRef = remember { Ref.ObjectRef<MutableState<Boolean>>() }
    // Runs on every recomposition, but isShowBlackTop is remembered, so the same state object is
    // stored each time and every reader of the reference sees one flag.
    showBlackTopRef.element = isShowBlackTop

    val state = model.state.value

    val listState = rememberLazyListState()

    val context = LocalContext.current
    // Computed on each recomposition and passed to headers and rows so they can pick their labels.
    val isChinese = Utils.isChineseLocale(context = context)

    // Passed on as State rather than as a plain value, so summary rows read the current default
    // name whenever it changes.
    val monthSummaryDefaultName = model.monthSummaryDefaultName.collectAsState()

    // Restore the visible query from the saved text after recreation
    LaunchedEffect(key1 = Unit) {
        // Runs once per entry into composition; TextFieldValue(text) puts the cursor at offset 0,
        // so a restored query shows with the caret at its start.
        query.value = TextFieldValue(text = queryText.value)
    }

    // Each *Content call returns a composable lambda that is invoked at once, here with (), and in
    // the list with the item scope and index.
    Scaffold(
        topBar = {
            SearchViewContent(
                queryText = queryText,
                viewModel = model,
                navController = navController,
                showBlackTop = showBlackTopRef,
                query = query,
            )()
        },
        containerColor = MaterialTheme.colorScheme.MainBgColor,
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = innerPadding.calculateTopPadding(), bottom = innerPadding.calculateBottomPadding())
                .consumeWindowInsets(paddingValues = innerPadding)
                .imePadding()
                .background(color = MaterialTheme.colorScheme.MainBgColor)

        ) {

            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
            ) {

                // The summary header appears only when there is at least one summary.
                if(state.monthSummaryList.isNotEmpty())
                 stickyHeader { index ->
                    with(SummaryHeaderContent(isChinese = isChinese)) { invoke(index) }
                }

                itemsIndexed(
                    items = state.monthSummaryList,
                    key = { _, item -> "summary_${item.summary.id}" }
                ) { index, _ ->
                    SearchViewItemContent(
                        items = state.monthSummaryList,
                        navController = navController,
                        isChinese = isChinese,
                        context = context,
                        monthSummaryDefaultNameDelegate = monthSummaryDefaultName,
                    )(this, index)
                }

                if(state.monthSummaryList.isNotEmpty())
                item{
                    // A padding of 40.dp on every side gives an 80 dp gap between the summary and
                    // bullet sections.
                    Spacer(modifier = Modifier.padding(40.dp))
                }

                if(state.bulletFullList.isNotEmpty())
                stickyHeader { index ->
                    SearchViewStickyHeader(isChinese = isChinese)(this, index)
                }

                // Bullet ids are used unprefixed, so they must be unique within bulletFullList.
                itemsIndexed(
                    items = state.bulletFullList,
                    key = { _, item -> item.bullet.id }
                ) { index, _ ->
                    SearchViewBulletItemContent(
                        items = state.bulletFullList,
                        state = state,
                        showBlackTop = showBlackTopRef,
                        navController = navController,
                    )(this, index)
                }

                // This bottom gap is always emitted, even when both result lists are empty.
                item{
                    Spacer(modifier = Modifier.padding(40.dp))
                }

            }


        }
    }
}
@Composable
fun SearchTopBar(
    query: TextFieldValue,
    onQueryChange: (TextFieldValue) -> Unit,
    onSearch: () -> Unit = {},
    navController: NavHostController,
) {
    val taskRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current

    // Saved across recreation, so after a rotation the effect below returns early and does not
    // grab focus again.
    val isFirst = rememberSaveable {
        mutableStateOf( false)
    }
    // Focus the field and show the keyboard only on first entry
    LaunchedEffect(key1 = Unit) {
        if(isFirst.value)return@LaunchedEffect
        // Set before the delay. If the screen leaves composition during those 350 ms, the effect
        // is cancelled, and focus is never requested on later entries.
        isFirst.value = true
        delay(350)
        taskRequester.requestFocus()
        // When no software keyboard controller is available, only focus is requested.
        keyboardController?.show()
    }

    val mainColor = MaterialTheme.colorScheme.MainColor
    val fontColor = MaterialTheme.colorScheme.FontMainColor
    val context = LocalContext.current

    val fontManager = FontManager.getInstance(context)

    // Remembered on its inputs so the keyboard actions keep the same lambda across recompositions.
    // The search key hides the keyboard and then runs the search.
    val onSearchAction: KeyboardActionScope.() -> Unit = remember(onSearch, keyboardController) {
        {
            keyboardController?.hide()
            onSearch()
        }
    }

    // Only onSearch is set, which fits the single Search IME action configured below.
    val keyboardActions = KeyboardActions(onSearch = onSearchAction)
    val keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search)

    CenterAlignedTopAppBar(
        title = {
        // The field itself is the BaseInputView body with the search icon; the IME search key
        // runs onSearch through keyboardActions.
        SearchTopBarContent(
            query = query,
            focusRequester = taskRequester,
            onQueryChange = onQueryChange,
            keyboardController = keyboardController,
            onSend = onSearch,
            keyboardActions = keyboardActions,
            keyboardOptions = keyboardOptions,
        )()
        }
    , actions = {

            val onCancel: () -> Unit = remember(keyboardController, navController) {
                {
                    keyboardController?.hide()
                    // The keyboard is hidden first so it does not stay open over the previous
                    // destination.
                    navController.popBackStack()
                }
            }

            val source = remember {
                // Used with indication = null, so tapping Cancel shows no ripple.
                MutableInteractionSource()
            }

            Text(
                text = stringResource(R.string.cancel),
                modifier = Modifier.padding(horizontal = 10.dp)
                    .clickable(
                        interactionSource = source,
                        indication = null,
                        onClick = onCancel
                    ),
                color = MaterialTheme.colorScheme.FontMainColor,
                fontSize = 15.3.sp,
                lineHeight = 15.3.sp,
            )

},
        colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.MainBgColor)
    )
}

/**
 * Returns the week label from TimeHelper, a "·" separator, and then either the localized word for
 * today or the local year-month-day of time. For example, a timestamp on the current day yields
 * week·Today in English or week·今天 in Chinese.
 */
internal fun getTitle(
    isChinese: Boolean,
    context: Context,
    time: Long
): String{

    val week = TimeHelper.getLocalWeekByDate(timestamp = time)
    val today = if(isChinese) "今天" else "Today"
    // Compared with the current time at the moment of the call, so a label that was built before
    // midnight keeps saying today until getTitle is called again.
    val isToday = TimeHelper.isSameDay(time1 = Utils.getNow(), time2 = time)

    return if(isToday) week + "·" + today
    else week + "·" + TimeHelper.getLocalYMDByDate(time, context)

}
