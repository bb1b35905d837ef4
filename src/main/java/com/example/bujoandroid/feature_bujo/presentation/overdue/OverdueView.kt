/*
 * Shows the overdue bullet items for a chosen time range under a top bar whose close button pops
 * the navigation stack. The screen reads its list and current time type from the view model's
 * state. A remembered time type, which the header can change, keys an effect that sends InitData
 * to the model whenever it differs from the state's type. One shared showBlackTop state is passed
 * to every list item and read by the StarBar over the top bar.
 */
package com.example.bujoandroid.feature_bujo.presentation.overdue

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.example.bujoandroid.core.components.CloseButton
import com.example.bujoandroid.core.components.StarBar
import com.example.bujoandroid.core.components.timeChoose.TimeChooseHeader
import com.example.bujoandroid.core.util.Font.FontManager
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.BulletItemView
import com.example.bujoandroid.ui.theme.MainBgColor
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun OverdueView(
    timeType: Int,
    navController: NavHostController,
    model: OverdueViewModel = hiltViewModel(),
    modifier: Modifier = Modifier,
) {
    val state = model.state.value
    val coroutineScope = rememberCoroutineScope()
    val isFirst = remember {
        mutableStateOf(true)
    }
    // Seeded from the timeType argument only once; remember has no key, so a later change to the
    // parameter is ignored and only the header changes this value.
    val currentTimeType = remember {
        mutableStateOf(timeType)
    }
    // Runs again each time the header sets a different type. Setting the same value does not
    // change the key. The work is launched in the composition-scoped coroutineScope, so a key
    // change does not cancel it.
    LaunchedEffect(currentTimeType.value) {
        coroutineScope.launch {
            // Short pause on the first run before reloading data
            if (isFirst.value) {
                delay(350)
                isFirst.value = false
            }
            // state was captured at composition time. Example: opened with timeType 1 while
            // state.timeType is 0, the effect waits 350 ms and sends InitData(1, now). Switching
            // to 2 later skips the wait, because isFirst is already false, and reloads at once.
            if (currentTimeType.value != state.timeType) {
                model.onEvent(OverdueEvent.InitData(currentTimeType.value, Utils.getNow()))
            }
        }

    }

    // This same MutableState object goes to each BulletItemView and is read by StarBar, so a write
    // from any item reaches the top bar on recomposition.
    val showBlackTop = remember {
        mutableStateOf(false)
    }
    val context = LocalContext.current
    // The return value is unused; it makes sure the shared FontManager exists.
    FontManager.getInstance(context)
    Scaffold(
        topBar =
        {
            Box(contentAlignment = Alignment.TopCenter) {
                CenterAlignedTopAppBar(
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.MainBgColor),
                    title = {
                        // The localized title ("Overdue" / "逾期").
                        OverdueViewTitle()
                    },
                    navigationIcon = {
                        CloseButton(vector = Icons.Default.Close) {
                            // Leaves this screen by returning to the previous destination on the
                            // back stack.
                            navController.popBackStack()
                        }
                    })
                // Declared after the app bar inside the Box, so it is drawn on top of it, aligned
                // to the top centre.
                StarBar(visible = showBlackTop.value)
            }
        },
        containerColor = MaterialTheme.colorScheme.MainBgColor,
        content = {
            Column(
                modifier = modifier
                    .fillMaxSize()
                    .padding(top = it.calculateTopPadding(), bottom = it.calculateBottomPadding())
                    .consumeWindowInsets(it)
                    .imePadding()
                    .background(MaterialTheme.colorScheme.MainBgColor),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Horizontal padding works out to 14 dp (16 minus 2), and the bottom gap to 8 dp
                // (16 divided by 2).
                Box(
                    contentAlignment = Alignment.TopStart, modifier = modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = 16.dp - 2.dp,
                        )
                        .padding(bottom = 16.dp / 2)
                ) {
                    TimeChooseHeader(
                        currentTimeType.value,
                        onTypeChange = {
                            currentTimeType.value = it
                        }
                    )
                }
                // weight(1f) makes the list fill whatever height the header leaves in the Column,
                // so the list scrolls instead of pushing past the screen.
                LazyColumn(modifier = modifier.fillMaxWidth().weight(1f)) {
                    item {
                        Column(
                            modifier =
                            androidx.compose.ui.Modifier.fillMaxWidth(),
                            horizontalAlignment = Alignment.Start
                        ) {
                            // softWrap = false keeps the section label on a single line. The 35 dp
                            // start inset positions it within the row.
                            Text(
                                text = "逾期项",
                                modifier = Modifier.padding(
                                    start = 35.dp,
                                    bottom = 8.dp
                                ),
                                style = TextStyle(
                                    fontSize = 13.sp,
                                    lineHeight = 18.sp,
                                    // The app ships no font resource, so the default family is used.
                                    fontFamily = FontFamily.Default,
                                    fontWeight = FontWeight.W400,
                                    color = MaterialTheme.colorScheme.onBackground,

                                    ),
                                softWrap = false
                            )
                        }
                    }

                    // With three items, index 0 gets no top space and a divider, index 1 gets
                    // both, and index 2 gets top space but no divider. A single item gets neither.
                    // An empty list shows only the label and the trailing spacer.
                    itemsIndexed(state.bulletFullList) { i, bulletFull ->
                        val isIndexNot0 = i != 0
                        val isIndexNotLast = i < state.bulletFullList.lastIndex
                        BulletItemView(
                            showBlackTop = showBlackTop,
                            addTopSpace = isIndexNot0, showDivider = isIndexNotLast,
                            bulletFullItem = bulletFull, isCompact = true, navController = navController,
                        )
                    }
                    // An empty box whose 50 dp bottom padding leaves room after the last item, so
                    // it can scroll clear of the screen's bottom edge.
                    item {
                        Box(
                            modifier =
                            androidx.compose.ui.Modifier
                                .fillMaxWidth()
                                .padding(bottom = 50.dp),
                            contentAlignment = Alignment.Center
                        ) {

                        }
                    }
                }

            }


        })


}
