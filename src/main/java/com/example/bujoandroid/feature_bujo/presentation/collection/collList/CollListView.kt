/*
 * Shows one collection's bullet entries as a paged list inside a Scaffold, with a close button, a
 * filter action and, depending on a stored setting, a way to add an entry. Data flows one way: the
 * screen reads viewModel.state, and every filter, clear or page change goes back through
 * viewModel.setData, whose result recomposes the screen through that same state. When the screen
 * opens with a collection id the view model does not already hold, it starts a query for that id
 * after a short delay. Pages are addressed by an offset index into 500-row pages, and a pager
 * footer appears only when a neighbouring page may exist.
 */
package com.example.bujoandroid.feature_bujo.presentation.collection.collList

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.outlined.AddCircleOutline
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.FabPosition
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.example.bujoandroid.core.components.CloseButton
import com.example.bujoandroid.core.components.NavigationIcon
import com.example.bujoandroid.core.components.NavigationTitle
import com.example.bujoandroid.core.components.PagerShowBottom
import com.example.bujoandroid.core.components.StarBar
import com.example.bujoandroid.core.util.AppSettings
import com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.BulletItemView
import com.example.bujoandroid.feature_bujo.presentation.components.typeTagColl.TypeTagCollAction
import com.example.bujoandroid.feature_bujo.presentation.components.typeTagColl.TypeTagCollActionData
import com.example.bujoandroid.ui.theme.FontMainColor
import com.example.bujoandroid.ui.theme.MainBgColor
import com.example.bujoandroid.ui.theme.MainColor
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.rememberReorderableLazyListState

/**
 * collName titles the bar and, with collIcon and collId, prefills the add route. collId also keys
 * the initial load. The view model comes from Hilt by default, so callers usually pass only the
 * navigation values.
 */
