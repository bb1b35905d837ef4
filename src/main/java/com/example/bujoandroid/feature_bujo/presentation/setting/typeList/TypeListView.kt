/*
 * Shows one type's bullets as a filtered, paged list, with a top bar that closes the screen and
 * changes filters. When the screen opens or `type` changes, it asks the view model to load that
 * type unless the state already holds it. The list is then drawn from `state.bulletFullList`.
 * Filter changes and page buttons go back through `viewModel.setData`, which supplies the next
 * state. One `showBlackTop` flag is shared by every row and the `StarBar` above the list.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.typeList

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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.example.bujoandroid.R
import com.example.bujoandroid.core.components.CloseButton
import com.example.bujoandroid.core.components.NavigationTitle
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
fun TypeListView (
    type:Int,
    navController: NavHostController,
    viewModel: TypeListViewModel = hiltViewModel()
){
    // The state object itself, not its value, is passed to each `BulletItemView`, so a row can
    // change it and `StarBar` recomposes from the same flag.
    val showBlackTop = remember {
        mutableStateOf(false)
    }
    // Reading `.value` here subscribes this composable to the view model's state, so each new
    // state recomposes the screen; the click lambdas below capture this snapshot.
    val state = viewModel.state.value

    // Reload the list when the requested type differs from the loaded one
    LaunchedEffect(type){
        // When the loaded type already matches, as when returning to this screen, nothing is
        // reloaded.
        if(type!=state.currentType){
            // If `type` changes again within these 350 ms, LaunchedEffect cancels this run and
            // restarts, so only the latest type reaches `updateQuery`.
            delay(350)
            // The 500 passed here is the same page size the pager footer tests against below.
            viewModel.updateQuery(
                true,
                type,-1,0,Long.MAX_VALUE,false,0,500
            )
        }
    }

    // This has to be composable because `stringResource` reads resources through composition;
    // types 1, 2 and 3 get a title and any other value an empty string.
    @Composable
    fun getTitle(type:Int):String{
        return when(type){
            1-> stringResource(R.string.task)
            2-> stringResource(R.string.note)
            3-> stringResource(R.string.event)
            else -> ""
        }
    }

    // This is the state the LazyColumn uses, so the page buttons scroll this one back to the top.
    val listState = rememberLazyListState()
    val reorderListState = rememberLazyListState()
    val reorderableLazyListState = rememberReorderableLazyListState(reorderListState) { _, _ -> }

    // `scrollToItem` suspends, so the click handlers launch it in this scope tied to the
    // composition.
    val scope = rememberCoroutineScope()

    Scaffold(
        topBar = {
            Box(
                contentAlignment = Alignment.TopCenter
            ){
                CenterAlignedTopAppBar(
                    title = {
                        NavigationTitle(getTitle(type))
                    },
                    navigationIcon = {
                        CloseButton(
                            showBackArrow = true,
                            onCloseClick = {
                                navController.popBackStack()
                            }
                        )
                    },
                    actions = {
                        TypeTagCollAction(
                            showAll = false,
                            data = state.typeTagCollActionData,
                            onBack = { backData ->
                                // A changed filter starts again from the first page
                                viewModel.setData(backData.copy(offset = 0))
                            },
                            onReset = {
                                viewModel.setData(
                                    TypeTagCollActionData(
                                        state.currentType, -1,0L, isShowCompleted = true, asc = false, offset = 0, limit = 500
                                    )
                                )
                            }
                        )
                        Spacer(modifier = Modifier.width(7.dp))
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = MaterialTheme.colorScheme.MainBgColor
                    )
                )

                // Sharing the Box with the app bar, `StarBar` is drawn on top of it at top centre
                // whenever the shared flag is true.
                StarBar(visible = showBlackTop.value)
            }
        },
        containerColor = MaterialTheme.colorScheme.MainBgColor
    ) { mainPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = mainPadding.calculateTopPadding(), bottom = mainPadding.calculateBottomPadding())
                .consumeWindowInsets(mainPadding)
                .imePadding()
                .background(MaterialTheme.colorScheme.MainBgColor),
            contentAlignment = Alignment.TopStart
        ){
            LazyColumn(
                state = listState
            ) {
                // Rows are keyed by bullet id. Every row except the first gets top space, and
                // every row except the last gets a divider: with 3 rows, row 0 has no top space
                // and row 2 has no divider.
                itemsIndexed(state.bulletFullList) { index, bulletFull->
                    ReorderableItem(reorderableLazyListState, bulletFull.bullet.id) { _ ->
                        BulletItemView(
                            showBlackTop = showBlackTop, addTopSpace = index != 0,
                            showDivider = index < state.bulletFullList.lastIndex, bulletFullItem = bulletFull,
                            isSlide = false, isCompact = true, navController = navController
                        )
                    }
                }
                // Exactly 500 rows means a full page, so a next page may exist; a non-zero offset
                // means a previous page exists. For example, offset 2 with 120 rows shows the
                // footer with only the previous button.
                if(state.bulletFullList.size==500||state.typeTagCollActionData.offset!=0){
                    items(1) {
                        PagerShowBottom(
                            showPrevious =state.typeTagCollActionData.offset!=0,
                            showNext = state.bulletFullList.size==500,
                            onLeftClick = {
                                scope.launch {
                                    // The scroll runs in its own coroutine, and `setData` below is
                                    // called straight away without waiting for it to finish.
                                    listState.scrollToItem(0)
                                }
                                viewModel.setData(
                                    state.typeTagCollActionData.copy(offset = state.typeTagCollActionData.offset-1)
                                )
                            },
                            onRightClick = {
                                scope.launch {
                                    listState.scrollToItem(0)
                                }
                                viewModel.setData(
                                    state.typeTagCollActionData.copy(offset = state.typeTagCollActionData.offset+1)
                                )
                            },
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .padding(top = 15.dp)
                        )
                    }
                }
                // This 80 dp trailing space always follows the rows and the footer, even when the
                // list is empty.
                items(1) {
                    Spacer(modifier = Modifier.height(80.dp))
                }
            }
        }
    }
}
