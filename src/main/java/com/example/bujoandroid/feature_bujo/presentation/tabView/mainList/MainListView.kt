/*
 * Shows one time period's bullet items as a long-press reorderable list, driven by
 * MainListViewModel state, with an optional bottom bar that counts overdue tasks. The composable
 * asks the view model to reload only when the time type, period or sort order it receives differs
 * from what the state already holds. Drags are sent as the whole reordered list, and the end of a
 * drag is sent as a separate event. The list scrolls to the top when the state's listVersion
 * changes or GlobalScrollNotifier emits true. The bar's label is built from getEnChineseNmae and
 * getTaskTitle.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.mainList

import android.util.Log
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.example.bujoandroid.R
import com.example.bujoandroid.core.util.TimeHelper
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.BulletItemView
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.dataSyncUtils.manager.GlobalScrollNotifier
import com.example.bujoandroid.ui.theme.phoneTabViewBg
import com.example.bujoandroid.ui.theme.StressColor
import com.skydoves.flexible.core.InternalFlexibleApi
import com.skydoves.flexible.core.toPx
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.rememberReorderableLazyListState

@OptIn(InternalFlexibleApi::class)
@Composable
fun MainListView(
    showBlackTop: MutableState<Boolean>,
    timeType: Int,
    belongTime: Long,
    ascending: Boolean,
    showBottomBar: Boolean = true,
    navController: NavHostController,
    viewModel: MainListViewModel = hiltViewModel(),
    modifier: Modifier = Modifier
) {
    // Reading through .value subscribes this composable to the view model's state, so any new
    // state recomposes the list.
    val state = viewModel.state.value
    val listState = rememberLazyListState()

    val context = LocalContext.current
    val isEnglish = !Utils.isChineseLocale(context = context)
    
    LaunchedEffect(key1 = belongTime, ascending, timeType) {
        // The effect reruns whenever one of the three keys changes. This comparison skips a reload
        // when the view model's state already matches, for example when the composable re-enters
        // composition with a retained view model.
        if (belongTime != state.belongTime || ascending != state.ascending || timeType != state.timeType){
            viewModel.onEvent(MainListEvent.InitData(timeType, belongTime, ascending))
        }
    }

    // Sorting is a move, not a swap: removeAt(from) is followed by add(to). For [A, B, C] with
    // from 0 and to 2, removing A gives [B, C], and inserting at 2 gives [B, C, A].
    val reorderableLazyListState = rememberReorderableLazyListState(listState) { from, to ->
        val tempList = state.bulletFullList.toMutableList()
        tempList.add(to.index, tempList.removeAt(from.index))
        viewModel.onEvent(MainListEvent.OnSort(tempList))
    }

    // The last version this view has seen is saved across configuration changes. Seeding it with
    // the current version keeps the first composition from scrolling.
    val listVersion = rememberSaveable { mutableStateOf(state.listVersion) }

    // The list scrolls to the top only when the version really moves. The saved value is then
    // updated, so each new version scrolls once.
    LaunchedEffect(key1 = state.listVersion) {
        if (state.listVersion != listVersion.value){
            Log.d("listVersion", "listVersion")
            listState.animateScrollToItem(0)
            listVersion.value = state.listVersion
        }
    }

    // 监听滚动到顶部的通知
    LaunchedEffect(Unit) {
        // Keyed on Unit, so a single collector runs for as long as this composable is in
        // composition. After scrolling, done() is called so the notifier can clear its request.
        GlobalScrollNotifier.scrollToTop.collect { isScrollToTop ->
            Log.d("DataSync", "MainList监听到数据变化")
            if (isScrollToTop) {
                listState.animateScrollToItem(0)
                GlobalScrollNotifier.done()
            }
        }
    }

    Box(modifier = modifier
        .fillMaxSize(),
        contentAlignment = Alignment.TopStart,
        ) {
        LazyColumn(modifier = modifier
            .fillMaxSize(),
            state = listState) {
            // Items are keyed by bullet id, the same key ReorderableItem uses to track the dragged
            // row. LazyColumn rejects duplicate keys, so ids must be unique within bulletFullList.
            itemsIndexed(state.bulletFullList,
                key = { _, item -> item.bullet.id }
            ){index, bulletFull->
                ReorderableItem(reorderableLazyListState, key = bulletFull.bullet.id) {isDragging ->
                    val elevation by animateDpAsState(if (isDragging) 0.5.dp else 0.dp)
                    val scale by animateFloatAsState(if (isDragging) 1.02f else 1.0f)
                    // The first row gets no top space, except while it is being dragged.
                    val showBorder = (index != 0) || isDragging
                    // Every row except the last draws a bottom divider.
                    val showBottomLine = index < state.bulletFullList.lastIndex
                    // The drag lifts the row through the graphics layer only, by scaling and
                    // adding a shadow, so layout is untouched. A long press starts the drag.
                    // OnSort can fire at each position change during the drag, while OnSortEnd
                    // fires once when the drag stops.
                    val _modifier = Modifier
                        .graphicsLayer(
                            scaleX = scale,
                            scaleY = scale,
                            shadowElevation = elevation.toPx(),
                        )
                        .longPressDraggableHandle(
                            onDragStopped = {
                                viewModel.onEvent(MainListEvent.OnSortEnd)
                            })

                    BulletItemView(
                        showBlackTop = showBlackTop,
                        addTopSpace = showBorder,
                        showDivider = showBottomLine,
                        bulletFullItem = bulletFull,
                        modifier = _modifier,
                        navController = navController
                    )
                }
            }
            // This trailing spacer lets the last rows scroll clear of the 44dp overdue bar that
            // overlays the bottom of the Box.
            items(1) {
                Spacer(modifier = Modifier.height(160.dp))
            }
        }
        // The bar needs all three conditions: TimeHelper.checkCacheBelongTimeSome must accept the
        // period against Utils.now, at least one item must be overdue, and the caller must allow a
        // bottom bar.
        if (TimeHelper.checkCacheBelongTimeSome(timeType, belongTime, Utils.now) && state.passCount > 0 && showBottomBar) {
            val interactionSource = remember { MutableInteractionSource() }
            // A null indication removes the press ripple, but the whole row stays tappable and
            // opens the overdue route for the same timeType.
            Row(modifier = Modifier
                .align(Alignment.BottomCenter)
                .background(MaterialTheme.colorScheme.phoneTabViewBg)
                .height(44.dp)
                .fillMaxWidth()
                .clickable(
                    // 使用自定义的InteractionSource来控制交互
                    interactionSource = interactionSource,
                    // 禁用点击时的整体效果
                    indication = null
                ) {
                    // 处理点击事件
                    navController.navigate("goOverDueView?timeType=$timeType")
                },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center){
                Box(modifier = Modifier
                    .height(44.dp),
                    contentAlignment = Alignment.Center){
                    // With passCount 3, English locale and timeType 2, the text is "3 Overdue ",
                    // then the week string, then " Tasks".
                    Text(text = state.passCount.toString() + getEnChineseNmae(1, isEnglish) + getTaskTitle(timeType) + getEnChineseNmae(2, isEnglish),
                        color = MaterialTheme.colorScheme.StressColor,
                        fontSize = 12.sp,
                        lineHeight = 12.sp
                    )
                }
                Spacer(modifier = Modifier.width(3.dp))
                Box(modifier = Modifier
                    .height(44.dp),
                    contentAlignment = Alignment.Center){
                    RoundedIconBoxUp()
                }
            }
        }
    }

}

/**
 * Draws a small filled badge with an up arrow tinted in the bar's background color. The 13dp
 * corner radius is more than half the 11dp side, so the shape renders fully rounded.
 */