@Composable
fun CollListView(
    collId: String,
    collName: String,
    collIcon: String,
    navController: NavHostController,
    viewModel: CollListViewModel = hiltViewModel()
) {

    // Flag shared between the rows and the StarBar in the top bar: it is handed to every
    // BulletItemView, and StarBar reads it, so a write from any row redraws the bar.
    val showBlackTop = remember { mutableStateOf(false) }


    // Reading .value during composition subscribes this function to the state, so each update from
    // the view model recomposes the screen.
    val state = viewModel.state.value

    // Keyed on collId, so the effect runs again only when the collection changes. A change
    // arriving during the delay cancels the pending run before it queries.
    LaunchedEffect(collId) {
        // A view model that already holds this collection, as when coming back from the add
        // screen, keeps its current filter and page instead of being reset.
        if (collId != state.collId) {
            delay(350L)
            // Starts from offset 0 with 500 rows per page, the same page size that the clear
            // action and the pager test below use.
            viewModel.updateQuery(true, -1, -1, 0L, Long.MAX_VALUE, false, 0, 500, collId)
        }
    }

    val listState = rememberLazyListState()

    val reorderState = rememberLazyListState()
    val reorderableState = rememberReorderableLazyListState(reorderState) { from, to ->

    }
    val scope = rememberCoroutineScope()
    // 获取设置值
    val context = LocalContext.current

    Scaffold(
        topBar = {
            Box(
                contentAlignment = Alignment.TopCenter
            ) {
                CenterAlignedTopAppBar(
                    title = {
                        NavigationTitle(collName)
                    },
                    navigationIcon = {
                        CloseButton {
                            // Closing only pops this screen. The view model state is left as it
                            // is.
                            navController.popBackStack()
                        }
                    },
                    actions = {
                        if (AppSettings.getCollAddBtnSetting(context) == 1) {
                            NavigationIcon(
                                imageVector = Icons.Outlined.AddCircleOutline,
                                contentDescription = "AddCircle",
                                size = 21.dp,
                                color = MaterialTheme.colorScheme.FontMainColor
                            ) {
                                // The floating button below opens the same route, and both prefill
                                // the add screen with this collection's name, icon and id, each
                                // URL-encoded so a name holding "&" or "/" arrives whole.
                                navController.navigate("addView?initTagCollType=2&initTagCollName=${Uri.encode(collName)}&initTagCollIcon=${Uri.encode(collIcon)}&initTagCollId=${Uri.encode(collId)}")
                            }
                        }

                        TypeTagCollAction(
                            showAll = true,
                            data = state.typeTagCollActionData,
                            onBack = {backData ->
                                viewModel.setData(backData.copy(offset = 0,))
                            }
                        ) { // clean
                            // Clearing resets the filters and goes back to page 0 with 500 rows
                            // per page. Changing a filter through onBack also resets the
                            // offset to 0, so a filtered result never starts on a later page.
                            viewModel.setData(TypeTagCollActionData(-1, -1, 0L, true, false, 0, 500))
                        }
                        Spacer(modifier = Modifier.width(7.dp))
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        MaterialTheme.colorScheme.MainBgColor
                    )
                )
                // Drawn after the app bar in a top-centred Box, so it overlays the bar rather than
                // sitting below it.
                StarBar(showBlackTop.value)
            }
        },
        floatingActionButtonPosition = FabPosition.End,
        floatingActionButton = {
            if (AppSettings.getCollAddBtnSetting(context) == 2) {
                // The floating button is padded 40 dp from the bottom and is 53 dp tall, 93 dp in
                // all, which the 130 dp spacer at the end of the list exceeds.
                FloatingActionButton(
                    onClick = {
                        navController.navigate("addView?initTagCollType=2&initTagCollName=${Uri.encode(collName)}&initTagCollIcon=${Uri.encode(collIcon)}&initTagCollId=${Uri.encode(collId)}")
                    },
                    modifier = Modifier
                        .padding(bottom = 40.dp)
                        .size(53.dp),
                    shape = RoundedCornerShape(10.dp),
                    containerColor = MaterialTheme.colorScheme.MainColor,
                    contentColor = Color.White,
                    elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 4.dp)
                ) {
                    Icon(
                        imageVector = Icons.Default.Add,
                        contentDescription = "Add Collection"
                    )
                }
            }
        },
        containerColor = MaterialTheme.colorScheme.MainBgColor
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    top = innerPadding.calculateTopPadding(),
                    bottom = innerPadding.calculateBottomPadding()
                )
                // Allow the content to pad the system bars as required.
                .consumeWindowInsets(innerPadding)
                .imePadding()
                .background(
                    color = MaterialTheme.colorScheme.MainBgColor
                )
        ) {
            // Read once, so the row index checks, the divider test and the pager test all use the
            // same list.
            val bulletFullList = state.bulletFullList
            // listState belongs to this column, so the pager buttons can scroll it back to the
            // top.
            LazyColumn(
                state = listState,
            ) {
                // 处理要展示的内容
                itemsIndexed(
                    items = bulletFullList,
                ) { index, item ->
                    ReorderableItem(
                        state = reorderableState,
                        key = item.bullet.id
                    ) { isDragging ->
                        BulletItemView(
                            showBlackTop = showBlackTop,
                            addTopSpace = index != 0,
                            showDivider = index < bulletFullList.lastIndex,
                            bulletFullItem = item,
                            isSlide = false,
                            isCompact = true,
                            navController = navController
                        )
                    }
                }


                // offset 分页
                if (bulletFullList.size == 500 || state.typeTagCollActionData.offset != 0) {
                    // A single slot placed after the rows, so the pager renders as a footer.
                    items(1) {
                        // A full page of exactly 500 rows means a next page may exist. For
                        // example, offset 2 with 120 rows shows Previous only, and offset 0 with
                        // 500 rows shows Next only.
                        PagerShowBottom(
                            showPrevious = state.typeTagCollActionData.offset != 0,
                            showNext = bulletFullList.size == 500,
                            onLeftClick = {
                                // 上一页
                                scope.launch {
                                    // The scroll is launched without being awaited, so it runs
                                    // alongside the page request that follows and the new page is
                                    // shown from its first row.
                                    listState.scrollToItem(0)
                                }
                                viewModel.setData(state.typeTagCollActionData.copy(offset = state.typeTagCollActionData.offset - 1))
                            },
                            onRightClick = {
                                // 下一页
                                scope.launch {
                                    // Next adds one to the page index. The previous button is
                                    // shown only when the offset is not 0, so paging back cannot
                                    // go below 0.
                                    listState.scrollToItem(0)
                                }
                                viewModel.setData(state.typeTagCollActionData.copy(offset = state.typeTagCollActionData.offset + 1))
                            },
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .padding(top = 15.dp)
                        )
                    }
                }

                // Leaves 130 dp of empty space after the last row or pager, more than the 93 dp
                // the floating button takes, so the final rows can scroll out from under it.
                items(1) {
                    Spacer(Modifier.height(130.dp))
                }
            }
        }
    }
}
