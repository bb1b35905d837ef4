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
import com.example.bujoandroid.ui.theme.fontMainColor
import com.example.bujoandroid.ui.theme.mainBgColor
import com.example.bujoandroid.ui.theme.mainColor
import kotlinx.coroutines.delay

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SearchView(
    navController: NavHostController,
    model: SearchViewModel = hiltViewModel(),
) {

    // Shared by every bullet card and reset to false on each query change, so a new search always
    // starts with it cleared.
    val isShowBlackTop = remember {
        mutableStateOf(value = false)
    }

    // TextFieldValue also carries the cursor and selection, so only its plain text is copied into
    // saveable state below. After recreation the field is rebuilt from that text alone.
    val query = remember {
        mutableStateOf(TextFieldValue(""))
    }
    val queryText = rememberSaveable {
        mutableStateOf(value = "")
    }

    val state = model.state.value

    val listState = rememberLazyListState()

    val context = LocalContext.current
    val isChinese = Utils.isChineseLocale(context = context)

    val monthSummaryDefaultName = model.monthSummaryDefaultName.collectAsState()

    // Restore the visible query from the saved text after recreation
    LaunchedEffect(key1 = Unit) {
        query.value = TextFieldValue(text = queryText.value)
    }

    Scaffold(
        topBar = {
            SearchTopBar(
                query = query.value,
                onQueryChange = {
                    query.value = it
                    queryText.value = it.text
                    isShowBlackTop.value = false
                    model.search(it.text)
                },
                navController = navController,
            )
        },
        containerColor = MaterialTheme.colorScheme.mainBgColor,
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = innerPadding.calculateTopPadding(), bottom = innerPadding.calculateBottomPadding())
                .consumeWindowInsets(paddingValues = innerPadding)
                .imePadding()
                .background(color = MaterialTheme.colorScheme.mainBgColor)

        ) {

            // The parent Column applies imePadding, which keeps the last rows reachable above the
            // keyboard. consumeWindowInsets stops the scaffold's insets from being counted twice.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
            ) {

                // The header and trailing spacer for each section are emitted only when that
                // section has results, so an empty section leaves no gap.
                if(state.monthSummaryList.isNotEmpty())
                 stickyHeader {
                    Text(
                        text = if(isChinese)"月记录" else "MonthSummary",
                        modifier = Modifier.fillMaxWidth().background(color = MaterialTheme.colorScheme.mainBgColor)
                            .padding(horizontal = 12.dp, vertical = 8.dp)
                        ,
                        fontSize = TypeSize.size_0,
                        color = MaterialTheme.colorScheme.fontMainColor.copy(alpha = 0.7f)
                    )
                }

                // Keys must be unique across the whole LazyColumn, including the bullet section
                // below. Compose rejects duplicate keys. Stable keys keep item state attached to
                // the right row while results change under a new query.
                itemsIndexed(
                    items = state.monthSummaryList,
                    key = { _, item -> item.summary.id }
                ) { index, summary ->

                    val title = if(summary.summary.isDefault) monthSummaryDefaultName.value else summary.summary.title

                    // Recomputed on every composition of the row, because "today" is checked
                    // against the current time.
                    val date = getTitle(isChinese = isChinese, context = context, time = summary.summary.time)

                    MonthSummaryCardItem(
                        summary = summary.summary,
                        navController = navController,
                        title = title,
                        date = date,
                        innerPadding = PaddingValues(horizontal = 12.dp),
                    )

                }

                if(state.monthSummaryList.isNotEmpty())
                item{
                    Spacer(modifier = Modifier.padding(40.dp))
                }

                if(state.bulletFullList.isNotEmpty())
                stickyHeader {
                    Text(
                        text = if(isChinese)"记录" else "Bullets",
                        modifier = Modifier.fillMaxWidth().background(color = MaterialTheme.colorScheme.mainBgColor)
                            .padding(horizontal = 12.dp, vertical = 8.dp)
                        ,
                        fontSize = TypeSize.size_0,
                        color = MaterialTheme.colorScheme.fontMainColor.copy(alpha = 0.7f)
                    )
                }

                itemsIndexed(
                    items = state.bulletFullList,
                    key = { _, item -> item.bullet.id }
                ) { index, item ->
                    BulletCardItem(
                        item = item,
                        isNeedDoPlanBy = state.isNeedDoPlanBy,
                        isShowBlackTop = isShowBlackTop,
                        destinationNavHost = AppScreen.NoteState.route,
                        navController = navController,
                        innerPadding = PaddingValues(horizontal = 12.dp, vertical = 8.dp),
                        isHome = true,
                        addToTempState = {},
                        cleanTempState = {},
                    )
                }

                // Always emitted, so bottom space remains even when both result lists are empty.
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
    // requestFocus only works once this requester is attached to the text field through the
    // focusRequester modifier; Compose throws if it is called before that.
    val taskRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current

    // Kept with rememberSaveable so that after a rotation or process restore the field is not
    // refocused and the keyboard does not pop up again.
    val isFirst = rememberSaveable {
        mutableStateOf( false)
    }
    // Focus the field and show the keyboard only on first entry
    LaunchedEffect(key1 = Unit) {
        if(isFirst.value)return@LaunchedEffect
        // The flag is set before the delay. If the screen leaves composition during the wait, the
        // effect is cancelled and the focus request is never made, even when the screen is
        // composed again later.
        isFirst.value = true
        delay(350)
        taskRequester.requestFocus()
        keyboardController?.show()
    }

    val mainColor = MaterialTheme.colorScheme.mainColor
    val fontColor = MaterialTheme.colorScheme.fontMainColor
    val context = LocalContext.current

    val fontManager = FontManager.getInstance(context)

    // Remembered on its inputs so the keyboard actions keep the same lambda across recompositions.
    // Search already runs on every text change, so by default this only dismisses the keyboard.
    val onSearchAction: KeyboardActionScope.() -> Unit = remember(onSearch, keyboardController) {
        {
            keyboardController?.hide()
            onSearch()
        }
    }

    val keyboardActions = KeyboardActions(onSearch = onSearchAction)
    val keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search)

    CenterAlignedTopAppBar(
        title = {
        val fontColor = MaterialTheme.colorScheme.fontMainColor
        val mainColor = MaterialTheme.colorScheme.mainColor
        BasicTextField(
            value = query,
            onValueChange = onQueryChange,
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(taskRequester)
                .padding(horizontal = 12.dp),
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            textStyle = scaledTextStyle(
                base = TextStyle(
                    color = fontColor,
                    fontSize = TypeSize.size_2,
                    lineHeight = TypeSize.size_2
                )
            ),
            cursorBrush = SolidColor(value = mainColor),
            decorationBox = { inner ->
                Row(modifier = Modifier
                    .height(32.dp)
                    .clip(RoundedCornerShape(20.dp))
                    .background(color = fontColor.copy(alpha = 0.1f))
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ){
                    Image(
                        modifier = Modifier
                            .height(14.dp),
                        painter = painterResource(id = R.drawable.search_icon),
                        contentDescription = null
                    ,colorFilter = ColorFilter.tint(color = fontColor.copy(alpha = 0.6f))
                    )

                    Spacer(modifier = Modifier.width(8.dp))

                    Box(modifier = Modifier.weight(1f)) {
                        // The hint sits in the same Box under inner(), so the two overlap and the
                        // editable text is drawn on top. The hint shows only while the query is
                        // empty.
                        if (query.text.isEmpty()) Text(
                            text = stringResource(R.string.bujo_search_hint),
                            color = fontColor.copy(alpha = 0.6f),
                            fontSize = TypeSize.size_1,
                        )
                        inner()
                    }
                }
            }
        )
        }
    , actions = {

            val onCancel: () -> Unit = remember(keyboardController, navController) {
                {
                    // The keyboard is hidden before popping, so it does not stay open over the
                    // previous screen.
                    keyboardController?.hide()
                    navController.popBackStack()
                }
            }

            val source = remember {
                // Paired with indication = null so the cancel text gives no ripple when tapped.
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
                color = MaterialTheme.colorScheme.fontMainColor,
                fontSize = 15.3.sp,
                lineHeight = 15.3.sp,
            )

},
        colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.mainBgColor)
    )
}

/**
 * Builds "<week>·Today" for a time on the current day, and "<week>·<year-month-day>" for any other
 * day. For example, if the week part is "Mon", a summary dated today gives "Mon·Today".
 */
private fun getTitle(
    isChinese: Boolean,
    context: Context,
    time: Long
): String{

    val week = TimeHelper.getLocalWeekByDate(dateTime = time)
    val today = if(isChinese) "今天" else "Today"
    val isToday = TimeHelper.isSameDay(time1 = Utils.getNow(), time2 = time)

    return if(isToday) week + "·" + today
    else week + "·" + TimeHelper.getLocalYMDByDate(time, context)

}
