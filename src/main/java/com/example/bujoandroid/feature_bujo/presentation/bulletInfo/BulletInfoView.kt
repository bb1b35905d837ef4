/*
 * Shows the detail screen for one bullet: the screen loads data for the given id through
 * BulletInfoViewModel, then fades in one block per entry of bulletFullList. Each block has an
 * optional image pager, the title, a bottom row, the description, subtasks, a timer and child
 * bullets. Loading runs after a short delay and then flips isReady, which both gates rendering and
 * drives the fade. Tapping an image records the entry and page indices in shared state and opens a
 * full-screen viewer sheet. The sheet reads those indices. showBlackTop is one state object passed
 * to the action bar, the sub list and the sheet. showMigra decides whether an entry's migration
 * info counts toward showing the bottom row.
 */
package com.example.bujoandroid.feature_bujo.presentation.bulletInfo

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.example.bujoandroid.core.components.CloseButton
import com.example.bujoandroid.core.components.FullScreenBottomSheet
import com.example.bujoandroid.core.components.StarBar
import com.example.bujoandroid.core.components.imagePicker.imageViewer.ImageViewerView
import com.example.bujoandroid.core.components.imagePicker.imageViewer.SquareImagePager
import com.example.bujoandroid.core.util.ConstantsBase
import com.example.bujoandroid.core.util.Font.FontManager
import com.example.bujoandroid.feature_bujo.data.data_source.BulletFull
import com.example.bujoandroid.feature_bujo.presentation.bulletInfo.components.BulletInfoDesc
import com.example.bujoandroid.feature_bujo.presentation.bulletInfo.components.BulletInfoSon
import com.example.bujoandroid.feature_bujo.presentation.bulletInfo.components.BulletInfoTimer
import com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.components.BulletItemBottom
import com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.components.BulletSubListItemView
import com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.components.bulletAction.BulletItemAction
import com.example.bujoandroid.ui.theme.FontMainColor
import com.example.bujoandroid.ui.theme.MainBgColor
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Reads the view model state on each composition and renders from it. It sends InitData when the
 * id changes and FinishSubItem when a subtask is finished. Closing, the action's dismiss callback
 * and the back arrow all pop the back stack.
 */