@Composable
fun RoundedIconBoxUp() {
    Box(
        modifier = Modifier
            .width(11.dp)
            .height(11.dp)
            .background(
                color = MaterialTheme.colorScheme.StressColor, // 背景色
                shape = RoundedCornerShape(13.dp) // 圆角图形
            ),
        contentAlignment = Alignment.Center // 居中显示图标
    ) {
        Icon(
            imageVector = Icons.Default.KeyboardArrowUp, // 图标
            contentDescription = "KeyboardArrowUp",
            modifier = Modifier.size(13.dp), // 图标大小
            tint = MaterialTheme.colorScheme.phoneTabViewBg // 图标颜色
        )
    }
}

/**
 * Returns a localized label fragment chosen by index. Index 1 and index 3 give the same English
 * text. Any other index returns an empty string.
 */
fun getEnChineseNmae(index: Int, isEn: Boolean): String  {
    if (index == 1) {
        if (isEn) {
            return  " Overdue "
        } else {
            return "条过期"
        }
    }

    // "Tasks" or "任务"
    if (index == 2) {
        if (isEn) {
            return  " Tasks"
        } else {
            return "任务"
        }
    }

    // "Overdue " or "过期"
    if (index == 3) {
        if (isEn) {
            return  " Overdue "
        } else {
            return "过期"
        }
    }

    return ""
}


@Composable
fun getTaskTitle(timeType: Int): String {
    var title = ""
    if (timeType == 1) {
        title =  stringResource(id = R.string.day)
    }
    if (timeType == 2) {
        title = stringResource(id = R.string.week)
    }
    if (timeType == 3) {
        title = stringResource(id = R.string.month)
    }
    if (timeType == 4) {
        title = stringResource(id = R.string.year)
    }
    if (timeType == 5) {
        title = stringResource(id = R.string.inbox)
    }

    return title
}
