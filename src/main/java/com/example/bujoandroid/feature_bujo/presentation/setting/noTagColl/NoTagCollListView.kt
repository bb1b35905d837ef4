/*
 * Shows a paged, filterable list of bullets in a Compose screen, reading all of its data from
 * NoTagCollListViewModel's state. On first entry it asks the view model for the first page. Later
 * changes go through setData, which sends a new TypeTagCollActionData, from the filter actions in
 * the top bar or from the pager at the end of the list. A recompose then shows the new
 * bulletFullList. showBlackTop is one MutableState shared by StarBar and every BulletItemView.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.noTagColl

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CenterAlignedTopAppBar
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
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.example.bujoandroid.core.components.CloseButton
import com.example.bujoandroid.core.components.PagerShowBottom
import com.example.bujoandroid.core.components.StarBar
import com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.BulletItemView
import com.example.bujoandroid.feature_bujo.presentation.components.typeTagColl.TypeTagCollAction
import com.example.bujoandroid.feature_bujo.presentation.components.typeTagColl.TypeTagCollActionData
import com.example.bujoandroid.ui.theme.MainBgColor
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.rememberReorderableLazyListState

@Composable
fun NoTagCollListView(
    navController: NavHostController,
    viewModel: NoTagCollListViewModel = hiltViewModel(),
) {

    // Page size for the screen, used in three places: the initial query's last argument, the data
    // built on reset, and the check for whether another page may exist.
    val maxCount: Int = 500
    // Passed down to each BulletItemView as the MutableState itself rather than its value, so the
    // items can change what StarBar shows in the top bar.
    val showBlackTop = remember {
        mutableStateOf(false)
    }

    // Reading state.value during composition subscribes this function to it, so each new state
    // from the view model recomposes the whole screen with the new list and filter data.
    val data = viewModel.state.value
        // Runs once when the screen enters composition. isFirst stops a reload when it already
        // has data.
        LaunchedEffect(Unit) {
            // The query starts only after a 350 ms pause and asks for at most maxCount rows, the
            // same figure the pager compares the list size against.
            if (data.isFirst) {
                delay(350)
                viewModel.updateQuery(
                    true,
                    -1,
                    -1,
                    0L,
                    Long.MAX_VALUE,
                    false,
                    0,
                    maxCount
                )
            }
        }

        // This state is the one attached to the LazyColumn, so it is the one the pager callbacks
        // scroll back to the top.
        val lazyListState = rememberLazyListState()
        val reorderLazyListState = rememberLazyListState()
        val reorderableState =
            rememberReorderableLazyListState(reorderLazyListState) { from, to -> }

        val bulletFullList = data.bulletFullList

        val scope = rememberCoroutineScope()

        Scaffold(
            topBar = {
                Box(
                    contentAlignment = Alignment.TopCenter,
                ) {
                    // In the actions, any change made in TypeTagCollAction is stored with offset
                    // forced to 0, so a new filter always starts on the first page (offset 3
                    // becomes 0). Reset replaces the whole filter with fixed values, offset 0 and
                    // page size maxCount.
                    CenterAlignedTopAppBar(
                        title = noTagCollTitle,
                        colors = TopAppBarDefaults.topAppBarColors(
                            containerColor = MaterialTheme.colorScheme.MainBgColor
                        ),
                        navigationIcon = {
                            CloseButton {
                                // Closing pops this destination off the navigation back stack, and
                                // there is no other exit from the screen.
                                navController.popBackStack()
                            }
                        },
                        actions = {
                            val typeTagCollActionData = data.typeTagCollActionData
                            val onChange = {
                                backData: TypeTagCollActionData ->
                                viewModel.setData(
                                    backData.copy(
                                        offset = 0,
                                    )
                                )
                            }
                            val onReset = {
                                viewModel.setData(
                                    TypeTagCollActionData(-1, -1, 0L, true, false, 0, maxCount)
                                )
                            }

                            TypeTagCollAction(
                                showAll = true,
                                data = typeTagCollActionData,
                                onBack = onChange,
                                onReset = onReset
                            )
                            Spacer(modifier = Modifier.width(7.dp))
                        }
                    )
                    // StarBar is placed after the app bar in a Box aligned to TopCenter, so it is
                    // drawn over the bar. It redraws whenever showBlackTop changes.
                    StarBar(showBlackTop.value)
                }
            },
            containerColor = MaterialTheme.colorScheme.MainBgColor
        ) { values ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = values.calculateTopPadding(), bottom = values.calculateBottomPadding())
                    .consumeWindowInsets(values)
                    .imePadding()
                    .background(MaterialTheme.colorScheme.MainBgColor),
                contentAlignment = Alignment.TopStart,
            ) {
                // Besides the bullets, this column holds the optional pager row and a final
                // spacer. All of them scroll together.
                LazyColumn(
                    state = lazyListState
                ) {
                    // The index is used only for spacing. With 3 items, index 0 gets no top space,
                    // and index 2 (the lastIndex) gets no divider. The key bullet.id must be
                    // unique within the list, as Compose requires for lazy keys.
                    itemsIndexed(bulletFullList) { i, item ->

                        ReorderableItem(reorderableState, key = item.bullet.id) { isDragging ->

                            BulletItemView(
                                showBlackTop = showBlackTop,
                                addTopSpace = i != 0,
                                showDivider = i < bulletFullList.lastIndex,
                                bulletFullItem = item,
                                isSlide = false,
                                isCompact = true,
                                navController = navController
                            )
                        }
                    }

                    // The pager row appears when the page is full (500 items, so more may follow)
                    // or when the page is not the first (offset above 0). A short first page shows
                    // no pager.
                    if (bulletFullList.size == maxCount || data.typeTagCollActionData.offset != 0) {
                        items(1) {

                            // isShow turns on the back control only past the first page, so offset
                            // never goes below 0 through this row.
                            val isShow = data.typeTagCollActionData.offset != 0
                            // isMore allows going forward only after a full page. At 499 items
                            // there is no next page to reach.
                            val isMore = bulletFullList.size == maxCount
                            // Going back scrolls the list to the top and asks for offset − 1
                            // (offset 2 becomes 1). The other filter fields are kept by copy.
                            val onBack = {
                                scope.launch {
                                    lazyListState.scrollToItem(0)
                                }
                                viewModel.setData(
                                    data.typeTagCollActionData.copy(
                                        offset = data.typeTagCollActionData.offset - 1,
                                    )
                                )
                            }

                            // Going forward does the same with offset + 1. The scroll is launched
                            // in the screen's scope, so it runs alongside the setData call and
                            // does not wait for the new data.
                            val onForward = {
                                scope.launch {
                                    lazyListState.scrollToItem(0)
                                }
                                viewModel.setData(
                                    data.typeTagCollActionData.copy(
                                        offset = data.typeTagCollActionData.offset + 1,
                                    )
                                )
                            }

                            // The pager row gets 16 dp side padding and 15 dp above it, which
                            // separates it from the last bullet.
                            PagerShowBottom(
                                isShow, isMore, onBack, onForward,
                                Modifier
                                    .padding(horizontal = 16.dp)
                                    .padding(top = 15.dp)
                            )
                        }
                    }

                    // Always added last, after the bullets and any pager row, so the end of the
                    // list has 25 dp of empty space below it.
                    items(1) {
                        Spacer(modifier = Modifier
                            .height(25.dp))
                    }
                }
            }
        }
    }