@Composable
fun BulletInfoView(
    bulletId: String,
    navController: NavHostController,
    modifier: Modifier = Modifier,
    model: BulletInfoViewModel = hiltViewModel()
) {
    // Everything below reads this one snapshot of the state, including the action bar, the entry
    // loop and the image sheet.
    val bulletInfoState = model.state.value
    val scope = rememberCoroutineScope()
    val bottomSheetOnOff = remember { mutableStateOf(false) }
    // Only isReady is rememberSaveable, so it survives recreation. The other flags below use plain
    // remember and return to their defaults.
    var isReady by rememberSaveable { mutableStateOf(false) }
    val showBlackTop = remember { mutableStateOf(false) }
    val resetAnimate = remember { mutableStateOf(false) }
    // Set by the pager's click callback and read by the sheet as the viewer's starting page.
    val initImageIndex = remember { mutableStateOf(0) }
    // Index into bulletFullList of the entry whose image was tapped, so the sheet shows that
    // entry's images rather than the first entry's.
    val initEntryIndex = remember { mutableStateOf(0) }


    // Keyed on bulletId. Data is requested only when the id differs from the one already in state,
    // so returning to the same bullet does not reload it.
    LaunchedEffect(bulletId) {
        if (bulletId != bulletInfoState.bulletId) {
            // 启动一个延迟解除的协程
            scope.launch {
                // The 350 ms wait comes before the load request. A further 50 ms passes before
                // isReady turns true, so the fade-in starts about 400 ms after the id changes.
                delay(350)
                model.onEvent(event = BulletInfoEvent.InitData(id = bulletId))
                delay(50)
                isReady = true
            }
        }
    }

    // 字体
    val context = LocalContext.current
    FontManager.getInstance(context = context)


    // 初始进入动画
    val alpha by animateFloatAsState(
        targetValue = if (isReady) 1f else 0f,
        animationSpec = tween(200),
    )

    // The top bar stacks the star bar over the app bar inside a top-centred Box. The content is a
    // single scrolling column that fades with the alpha animation.
    Scaffold(
        topBar = {
            Box(
                contentAlignment = Alignment.TopCenter,
            ) {
                CenterAlignedTopAppBar(
                    title = ComposableSingletonsBulletInfoViewKt.infoTitle,
                    navigationIcon = {
                        CloseButton(showBackArrow = true, onCloseClick = {
                            navController.popBackStack()
                        })
                    },
                    actions = {
                        if (bulletInfoState.bulletFullList.isNotEmpty()) {
                            // The action menu always acts on the first entry's bullet. It is
                            // hidden while the list is empty.
                            val bullet = bulletInfoState.bulletFullList[0].bullet
                            BulletItemAction(
                                item = bullet,
                                isFinished = bullet.is_finish,
                                showBlackTop = showBlackTop,
                                navController = navController,
                                onDismiss = {
                                    navController.popBackStack()
                                }
                            )
                        }
                        Spacer(Modifier.width(7.dp))
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        MaterialTheme.colorScheme.MainBgColor, //    containerColor  背景
                    )
                )
                // Shares `showBlackTop` with the action bar, the sub list and the bottom sheet,
                // so a reveal in any of them drives the star bar too.
                StarBar(visible = showBlackTop.value)
            }
        },
        containerColor = MaterialTheme.colorScheme.MainBgColor,
        content = { innerPadding ->
            Column(
                modifier = modifier
                    .pointerInput(Unit) {
                        // A double tap anywhere on the content opens the addView route for this
                        // bulletId, with horizontal slide type.
                        detectTapGestures(onDoubleTap = {
                            navController.navigate("addView?bulletId=${bulletId}&slideType=horizontal")
                        })
                    }
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()) // 添加垂直滚动状态
                    .padding(
                        top = innerPadding.calculateTopPadding(),
                        bottom = innerPadding.calculateBottomPadding(),
                    )
                    .consumeWindowInsets(innerPadding)
                    .imePadding()
                    .background(MaterialTheme.colorScheme.MainBgColor)
                    .alpha(alpha),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
            ) {
                // Nothing is laid out until isReady is true. The column's alpha then animates from
                // 0 to 1 over 200 ms.
                if (isReady) {
                    // entryIndex is captured for each entry so the pager click can tell the sheet
                    // which entry's images to show.
                    for ((entryIndex, bulletFull) in bulletInfoState.bulletFullList.withIndex()) {
                        // 轮播图片
                        if (bulletFull.images.isNotEmpty()) {
                            // The pager and the viewer both work on image ids only, taken in list
                            // order, so a page index means the same image in both.
                            val imageIds = bulletFull.images.map { item -> item.id }
                            // The tapped page index goes into `initImageIndex`, so the viewer
                            // sheet opens on the same image.
                            SquareImagePager(
                                ids = imageIds,
                                onClick = { it ->
                                    initImageIndex.value = it
                                    initEntryIndex.value = entryIndex
                                    // 打开大图弹窗
                                    bottomSheetOnOff.value = true
                                }
                            )
                        }

                        Column(
                            modifier = Modifier
                                .padding(horizontal = 16.dp),
                            horizontalAlignment = Alignment.Start,
                            verticalArrangement = Arrangement.Top,
                        ) {
                            // The 16 dp top padding separates the title from the pager. It becomes
                            // 0 dp when the entry has no images, so the title sits at the top.
                            Text(
                                text = bulletFull.bullet.title,
                                color = MaterialTheme.colorScheme.FontMainColor,
                                fontSize = 18.sp,
                                fontWeight = ConstantsBase.bujoBlod,
                                modifier = Modifier
                                    .padding(top = if (bulletFull.images.isNotEmpty()) 16.dp else 0.dp)
                            )
                            // col, father， tag, timer 空间有的时候，仅显示有内容的才显示这一行
                            if (
                                bulletFull.bullet.is_top_new.toInt() == 1
                                || bulletFull.tags.isNotEmpty()
                                || bulletFull.collection.isNotEmpty()
                                || bulletFull.father.isNotEmpty()
                                || showMigra(bulletFull = bulletFull)
                            ) {
                                // The bottom row appears when any one of five checks holds: the
                                // is_top_new flag equals 1, there are tags, a collection or a
                                // father, or showMigra returns true.
                                Spacer(Modifier.height(8.dp))
                                BulletItemBottom(
                                    bulletFullItem = bulletFull,
                                    isTitle = true,
                                    navController = navController,
                                )
                            }
                            // The check uses desc, but the text handed to BulletInfoDesc is
                            // desc_ns. A null desc_ns is passed as an empty string.
                            bulletFull.bullet.desc?.let {
                                if (it.isNotEmpty()) {
                                    // The gap is 13 dp, written as 16 minus 3.
                                    Spacer(Modifier.height(16.dp - 3.dp))
                                    BulletInfoDesc(descNs = bulletFull.bullet.desc_ns ?: "")
                                }
                            }

                            // This is the gap above the subtask list. With no description it stays
                            // 13 dp. A non-empty description shrinks it to 6 dp, for example 5 + 1
                            // dp, because the description block already adds spacing.
                            var spaceHeight: Dp = 16.dp - 3.dp;
                            bulletFull.bullet.desc?.let {
                                    if (it.isNotEmpty()) {
                                        spaceHeight = 5.dp + 1.dp
                                    }
                            }

                            // Finishing a subtask is sent to the model as FinishSubItem. That lets
                            // the state update and the screen recompose.
                            if (bulletFull.subTasks.isNotEmpty()) {
                                Spacer(Modifier.height(spaceHeight))
                                BulletSubListItemView(
                                    subTasks = bulletFull.subTasks,
                                    bulletItem = bulletFull.bullet,
                                    hasHeight = true,
                                    navController = navController,
                                    showBlackTop = showBlackTop,
                                    onFinishClick = { it ->
                                        model.onEvent(BulletInfoEvent.FinishSubItem(subItem = it))
                                    }
                                )
                            }

                            // timer展示 计时器
                            Spacer(Modifier.height(25.dp))
                            // The timer block is always rendered, 25 dp below whatever came before
                            // it.
                            BulletInfoTimer(bulletItem = bulletFull.bullet)
                            // Child bullets appear only when the son list is non-empty. They
                            // receive this bullet's id and title as their father.
                            if (bulletFull.son.isNotEmpty()) {
                                Spacer(Modifier.height(10.dp))
                                BulletInfoSon(
                                    son = bulletFull.son,
                                    fatherId = bulletFull.bullet.id,
                                    fatherName = bulletFull.bullet.title,
                                    navController = navController,
                                )
                            }

                            // The 80 dp trailing space separates consecutive entries and leaves
                            // room at the end of the scroll.
                            Spacer(Modifier.height(80.dp))
                        } // END column
                    } // END for
                }

            } // END column


            if (bottomSheetOnOff.value) {
                // The viewer shows the tapped entry's images and starts at the last tapped index.
                FullScreenBottomSheet(
                    title = "",
                    showBottomSheet = bottomSheetOnOff,
                    showBlackTop = showBlackTop,
                    onCloseAction = resetAnimate.value,
                    trailingIcon = ComposableSingletonsBulletInfoViewKt.emptyTrailingIcon,
                    content = {
                        val imageIds = bulletInfoState.bulletFullList[initEntryIndex.value].images.map { item -> item.id }
                        ImageViewerView(
                            ids = imageIds,
                            initialPage = initImageIndex.value,
                        )
                    }
                )
            }
        }
    )

}

/**
 * Returns false when the bullet itself has a non-blank migra_bullet_id, whatever the migra list
 * holds. Otherwise it returns true only if migra is non-empty. For example, an id of "x" with two
 * migra items gives false, while an empty id with two items gives true.
 */
private fun showMigra(bulletFull: BulletFull): Boolean {
    // 如果bullet本身有migra_bullet_id 那么bulletItem 也不显示迁移了
    if (bulletFull.bullet.migra_bullet_id.isNotBlank()) {
        return false
    }
    return bulletFull.migra.isNotEmpty()
}
