/*
 * Builds the app's root Compose screen. It ties a ContentViewModel to the phone layout, runs
 * one-time startup work, and manages three overlays: a re-login dialog, a login bottom sheet and a
 * what's-new sheet. The ViewModel's state flows drive the sync spinner, the syncing text and the
 * red dots. A TokenExpired event opens the dialog, and confirming it opens the login sheet, which
 * only code can close. Each overlay is shown by a remembered flag, and each sheet is animated
 * hidden in a coroutine before its flag is cleared.
 */
package com.example.bujoandroid.feature_bujo.presentation

import android.util.Log
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetValue
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowInsetsControllerCompat
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.example.bujoandroid.R
import com.example.bujoandroid.core.components.FixedFontModalBottomSheet
import com.example.bujoandroid.core.components.MyAlertDialog
import com.example.bujoandroid.core.components.SyncRedDots
import com.example.bujoandroid.core.components.SyncText
import com.example.bujoandroid.core.components.UsageGuideView
import com.example.bujoandroid.core.components.WxLoginScreen
import com.example.bujoandroid.core.util.AppSettings
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.core.util.Utils.Companion.getVersionName
import com.example.bujoandroid.core.util.widget.WidgetAutoRefresh
import com.example.bujoandroid.feature_bujo.presentation.home.phone.PhoneView
import com.example.bujoandroid.feature_bujo.presentation.setting.whatsNew.WhatsNewView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun ContentView(
    navController: NavHostController,
    model: ContentViewModel = hiltViewModel(),
    modifier: Modifier = Modifier
        .fillMaxSize()
) {
    // 重新登录确认弹框：token过期后显示
    var showContentDialog by remember { mutableStateOf(false) }
    // 401后：允许下滑关闭登录页，否则永久保持登录页面
    var allowHide by remember { mutableStateOf(false) }
    // 登录页
    var showLoginView by remember { mutableStateOf(false) }
    // Vetoes any move to Hidden unless allowHide is true, so swiping down or tapping the scrim
    // cannot close the login sheet. For example, a user swipe asks for Hidden while allowHide is
    // false, the lambda returns false, and the sheet stays open.
    val sheetState = androidx.compose.material3.rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { newValue ->
            // 只允许程序关闭
            !(newValue == SheetValue.Hidden && !allowHide)
        }
    )
    var showWhatsNew by remember { mutableStateOf(false) }
    var showUsageGuide by remember { mutableStateOf(false) }
    // This sheet has no confirmValueChange, so the user can swipe it away, and its
    // onDismissRequest then clears showWhatsNew.
    val whatsNewSheetState = androidx.compose.material3.rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    val scope = rememberCoroutineScope()
    val windowSizeClass = currentWindowAdaptiveInfo().windowSizeClass
    // These ViewModel flows are collected as Compose state, so each change recomposes the sync
    // indicators and the startup branch below.
    val isAppFirst by model.isAppFirst.collectAsState()
    val isSyncDataLoading by model.isSyncDataLoading.collectAsState()
    val isSyncDataLoadingText by model.isSyncDataLoadingText.collectAsState()
    val isShowDots by model.isShowDots.collectAsState()
    val view = LocalView.current
    val isDarkTheme = isSystemInDarkTheme()
    // Runs after every successful recomposition, so the status-bar icon colour follows theme
    // changes. It does nothing when the context is not a ComponentActivity, because the safe cast
    // yields null.
    SideEffect {
        val window = (view.context as? ComponentActivity)?.window ?: return@SideEffect
        val insetsController = WindowInsetsControllerCompat(window, window.decorView)
        if (isDarkTheme) {
            // 深色模式 -> 白色图标
            insetsController.isAppearanceLightStatusBars = false
        } else {
            // 浅色模式 -> 黑色图标
            insetsController.isAppearanceLightStatusBars = true
        }
    }
    // 监听事件
    LaunchedEffect(Unit) {
        // The collection lasts as long as ContentView stays composed. TokenExpired is the only
        // event handled, and it only raises the dialog flag.
        model.uiEvent.collect { action ->
            when (action) {
                ContentViewModel.ContentUiEvent.TokenExpired -> showContentDialog = true
            }
        }
    }
    // app 启动时执行
    val context = LocalContext.current
    // Runs once each time ContentView enters composition, using the value of isAppFirst at that
    // moment. setNotFirstApp is called first so that a later entry takes the usage-guide-only
    // branch instead of repeating initialisation and sync.
    LaunchedEffect(Unit) {
        if (!isAppFirst) {
            // 第二次进入 ContentView 时
            showUsageGuide = AppSettings.getIsFirstUsageGuide(context)
        } else {
            Log.d("LaunchedEffectApp", "LaunchedEffectApp")
            // app 如果是第一次启动
            model.setNotFirstApp()
            // 1. 注入和配置初始化
            model.initData(context)
            val currentVersionName = context.getVersionName()
            // A positive result from compareVersion against the stored last version counts as a
            // newer install.
            val isNewVersion =
                Utils.compareVersion(currentVersionName, AppSettings.getLastVersion(context)) > 0
            if (isNewVersion) {
                // 显示版本更新日志
                delay(500)
                // 跳过第一次下载的版本的弹框
                val isFirstDownApp = AppSettings.getIsFirstDownApp(context)
                // On the very first install the flag is cleared and the dialog is skipped, so only
                // later upgrades show what's new.
                if (isFirstDownApp) {
                    AppSettings.setIsFirstDownApp(context, false)
                } else {
                    showWhatsNew = true
                }
            }
            // This is saved after the comparison, so the next launch compares against this version
            // and does not show the same notes again.
            AppSettings.setLastVersion(context, currentVersionName)
            // 2. 同步等逻辑 app 一启动就执行（只有一次）
            model.autoReFlash(context)
            // 3. 桌面小组件自动更新
            WidgetAutoRefresh.register(context)
            // 4. 使用帮助
            showUsageGuide = AppSettings.getIsFirstUsageGuide(context)
        }
    }

    when {
        // The branches are tested in order and only the first one that matches is composed.
        windowSizeClass.isWidthAtLeastBreakpoint(0) -> {
            // 小屏幕：手机
            Box(contentAlignment = Alignment.TopStart) {
                // A manual sync goes through handReFlash, while isRefreshing mirrors the
                // ViewModel's loading flow.
                PhoneView(
                    navController = navController,
                    onSyncDataClick = { model.handReFlash(context) },
                    isRefreshing = isSyncDataLoading
                )
                if (isSyncDataLoadingText) {
                    SyncText(
                        text = stringResource(R.string.syncing),
                        modifier = Modifier.align(Alignment.TopCenter)
                    )
                }
                SyncRedDots(
                    isVisible = isShowDots,
                    modifier = Modifier.align(Alignment.TopEnd)
                )
                // Closing the guide hides it and also writes false to the first-usage-guide
                // setting in AppSettings.
                if (showUsageGuide) {
                    UsageGuideView(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .padding(horizontal = 16.dp),
                        onClose = {
                            showUsageGuide = false
                            AppSettings.setIsFirstUsageGuide(context, false)
                        }
                    )
                }
            }
        }

        windowSizeClass.isWidthAtLeastBreakpoint(1) -> {
            // 中等屏幕：平板
        }

        windowSizeClass.isWidthAtLeastBreakpoint(2) -> {
            // 大屏幕：手机横屏 分屏
        }
    }

    // 登录框
    if (showContentDialog) {
        // onDismissRequest is empty, so a back press or an outside tap leaves the dialog open.
        // Only the two buttons change state, and the confirm button hands off to the login sheet.
        MyAlertDialog(
            onDismissRequest = {},
            title = stringResource(R.string.confirm),
            text = stringResource(R.string.reLogin),
            confirmButton = stringResource(R.string.yes),
            onConfirmButtonClick = {
                showContentDialog = false
                showLoginView = true
            },
            onDissButtonClick = {
                showContentDialog = false
            },
        )
    }
    if (showLoginView) {
        FixedFontModalBottomSheet(
            onDismissRequest = { showLoginView = false },
            sheetState = sheetState,
            dragHandle = null
        ) {
            WxLoginScreen(
                onDismiss = { errCode ->
                    // 微信登录成功
                    if (errCode == 1) {
                        Toast.makeText(context, "微信登录成功", Toast.LENGTH_SHORT).show()
                    }
                    // 401后默认不允许下滑关闭登录页，只能程序关闭
                    scope.launch {
                        // allowHide is lifted only for this programmatic hide so the
                        // confirmValueChange veto lets it through. The finally block restores it
                        // even if the hide is cancelled, so the user still cannot swipe the sheet
                        // away.
                        allowHide = true
                        try {
                            sheetState.hide()
                        } finally {
                            allowHide = false
                        }
                    }.invokeOnCompletion {
                        // The flag is cleared only after the sheet has actually finished hiding.
                        // If the hide was interrupted and the sheet is still visible, it stays
                        // composed.
                        if (!sheetState.isVisible) {
                            showLoginView = false
                        }
                    }
                }
            )
        }
    }
    if (showWhatsNew) {
        FixedFontModalBottomSheet(
            onDismissRequest = { showWhatsNew = false },
            sheetState = whatsNewSheetState,
            dragHandle = null
        ) {
            WhatsNewView(
                onDismiss = {
                    scope.launch {
                        whatsNewSheetState.hide()
                    }.invokeOnCompletion {
                        // As with the login sheet, the sheet leaves composition only once the hide
                        // animation has left it invisible.
                        if (!whatsNewSheetState.isVisible) {
                            showWhatsNew = false
                        }
                    }
                }
            )
        }
    }
}
