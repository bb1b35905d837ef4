/*
 * Shows the bullets stored under one tag as a paged list, with a top bar and an optional add
 * button that opens the add screen preset to this tag. The screen reads a snapshot of
 * TagListViewModel's state and sends every change back through updateQuery or setData, which
 * produce the next state. The filter action in the bar and the pager footer both rewrite only
 * TypeTagCollActionData, and the pager changes just its offset. One showBlackTop flag is shared
 * between every list row and the StarBar drawn over the app bar.
 */
package com.example.bujoandroid.feature_bujo.presentation.tag.tagList

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AddCircleOutline
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.FabPosition
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.example.bujoandroid.R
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
 * tagName is the bar title, and tagName, tagIcon and tagId are passed on to the add screen, while
 * tagId alone selects which bullets load.
 */
@Composable
fun TagListView(
    tagId: String,
    tagName: String,
    tagIcon: String,
    navController: NavHostController,
    viewModel: TagListViewModel = hiltViewModel()
) {
    // This one state object goes to every BulletItemView and to StarBar, so any row can change
    // what the top bar shows.
    val showBlackTop = remember { mutableStateOf(false) }
    // Every lambda below captures this snapshot, so the pager and filter callbacks build their new
    // data from the state as it was at the last recomposition.
    val state = viewModel.state.value //轉換成獨立變數, smart cast
    // Reload the list for a new tag after a short delay
    LaunchedEffect(tagId) {
        // The load is skipped when the view model already holds this tag, so coming back to the
        // same tag keeps its current page and filters instead of resetting them.
        if (tagId != state.tagId) {
            delay(350)
            // 0L to Long.MAX_VALUE is the widest range the parameter type allows, and 500 matches
            // the page-full check on the footer below.
            viewModel.updateQuery(true, -1, -1, 0L, Long.MAX_VALUE, false, 0, 500, tagId)
        }
    }

    /// Reorderable List State
    val listState = rememberLazyListState()

    // This state is kept apart from listState, which the LazyColumn scrolls; ReorderableItem rows
    // below are tied to it by bullet id.
    val reorderListState = rememberLazyListState()
    val reorderableState =
        rememberReorderableLazyListState(reorderListState) { from, to ->
        }

    // Used only to launch the scroll back to the top when a pager button is pressed.
    val scope = rememberCoroutineScope()

    // Needed because AppSettings reads the add-button setting from the context, once for the bar
    // and once for the FAB.
    val context = LocalContext.current

    // The add button appears in the bar when the setting is 1 and as a FAB when it is 2, and any
    // other value shows neither.
    Scaffold(
        topBar = {
            Box(contentAlignment = Alignment.TopCenter) {
                // In the bar's filter action, onBack copies the chosen filters with offset set to
                // 0, so any filter change restarts at the first page, and onReset restores the
                // fixed default data.
                CenterAlignedTopAppBar(
                    title = { NavigationTitle(tagName) },
                    navigationIcon = {
                        CloseButton { navController.popBackStack() }
                    },
                    actions = {
                        if (AppSettings.getTagAddBtnSetting(context) == 1) {
                            // Builds the same add route as the FAB, so both entry points open the
                            // add screen with identical preset values.
                            NavigationIcon(
                                imageVector = Icons.Outlined.AddCircleOutline,
                                contentDescription = "AddCircle",
                                size = 21.dp,
                                color = MaterialTheme.colorScheme.FontMainColor
                            ) {
                                // The name, icon and id are URL-encoded, so a tag name holding "&"
                                // or "/" reaches the add screen whole.
                                navController.navigate(
                                    route = "addView?initTagCollType=1&" +
                                            "initTagCollName=${Uri.encode(tagName)}&" +
                                            "initTagCollIcon=${Uri.encode(tagIcon)}&" +
                                            "initTagCollId=${Uri.encode(tagId)}"
                                )
                            }
                        }
                        TypeTagCollAction(
                            true,
                            data = state.typeTagCollActionData,
                            onBack = { typeTagCollActionData ->
                                viewModel.setData(typeTagCollActionData.copy(offset = 0))
                            },
                            onReset = {
                                viewModel.setData(TypeTagCollActionData(-1, -1, 0L, true, false, 0, 500))
                            })
                        Spacer(modifier = Modifier.width(7.dp))
                    },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.MainBgColor)
                )
                // Placed in the same Box after the app bar, so it draws on top of it at the top
                // centre.
                StarBar(visible = showBlackTop.value)
            }
        },
        floatingActionButton = {
            if (AppSettings.getTagAddBtnSetting(context) == 2) {
                //////////// 使用 FloatingActionButton
                FloatingActionButton(
                    onClick = {
                        navController.navigate(
                            route = "addView?initTagCollType=1&" +
                                    "initTagCollName=${Uri.encode(tagName)}&" +
                                    "initTagCollIcon=${Uri.encode(tagIcon)}&" +
                                    "initTagCollId=${Uri.encode(tagId)}"
                        )
                    },
                    modifier = Modifier
                        .padding(bottom = 40.dp) // 往上 40dp
                        .size(53.dp),
                    shape = RoundedCornerShape(10.dp),
                    containerColor = MaterialTheme.colorScheme.MainColor,
                    contentColor = Color.White,
                    elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 4.dp)
                ) {
                    // The drawable is white and sized 28 dp inside a 53 dp button.
                    Image(
                        painter = painterResource(id = R.drawable.b_plus_white),
                        contentDescription = "plus",
                        modifier = Modifier.size(28.dp)
                    )
                }
            }
        },
        floatingActionButtonPosition = FabPosition.End,
        containerColor = MaterialTheme.colorScheme.MainBgColor
    ) {innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    top = innerPadding.calculateTopPadding(),
                    bottom = innerPadding.calculateBottomPadding()
                )
                .consumeWindowInsets(innerPadding)
                .imePadding()
                .background(MaterialTheme.colorScheme.MainBgColor),
            contentAlignment = Alignment.TopStart
        ) {
            // Bound to listState rather than the reorder state, so the pager's scrollToItem(0)
            // moves this list.
            LazyColumn(
                modifier = Modifier,
                state = listState
            ) {
                // The index only shapes spacing, so every row but the first gets top space and
                // every row but the last gets a divider; with 3 rows, row 0 has no top space and
                // row 2 has no divider.
                items(state.bulletFullList.size) { index ->
                    val bulletFull = state.bulletFullList[index]
                    // The bullet id is the key the reorderable state tracks this row by, so ids
                    // need to be unique within the list.
                    ReorderableItem(reorderableState, bulletFull.bullet.id) { isDragging ->
                        BulletItemView(
                            showBlackTop = showBlackTop,
                            addTopSpace = index != 0,
                            showDivider = index < state.bulletFullList.lastIndex,
                            bulletFullItem = bulletFull,
                            isSlide = false,
                            isCompact = true,
                            navController = navController
                        )
                    }
                }
                // A page of exactly 500 may have more after it, and a nonzero offset means earlier
                // pages exist; for example offset 2 with 120 rows shows only Previous, and a last
                // page holding exactly 500 rows still shows Next.
                if (state.bulletFullList.size == 500 ||
                    state.typeTagCollActionData.offset != 0) {
                    item {
                        // Each button copies the current data and changes only offset by one, so
                        // the tag and filters stay the same while the view model loads the
                        // neighbouring page.
                        PagerShowBottom(
                            showPrevious = state.typeTagCollActionData.offset != 0,
                            showNext = state.bulletFullList.size == 500,
                            onLeftClick = {
                                scope.launch { listState.scrollToItem(0) } //先移至top, 再更新資料
                                viewModel.setData(
                                    state.typeTagCollActionData.copy(
                                        offset = state.typeTagCollActionData.offset - 1
                                    )
                                )
                            },
                            onRightClick = {
                                scope.launch { listState.scrollToItem(0) } //先移至top, 再更新資料
                                viewModel.setData(
                                    state.typeTagCollActionData.copy(
                                        offset = state.typeTagCollActionData.offset + 1
                                    )
                                )
                            },
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .padding(top = 15.dp)
                        )
                    }

                }
                // The 80 dp trailing spacer lets the last row or the pager scroll up past the
                // bottom edge, where the FAB sits when it is shown.
                items(1) {
                    Spacer(modifier = Modifier.height(80.dp))
                }
            }
        }
    }
}
