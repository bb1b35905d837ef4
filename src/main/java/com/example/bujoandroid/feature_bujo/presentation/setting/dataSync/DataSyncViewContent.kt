/*
 * Draws the scrolling data-sync settings page: a local backup card, a cloud service card,
 * Pro-gated cloud sync and cloud backup cards, and a storage card. It holds almost no state of its
 * own. Taps are turned into writes on MutableState values, navigation routes or coroutine launches
 * that the caller passed in, and the caller's dialogs, sheets and loading overlay react to them.
 * Toggle rows read their checked state from stateSync and write changes to AppSettings first, then
 * to viewModelDataSync, which produces the next stateSync. The two cloud cards in the middle
 * appear only while isDefaultWebDavAccount is true.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.example.bujoandroid.R
import com.example.bujoandroid.core.util.AppSettings
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.feature_bujo.presentation.setting.SettingItem
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.webdav.model.WebDavAccount
import com.example.bujoandroid.ui.theme.FontSecondColor
import com.example.bujoandroid.ui.theme.MyWhite
import com.example.bujoandroid.ui.theme.OldBgColor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Every MutableState parameter is owned by the caller and only written here. For example, setting
 * importType and showConfirmDialog hands the import choice to whatever confirm dialog the caller
 * draws. showProBuySheet is a Ref.ObjectRef, so each click reads its element field at that moment
 * instead of keeping a copy.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun AnimatedVisibilityScope.DataSyncViewContent(
    innerPadding: PaddingValues,
    isChinese: Boolean,
    exportLauncher: ManagedActivityResultLauncher<String, Uri?>,
    importType: MutableState<Int>,
    showConfirmDialog: MutableState<Boolean>,
    stateSync: DataSyncState,
    noSettingDAVName: String,
    navController: NavHostController,
    context: Context,
    isPro: State<Boolean>,
    showProBuySheet: Ref.ObjectRef<MutableState<Boolean>>,
    showSheet: MutableState<Boolean>,
    showSheetUse: MutableState<Boolean>,
    isDefaultWebDavAccount: MutableState<Boolean>,
    defaultWebDavAccount: MutableState<WebDavAccount?>,
    scope: CoroutineScope,
    loadingText: MutableState<String>,
    backingUpText: String,
    successToast: String,
    failToast: String,
    showWebDAVBackUpLoading: MutableState<Boolean>,
    backUpLastTime: MutableState<String>,
    showBackupIntervalSheet: MutableState<Boolean>,
    viewModelDataSync: DataSyncViewModel,
) {

    //WebDAV 账号默认值
    val defaultLastTime = if (isDefaultWebDavAccount.value){
        // A default account flag with a null account gives an empty description rather than the
        // fallback name.
        defaultWebDavAccount.value?.name ?: ""
    } else{
        // Without a default account, the Configure WebDAV row shows the caller-supplied
        // noSettingDAVName text. That row is only drawn when the cloud type is "WebDAV".
        noSettingDAVName
    }

    // verticalScroll comes before padding, so the inner-padding space scrolls along with the
    // content. consumeWindowInsets(innerPadding) marks the insets that padding already covers, so
    // imePadding adds only the keyboard height beyond them and does not count them twice.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.OldBgColor)
            .verticalScroll(rememberScrollState())
            .padding(
                top = innerPadding.calculateTopPadding(),
                bottom = innerPadding.calculateBottomPadding()
            )
            .consumeWindowInsets(innerPadding)
            .imePadding()
    ) {

        //导出
        Column {

            // The section header has no top padding because it is the first element. Its 25dp
            // horizontal inset places it 9dp inside the card edge, which sits at 16dp.
            Text(
                text = if (isChinese){
                    "本地备份"
                }else{
                    "Local Backup"
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 25.dp)
                    .padding(bottom = 4.dp),
                color = MaterialTheme.colorScheme.FontSecondColor,
                fontSize = 14.sp,
            )

            // Modifier order shapes the card. The outer 16dp padding insets it from the screen,
            // clip runs before background so the white fill gets rounded corners, and the final
            // 12dp padding insets the rows. Row content therefore starts 28dp from the screen
            // edge.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .clip(RoundedCornerShape(15.dp))
                    .background(MaterialTheme.colorScheme.MyWhite)
                    .padding(horizontal = 12.dp)
            ) {

                // The launcher receives only a suggested file name, with the current epoch
                // milliseconds appended so repeated exports get different names. For example,
                // 123456 gives "bujo_backup_123456.zip". The picker's Uri? result goes to the
                // callback the caller registered, not back to this code.
                SettingItem(
                    name = stringResource(R.string.exportData),
                    icon = "🔓",
                    showDivider = true,
                    onClick = {
                        exportLauncher.launch("bujo_backup_${System.currentTimeMillis()}.zip")
                    }
                )

                //导入
                SettingItem(
                    name = stringResource(R.string.importData),
                    icon = "🖇️",
                    showDivider = false,
                    onClick = {
                        importType.value = 1
                        showConfirmDialog.value = true
                    }
                )

            }

        }



        //云同步云服务
        Column {

            // The top padding is 16dp + 5dp = 21dp, which gives this header a little more space
            // above it than the later headers, which use 16dp.
            Text(
                text = if (isChinese){
                    "云备份和同步"
                }else{
                    "Cloud Backup & Sync"
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp + 5.dp)
                    .padding(horizontal = 25.dp)
                    .padding(bottom = 4.dp),
                color = MaterialTheme.colorScheme.FontSecondColor,
                fontSize = 14.sp,
            )


            // Uses the same card modifier chain as the local backup card, so all cards line up at
            // a 16dp outer inset and a 12dp inner inset.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .clip(RoundedCornerShape(15.dp))
                    .background(MaterialTheme.colorScheme.MyWhite)
                    .padding(horizontal = 12.dp)
            ) {

                // The display name of the selected cloud type comes from stateSync, so it changes
                // only after the view model publishes a new state.
                val typeLastTime = stateSync.cloudTypeName

                // Tapping only raises showSheet. The caller's sheet makes the actual cloud-type
                // choice, which then comes back here through stateSync.cloudType and
                // cloudTypeName.
                SettingItem(
                    name = if (isChinese){
                        "云服务"
                    }else{
                        "Cloud Services"
                    },
                    icon = "☁️",
                    description = typeLastTime,
                    showDivider = true,
                    onClick = {
                        showSheet.value = true
                    }
                )



                //WebDAV配置
                if (stateSync.cloudType == "WebDAV"){

                    // Shown only when cloudType equals "WebDAV" exactly; the comparison is
                    // case-sensitive. It navigates by route string, so the route must match the
                    // one registered in the nav graph.
                    SettingItem(
                        name = if (isChinese){
                            "配置WebDAV"
                        }else{
                            "Configure WebDAV"
                        },
                        icon = "⚙️",
                        description = defaultLastTime,
                        showDivider = true,
                        onClick = {
                            navController.navigate("goWebDavAccountListScreen")
                        }
                    )

                }


                //使用说明
                SettingItem(
                    name = if (isChinese){
                        "使用说明"
                    }else{
                        "User Guide"
                    },
                    icon = "📒",
                    showDivider = false,
                    onClick = {
                        val url = if (isChinese){
                            "https://help.example/guide/cloud_zh.html"
                        }else{
                            "https://help.example/guide/cloud.html"
                        }
                        Utils.openUrl(
                            context = context,
                            url = url
                        )
                    }
                )


            }

        }



        //云服务选项
        if (isDefaultWebDavAccount.value){

            //自动同步数据
            Column {

                // The Chinese and English header texts are chosen by isChinese alone, without
                // string resources, like the other headers in the cloud sections.
                Text(
                    text = if (isChinese){
                        "仅同步最近7天的数据"
                    }else{
                        "Cloud Sync"
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp)
                        .padding(horizontal = 25.dp)
                        .padding(bottom = 4.dp),
                    color = MaterialTheme.colorScheme.FontSecondColor,
                    fontSize = 12.sp
                )

                // Same card layout as above. This card lists the sync toggles and their guide.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .clip(RoundedCornerShape(15.dp))
                        .background(MaterialTheme.colorScheme.MyWhite)
                        .padding(horizontal = 12.dp)
                ) {

                    // checked comes from stateSync and is not kept locally. The switch changes
                    // only when the view model publishes a new state, which is why skipping both
                    // calls in the non-Pro branch leaves it unchanged.
                    SettingItem(
                        name = if (isChinese){
                            "自动同步数据"
                        }else{
                            "Automatic Data Sync"
                        },
                        icon = "🍥",
                        showDivider = true,
                        trailingArrow = true,
                        checked = stateSync.openAutoDataSnyc,
                        onCheckedChange = { isChecked ->
                            // Pro only: others get the buy sheet and the setting stays as it was.
                            if (!isPro.value) {
                                // Only the buy sheet flag is raised. Neither AppSettings nor the
                                // view model is touched on this path.
                                showProBuySheet.element.value = true
                            } else {
                                // The choice is saved to AppSettings before the view model is
                                // told. This keeps the saved value and the displayed state in step
                                // even if the UI state is rebuilt later.
                                AppSettings.setAutoDataSync(context, isChecked)
                                // Updates stateSync.openAutoDataSnyc so the switch recomposes in
                                // its new position.
                                viewModelDataSync.onToggleChangeDataSync(isChecked)
                            }
                        },
                        isPro = isPro.value,
                    )



                    // Works the same way as the automatic sync toggle, but reads and writes
                    // openAutoDataSnycButton.
                    SettingItem(
                        name = if (isChinese){
                            "首页下拉同步数据"
                        }else{
                            "Pull to sync data"
                        },
                        icon = "🖱️",
                        showDivider = true,
                        trailingArrow = true,
                        checked = stateSync.openAutoDataSnycButton,
                        onCheckedChange = { isChecked ->
                            // Pro only: others get the buy sheet and the setting stays as it was.
                            if (!isPro.value) {
                                // Same gate as above: a non-Pro user only opens the buy sheet.
                                showProBuySheet.element.value = true
                            } else {
                                // Saves the pull-to-sync setting through its own AppSettings
                                // setter before the view model is updated.
                                AppSettings.setAutoDataSyncButton(context, isChecked)
                                // Updates stateSync.openAutoDataSnycButton so this row redraws.
                                viewModelDataSync.onToggleChangeDataSyncButton(isChecked)
                            }
                        },
                        isPro = isPro.value,
                    )



                    // This toggle is not Pro-gated, unlike the two rows above it.
                    SettingItem(
                        name = if (isChinese){
                            "显示同步红点"
                        }else{
                            "Show a sync red dot"
                        },
                        icon = "🍅",
                        showDivider = true,
                        trailingArrow = true,
                        checked = stateSync.openAutoDataSnyRedDotcButton,
                        onCheckedChange = { isChecked ->
                            AppSettings.setAutoDataSyncRedDotButton(context, isChecked)
                            viewModelDataSync.onToggleChangeDataSyncRedDotButton(isChecked)
                        }
                    )


                    //使用说明
                    SettingItem(
                        name = if (isChinese){
                            "使用说明"
                        }else{
                            "User Guide"
                        },
                        icon = "📗",
                        showDivider = false,
                        onClick = {
                            showSheetUse.value = true
                        }
                    )

                }

            }



            //完整备份
            Column {

                Text(
                    text = if (isChinese){
                        "完整备份所有数据"
                    }else{
                        "Cloud Backup"
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp)
                        .padding(horizontal = 25.dp)
                        .padding(bottom = 4.dp),
                    color = MaterialTheme.colorScheme.FontSecondColor,
                    fontSize = 12.sp
                )

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .clip(RoundedCornerShape(15.dp))
                        .background(MaterialTheme.colorScheme.MyWhite)
                        .padding(horizontal = 12.dp)
                ) {


                    //全部备份至线上
                    SettingItem(
                        name = if (isChinese){
                            "备份至线上"
                        }else{
                            "Backup"
                        },
                        icon = "👆️",
                        description = backUpLastTime.value,
                        showDivider = true,
                        onClick = {

                            // Pro only: others get the buy sheet.
                            if (!isPro.value) {
                                // Non-Pro users never reach the launch below, so no backup work
                                // starts.
                                showProBuySheet.element.value = true
                            } else {
                                // The backup runs in the caller's scope rather than in the click
                                // handler. If that scope is cancelled, the running backup is
                                // cancelled with it.
                                scope.launch {
                                    // The action receives the caller's state holders directly.
                                    // Through them it can update the loading text, show or hide
                                    // the loading overlay, and set backUpLastTime, which this row
                                    // displays as its description. A new action object is created
                                    // for each tap.
                                    WebDavBackUpAction(
                                        loadingText = loadingText,
                                        backingUpText = backingUpText,
                                        context = context,
                                        successToast = successToast,
                                        failToast = failToast,
                                        showWebDAVBackUpLoading = showWebDAVBackUpLoading,
                                        backUpLastTime = backUpLastTime
                                    ).run()
                                }
                            }

                        }
                    )


                    //从线上导入
                    SettingItem(
                        name = if (isChinese){
                            "从线上导入"
                        }else{
                            "Import from cloud"
                        },
                        icon = "👇",
                        showDivider = true,
                        onClick = {
                            importType.value = 2
                            showConfirmDialog.value = true
                        }
                    )


                    //自动备份
                    SettingItem(
                        name = if (isChinese){
                            "自动备份"
                        }else{
                            "Auto Backup"
                        },
                        icon = "⏰",
                        showDivider = stateSync.openAutoBackUp,
                        trailingArrow = true,
                        checked = stateSync.openAutoBackUp,
                        onCheckedChange = { isChecked ->
                            // Pro only: others get the buy sheet and the setting stays as it was.
                            if (!isPro.value) {
                                // The gate is the same as for the sync toggles: buy sheet only,
                                // with no save and no state change.
                                showProBuySheet.element.value = true
                            } else {
                                // Saves the auto-backup choice through AppSettings before the view
                                // model is updated.
                                AppSettings.setAutoBackUp(context, isChecked)
                                // The view model method has the generic name onToggleChange, but
                                // here it is the auto-backup toggle. It updates
                                // stateSync.openAutoBackUp, which also controls this row's divider
                                // and whether the interval row appears.
                                viewModelDataSync.onToggleChange(isChecked)
                            }
                        },
                        isPro = isPro.value,
                    )



                    // The interval row appears only while auto backup is on. That is why the auto
                    // backup row shows a divider only in that case: when the toggle is off, auto
                    // backup is the last row in the card.
                    if (stateSync.openAutoBackUp){
                        // Tapping raises showBackupIntervalSheet. The row's description shows
                        // stateSync.backupIntervalName, so a choice made in the sheet appears here
                        // once the view model updates the state.
                        SettingItem(
                            name = if (isChinese){
                                "备份间隔"
                            }else{
                                "Backup Interval"
                            },
                            icon = "🌓",
                            description = stateSync.backupIntervalName,
                            showDivider = false,
                            onClick = {
                                showBackupIntervalSheet.value = true
                            }
                        )
                    }


                }

            }

        }



        //清理缓存
        Column {

            // This section is always shown, whatever the cloud account state.
            Text(
                text = if (isChinese){
                    "存储空间"
                }else{
                    "Storage"
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
                    .padding(horizontal = 25.dp)
                    .padding(bottom = 4.dp),
                color = MaterialTheme.colorScheme.FontSecondColor,
                fontSize = 12.sp
            )

            // A single-row card, so its one row has no divider.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .clip(RoundedCornerShape(15.dp))
                    .background(MaterialTheme.colorScheme.MyWhite)
                    .padding(horizontal = 12.dp)
            ) {
                // Opens the cleaner, which shows the database size and the orphaned images.
                SettingItem(
                    name = stringResource(R.string.clearCache),
                    icon = "🧹",
                    showDivider = false,
                    onClick = {
                        navController.navigate("goClearCacheView")
                    }
                )
            }
        }

        // Adds 40dp below the last card so it can scroll clear of the bottom edge.
        Spacer(modifier = Modifier.height(40.dp))

    }

}
