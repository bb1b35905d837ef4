/*
 * Builds the phone home screen as a modal navigation drawer wrapping a Scaffold, whose top bar,
 * bottom navigation, floating add button and body come from separate helpers in this package. All
 * of them share one drawer state, one coroutine scope, one two-page pager state and the viewmodel.
 * On first composition the stored sort order and auto-sync choice are read from AppSettings and
 * pushed into the viewmodel and a saveable flag. The file also provides a pointer-input modifier
 * that hands each gesture to customTouchGesture, the rule for when the add button shows, and a
 * shared add icon.
 */
package com.example.bujoandroid.feature_bujo.presentation.home.phone

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.FabPosition
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.example.bujoandroid.R
import com.example.bujoandroid.core.util.AppSettings
import com.example.bujoandroid.ui.theme.MainBgColor
import kotlin.jvm.internal.Ref
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.ui.unit.dp

/**
 * isRefreshing is only forwarded to the body, and onSyncDataClick defaults to doing nothing, so
 * callers that omit them get a screen that never shows a refresh in progress.
 */
@Composable
fun PhoneView(
    navController: NavHostController,
    onSyncDataClick: () -> Unit = {},// 同步数据
    isRefreshing: Boolean = false,// 是否正在刷新
    modifier: Modifier = Modifier.fillMaxSize(),
    viewModel: PhoneViewModel = hiltViewModel()
) {
    // The drawer, its content and the top bar all get this same instance, so any of them can open
    // or close the drawer by launching on coroutineScope.
    val drawerState = rememberDrawerState(initialValue = DrawerValue.Closed)
    val coroutineScope = rememberCoroutineScope()
    // Exactly two pages, 0 and 1; showAddButton shows the add button on page 1 only when the inbox
    // tab is selected.
    val pagerState = rememberPagerState(pageCount = { 2 })
    // These values are read once per composition and passed down in plain Ref holders, so child
    // composables see a change only when PhoneView recomposes. They are never reassigned here.
    val selectedIndex = Ref.IntRef().apply { element = viewModel.state.value.selectedIndex }
    val timeType = Ref.IntRef().apply { element = viewModel.state.value.timeType }
    val belongTime = Ref.LongRef().apply { element = viewModel.state.value.belongTime }
    val ascending = Ref.BooleanRef().apply { element = viewModel.state.value.ascending }
    // The same MutableState object goes to both the top bar and the body, so a write from either
    // one recomposes whatever reads it in the other.
    val showBlackTop = remember {
        // 初始为false
        mutableStateOf(false)
    }
    // 下拉刷新状态
    val pullToRefreshState = rememberPullToRefreshState()
    // 首页中记录是展示同步按钮的还是自动下拉刷新 false：点击同步按钮 true：自动下拉刷新
    val isAutoDataSync = rememberSaveable { mutableStateOf(false) }
    // 当前 Context
    val context = LocalContext.current
    // 在第一次进入页面时，进入执行
    LaunchedEffect(Unit) {
        // 读取ASC排序设置
        val ascValue = AppSettings.getHomeAscendingSetting(context)
        // 应用排序设置
        viewModel.onEvent(PhoneViewEvent.SortChange(ascValue != 0))
        // 设置是使用同步按钮还是自动下拉刷新
        setRefreshEnabled(isAutoDataSync, AppSettings.getAutoDataSyncButton(context))
    }
    // The order is day, week, month, year, inbox, so a label's position matches selectedIndex 0 to
    // 4; index 4 (inbox) falls to the else branch of showAddButton. The labels are resolved again
    // on each composition.
    val items = listOf(
        stringResource(id = R.string.day),
        stringResource(id = R.string.week),
        stringResource(id = R.string.month),
        stringResource(id = R.string.year),
        stringResource(id = R.string.inbox)
    )

    // 整个页面的控制标志位，用于控制页面是否可以滚动
    val scrollEnabled = remember {
        // 初始为true
        mutableStateOf(true)
    }

    // 侧边抽屉组件
    ModalNavigationDrawer(
        drawerContent = {
            PhoneViewDrawerContent(
                scope = coroutineScope,
                drawerState = drawerState,
                navController = navController,
            )()
        },
        // 由外界绑定的 DrawerState，用于通过代码编程方式打开/关闭抽屉
        drawerState = drawerState
    ) {
        // The body receives paddingValues from the Scaffold so it is laid out clear of the bars.
        // isAutoDataSync is passed as refreshEnabled, and scrollEnabled is created here but given
        // only to the body.
        Scaffold(topBar = {
            PhoneViewNavigationContent(
                showBlackTop = showBlackTop,
                pagerState = pagerState,
                timeType = timeType,
                belongTime = belongTime,
                ascending = ascending,
                scope = coroutineScope,
                drawerState = drawerState,
                navController = navController,
                viewModel = viewModel,
            )()
        },
            bottomBar = {
                PhoneViewBottomNavigation(
                    selectedIndex = selectedIndex,
                    context = context,
                    viewModel = viewModel,
                    items = items,
                    timeType = timeType,
                ).Content()
            },
            floatingActionButton = {
                PhoneViewAnimatedAddButton(
                    selectedIndex = selectedIndex,
                    pagerState = pagerState,
                    navController = navController,
                    timeType = timeType,
                    belongTime = belongTime,
                ).Content()
            },
            floatingActionButtonPosition = FabPosition.End,
            containerColor = MaterialTheme.colorScheme.MainBgColor,
            content = { paddingValues ->
                PhoneViewContent(
                    isRefreshing = isRefreshing,
                    scope = coroutineScope,
                    refreshEnabled = isAutoDataSync,
                    onSyncDataClick = onSyncDataClick,
                    pullState = pullToRefreshState,
                    pagerState = pagerState,
                    scrollEnabled = scrollEnabled,
                    selectedIndex = selectedIndex,
                    belongTime = belongTime,
                    ascending = ascending,
                    showBlackTop = showBlackTop,
                    navController = navController
                )(paddingValues)
            })
    }

}

/**
 * isRefreshEnabled is the rememberSaveable flag, so its value outlives configuration changes. Even
 * so, the launched effect overwrites it from AppSettings whenever PhoneView enters composition.
 */
private fun setRefreshEnabled(isRefreshEnabled: MutableState<Boolean>, value: Boolean) {
    isRefreshEnabled.value = value
}

/**
 * 自定义触摸事件的扩展方法
 * 监听手指的按下、移动和抬起事件
 */
fun Modifier.customTouch(
    pass: PointerEventPass = PointerEventPass.Main,
    onDown: (PointerInputChange) -> Unit,
    onMove: (List<PointerInputChange>) -> Unit,
    onUp: () -> Unit,
): Modifier =
    this then Modifier.pointerInput(pass) {
        // awaitEachGesture runs the block again after each gesture ends, so every pass handles one
        // sequence from press to release. pointerInput is keyed only on pass, so the detector
        // restarts when pass changes.
        awaitEachGesture {
            // pass is forwarded here as well, so the gesture reads events in the same pass the
            // modifier was registered for.
            customTouchGesture(
                pass = pass,
                onDown = onDown,
                onMove = onMove,
                onUp = onUp
            )
        }
    }

/**
 * 是否显示添加按钮
 */
fun showAddButton(
    selectedIndex: Int,
    currentPage: Int
): Boolean {
    // 当前选中的是第一个导航条目
    return if (selectedIndex == 0) {
        // 日：仅第一页显示
        currentPage == 0
    } else if (selectedIndex == 1) {
        // 周：仅第一页显示
        currentPage == 0
    } else if (selectedIndex == 2) {
        // 月：仅第一页显示
        currentPage == 0
    } else if (selectedIndex == 3) {
        // 年：仅第一页显示
        currentPage == 0
    } else {
        // 收集箱：始终显示
        true
    }
}

/**
 * A composable lambda stored as a top-level value, so it can be passed directly as a content slot.
 * The icon is 28 dp and uses a fixed description string rather than a resource.
 */
val addIcon = @Composable{
    Icon(
        Icons.Default.Add,
        contentDescription = "添加",
        modifier = Modifier.size(28.dp)
    )
}
