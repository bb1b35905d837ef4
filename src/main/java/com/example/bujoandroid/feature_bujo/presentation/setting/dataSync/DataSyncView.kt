/*
 * Renders the data sync settings screen and the dialogs and sheets that sit over it, with
 * CloudSeverItem drawing one row of the cloud service list. DataSyncView keeps its UI flags as
 * remembered MutableState objects and hands most of them to DataSyncScaffoldContent, which draws
 * the body and sets those flags. When the body sets a flag, the matching dialog or sheet appears
 * here. Local export and import go through Storage Access Framework launchers, whose results run
 * backup or restore actions on IO coroutines. A one-time init effect loads sync data, the enabled
 * WebDAV account, database info and the last backup time before marking the body ready.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync

import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.documentfile.provider.DocumentFile
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.example.bujoandroid.R
import com.example.bujoandroid.core.components.FixedFontModalBottomSheet
import com.example.bujoandroid.core.components.FullScreenBottomSheet
import com.example.bujoandroid.core.components.LoadingDialog
import com.example.bujoandroid.core.components.MyAlertDialog
import com.example.bujoandroid.core.components.StarBar
import com.example.bujoandroid.core.util.TimeHelper
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.feature_bujo.presentation.User.buy.ProBuyView
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.backupUtils.AutoBackupStorage
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.clearCache.ClearCacheViewModel
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.components.HowToUse
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.webdav.model.WebDavAccount
import com.example.bujoandroid.sync.webdav.storage.WebDavAccountStorage
import com.example.bujoandroid.ui.theme.FontMainColor
import com.example.bujoandroid.ui.theme.MainColor
import com.example.bujoandroid.ui.theme.OldBgColor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Uses two Hilt view models. ClearCacheViewModel supplies database and cache info, the image
 * migration prompt and cleaning progress. DataSyncViewModel supplies Pro status, sync state and
 * the init event.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DataSyncView(
    navController: NavHostController,
    viewModel: ClearCacheViewModel = hiltViewModel(),
    viewModelDataSync: DataSyncViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // Toast and label texts are picked here as hardcoded Chinese or English strings based on the
    // locale, while dialog texts further down come from string resources.
    val isCn = Utils.isChineseLocale(context)
    val settingSuc = if (isCn) "操作成功" else "Success"
    val settingFail = if (isCn) "操作失败" else "Failed"
    val notValidTips = if (isCn) "导入文件不合法" else "File Not Valid"

    val showImportConfirm = remember { mutableStateOf(false) }
    val showProcessDialog = remember { mutableStateOf(false) }
    val showProgressDialog = remember { mutableStateOf(false) }
    val progress by viewModel.cleanProgress.collectAsState()

    val dbCacheInfo by viewModel.dbCacheInfo.collectAsState()
    val migrateImages by viewModel.showMigrateImage.collectAsState()
    // paid
    val isPaidState = viewModelDataSync.isPro.collectAsState()
    val isPaid by isPaidState

    // Read during composition and passed both to the body and to the backup interval picker, so
    // both work from the same snapshot.
    val dataSyncState = viewModelDataSync.state.value
    // webDav
    val defaultWebDavAccount = remember { mutableStateOf<WebDavAccount?>(null) }
    val noUseText = if (isCn) "未配置" else "Not set"
    // 是否有配置默认WebDav服务器
    val isDefaultConfiged = rememberSaveable { mutableStateOf(false) }
    // One sheet state is shared by the interval, cloud service and how-to sheets, so only one of
    // them should be open at a time. skipPartiallyExpanded makes each one open fully expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // 云服务列表
    val showWebdavSheet = remember { mutableStateOf(false) }
    // 显示云备份策略弹窗
    val showCloudBackupSheet = remember { mutableStateOf(false) }
    val showNoopSheet = remember { mutableStateOf(false) }
    // Ref to the buy sheet flag, as the body's Pro-gated rows take it
    val showBuySheetRef = remember { Ref.ObjectRef<MutableState<Boolean>>() }

    val scope = rememberCoroutineScope()
    val showLoading = remember { mutableStateOf(false) }

    // 备份提醒
    val backupLastTime = remember { mutableStateOf(if (isCn) "未备份" else "Not backed up") }
    // WebDAV Backup List
    val showBackupFileSheet = remember { mutableStateOf(false) }
    // Passed to the restore sheet as its close trigger. The restore picker flips it through
    // closeBackupFileSheetRef, so the picker can close the sheet that contains it.
    val closeBackupFileSheet = remember { mutableStateOf(false) }
    // 顶部
    val showHelloTop = remember { mutableStateOf(false) }
    // 进度类型
    val progressType = remember { mutableStateOf(1) }
    // stringResource is composable and cannot be called inside the launcher callbacks or
    // coroutines, so both titles are resolved here and passed down as plain strings.
    val backingUpText = stringResource(R.string.backuping)
    val resumeText = stringResource(R.string.restorin)
    // 提示
    val loadingTitle = remember { mutableStateOf(backingUpText) }
    // 显示购买
    val showBuySheet = remember { mutableStateOf(false) }
    // 将会返回购买页关闭
    val willReturnBuySheet = remember { mutableStateOf(false) }
    // Assigned on every composition, but remember returns the same MutableState each time, so the
    // Ref always points at the one buy-sheet flag that the body's Pro-gated rows set to true.
    showBuySheetRef.element = showBuySheet
    // Ref to the backup-file sheet's close flag, pulsed by the restore sheet's content
    val closeBackupFileSheetRef = remember { Ref.ObjectRef<MutableState<Boolean>>() }
    closeBackupFileSheetRef.element = closeBackupFileSheet

    // CreateDocument asks the user where to save an octet-stream file. The uri is null when the
    // picker is cancelled, and in that case nothing runs.
    val exportLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.CreateDocument("application/octet-stream"),
        onResult = { uri ->
            uri?.let {
                // The export runs in a new IO scope rather than the composition scope, so it is
                // not cancelled when this screen leaves composition. ExportBackUpAction receives
                // showProcessDialog to drive the blocking spinner below.
                CoroutineScope(Dispatchers.IO).launch {
                    ExportBackUpAction(
                        context,
                        uri,
                        showProcessDialog,
                        settingSuc,
                        settingFail
                    ).run()
                }
            }
        }
    )

    // The MIME types are supplied at launch time. After the user picks a file, its display name is
    // checked before any restore work starts.
    val importLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.OpenDocument(),
        onResult = { uri ->
            uri?.let {
                val doc = DocumentFile.fromSingleUri(context, uri)
                // A missing DocumentFile or display name becomes the empty string, which fails the
                // prefix check, so such picks end in the invalid-file toast.
                val name = doc?.name ?: ""
                // For example, "bujo_backup_a.zip" passes, while "backup.zip" or
                // "bujo_backup_a.rar" shows notValidTips and restores nothing.
                if (name.startsWith("bujo_backup_") && name.endsWith(".zip")) {
                    CoroutineScope(Dispatchers.IO).launch {
                        ImportRestoreAction(
                            context,
                            uri,
                            showProcessDialog,
                            settingSuc,
                            settingFail
                        ).run()
                    }
                } else {
                    Toast.makeText(context, notValidTips, Toast.LENGTH_SHORT).show()
                }
            }
        })

    // data fetch completed
    val initCompleted = rememberSaveable { mutableStateOf(false) }

    // Keyed on Unit, so this runs each time the screen enters composition. InitData is sent only
    // while initCompleted is false, and because that flag is saveable it is not re-sent after
    // rotation. The account, database info, migration check and last backup time are reloaded on
    // every run.
    LaunchedEffect(Unit) {
        if (initCompleted.value == false) {
            viewModelDataSync.onEvent(DataSyncEvent.InitData(context))
        }
        // The remaining loads start 350 ms after InitData is dispatched. Meanwhile the body still
        // sees isReady as false.
        delay(350)
        defaultWebDavAccount.value = WebDavAccountStorage.getEnabledAccount(context)
        // Derived only from whether an enabled WebDAV account exists.
        isDefaultConfiged.value = defaultWebDavAccount.value != null
        viewModel.loadDbInfo()
        viewModel.getMigrateImages()
        val lastBackupTs = AutoBackupStorage.getLastBackupTime(context)
        // Replaces the "Not backed up" placeholder with whatever TimeHelper formats from the
        // stored timestamp.
        backupLastTime.value = TimeHelper.getEnglishYMDByDate(lastBackupTs, context)
        // Set last, so the body's isReady turns true only after every load above has finished.
        initCompleted.value = true
    }
    Scaffold(
        topBar = {
            Box(contentAlignment = Alignment.TopCenter) {
                CenterAlignedTopAppBar(
                    title = {
                        Text(text = "Data Sync")
                    },
                    navigationIcon = {
                        IconButton(onClick = { navController.popBackStack() }) {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                contentDescription = null
                            )
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = MaterialTheme.colorScheme.OldBgColor
                    )
                )
                // Overlaid on the app bar. Its visibility follows showHelloTop, which the
                // full-screen sheets toggle through showBlackTop.
                StarBar(showHelloTop.value)
            }
        },
        containerColor = MaterialTheme.colorScheme.OldBgColor,
        content = { contentPadding ->
            // The body: local backup, cloud service and WebDAV configuration, sync toggles, cloud
            // backup, restore, the auto-backup interval and the cleaner.
            DataSyncScaffoldContent(
                isReady = initCompleted,
                isChinese = isCn,
                exportLauncher = exportLauncher,
                importType = progressType,
                showConfirmDialog = showImportConfirm,
                stateSync = dataSyncState,
                noSettingDAVName = noUseText,
                navController = navController,
                context = context,
                showSheet = showWebdavSheet,
                isDefaultWebDavAccount = isDefaultConfiged,
                defaultWebDavAccount = defaultWebDavAccount,
                viewModelDataSync = viewModelDataSync,
                isPro = isPaidState,
                showProBuySheet = showBuySheetRef,
                showSheetUse = showNoopSheet,
                scope = scope,
                backingUpText = backingUpText,
                successToast = settingSuc,
                failToast = settingFail,
                backUpLastTime = backupLastTime,
                loadingText = loadingTitle,
                showWebDAVBackUpLoading = showLoading,
                showBackupIntervalSheet = showCloudBackupSheet
            ).invoke(contentPadding)
        }
    )
    // 恢复数据确认弹窗
    if (showImportConfirm.value) {
        // Resolved only while the confirm dialog is showing, because stringResource has to be
        // called during composition.
        val importConfirmTitle = stringResource(R.string.confirm)
        val importConfirmText = stringResource(R.string.confirmExportData)
        val importYesText = stringResource(R.string.yes)
        MyAlertDialog(
            onDismissRequest = { showImportConfirm.value = false },
            confirmButton = importYesText,
            onConfirmButtonClick = {
                showImportConfirm.value = false
                // 本地文件恢复选择文件，否则打开 WebDAV 备份列表
                if (progressType.value == 1) {
                    // Accepts files labelled with any of the three zip-related types. The name
                    // check in importLauncher still rejects files that are not bujo backups.
                    importLauncher.launch(
                        arrayOf(
                            "application/zip",
                            "application/x-zip-compressed",
                            "application/octet-stream"
                        )
                    )
                } else {
                    // Any progressType other than 1 skips the file picker and opens the WebDAV
                    // backup file sheet instead.
                    showBackupFileSheet.value = true
                }
            },
            onDissButtonClick = { showImportConfirm.value = false },
            title = importConfirmTitle,
            text = importConfirmText
        )
    }
    // 处理中弹窗
    if (showProcessDialog.value) {
        // The empty dismiss handler means back presses and outside taps cannot close the spinner.
        // It goes away only when the export or import action clears showProcessDialog.
        Dialog(onDismissRequest = {}) {
            CircularProgressIndicator(color = Color.White)
        }
    }
    // 清理进度展示
    if (showProgressDialog.value) {
        // Displays the cleaner's percentage from cleanProgress, recomposing as that flow emits new
        // values.
        Dialog(onDismissRequest = {}) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                CircularProgressIndicator(color = Color.White)
                Spacer(modifier = Modifier.height(12.dp))
                Text(
                    text = "清理中,${progress}%",
                    color = Color.White,
                    fontSize = 14.sp
                )
            }
        }
    }
    // 迁移提醒
    if (migrateImages) {
        // Shown while showMigrateImage is true. All three exits call hideMigrateImages, so the
        // prompt cannot come back within this composition unless the view model raises it again.
        // Confirming also navigates to the migration route.
        val migrateImageTitle = stringResource(R.string.shouldMigrateImageTitle)
        val migrateImageDis = stringResource(R.string.shouldMigrateImageDis)
        val yesText = stringResource(R.string.yes)
        MyAlertDialog(
            onDismissRequest = {
                viewModel.hideMigrateImages()
            },
            confirmButton = yesText,
            onConfirmButtonClick = {
                viewModel.hideMigrateImages()
                navController.navigate("goMigtateImageView")
            },
            onDissButtonClick = {
                viewModel.hideMigrateImages()
            },
            title = migrateImageTitle,
            text = migrateImageDis
        )
    }
    // cloudBackupSheet: the auto-backup interval
    if (showCloudBackupSheet.value) {
        // Dismissing with a gesture clears the flag here. DataSyncBackupIntervalPicker gets the
        // same sheet state and flag, so it can also close the sheet after a choice is made.
        FixedFontModalBottomSheet(onDismissRequest = {
            showCloudBackupSheet.value = false
        }, sheetState = sheetState) {
            Column {
                DataSyncBackupIntervalPicker(
                    stateSync = dataSyncState,
                    scope = scope,
                    sheetState = sheetState,
                    viewModelDataSync = viewModelDataSync,
                    context = context,
                    showBackupIntervalSheet = showCloudBackupSheet
                )
                Spacer(modifier = Modifier.height(30.dp))
            }
        }
    }
    // 云服务列表
    if (showWebdavSheet.value) {
        FixedFontModalBottomSheet(onDismissRequest = {
            showWebdavSheet.value = false
        }, sheetState = sheetState) {
            Column(horizontalAlignment = Alignment.Start) {
                // WebDAV is the only entry and is always drawn as checked. Tapping it runs hide()
                // first, which suspends until the slide-out animation ends, and only then clears
                // the flag, so the sheet animates away instead of vanishing.
                CloudSeverItem("WebDAV", R.drawable.webdav, true, {
                    scope.launch {
                        sheetState.hide()
                        showWebdavSheet.value = false
                    }
                })
                Spacer(modifier = Modifier.height(30.dp))
            }
        }
    }
    // 使用说明
    if (showNoopSheet.value) {
        FixedFontModalBottomSheet(onDismissRequest = {
            showNoopSheet.value = false
        }, sheetState = sheetState) {
            HowToUse()
            Spacer(modifier = Modifier.height(30.dp))
        }
    }
    // 进度条提示
    LoadingDialog(isLoading = showLoading.value, title = loadingTitle.value)
    // WebDAV 备份文件选择
    if (showBackupFileSheet.value) {
        // onCloseAction reads closeBackupFileSheet on each recomposition. When the restore picker
        // flips it through the Ref, the sheet closes itself.
        FullScreenBottomSheet(
            title = if (isCn) "选择备份文件" else "Select Backup File",
            showBottomSheet = showBackupFileSheet,
            backgroundColor = MaterialTheme.colorScheme.OldBgColor,
            showBlackTop = showHelloTop,
            onCloseAction = closeBackupFileSheet.value,
        ) {
            // The picker swaps loadingTitle to restoringText and uses showLoading to drive the
            // shared LoadingDialog above while a restore runs.
            DataSyncRestoreFilePicker(
                onCloseRestoreAction = closeBackupFileSheetRef,
                scope = scope,
                loadingText = loadingTitle,
                restoringText = resumeText,
                viewModelDataSync = viewModelDataSync,
                context = context,
                showWebDAVBackUpLoading = showLoading,
                successToast = settingSuc,
                failToast = settingFail
            )
            Spacer(modifier = Modifier.height(30.dp))
        }
    }
    // buyProSheet
    if (showBuySheet.value) {
        // Opened by the body's Pro-gated rows through showBuySheetRef. willReturnBuySheet is this
        // sheet's close trigger.
        FullScreenBottomSheet(
            title = "Bujo Pro",
            showBottomSheet = showBuySheet,
            showBlackTop = showHelloTop,
            onCloseAction = willReturnBuySheet.value,
            content = {
                ProBuyView({
                    // Sets the close trigger to true and then, in a coroutine on the composition
                    // scope, back to false. The trigger is therefore false again the next time the
                    // sheet opens.
                    willReturnBuySheet.value = true
                    scope.launch {
                        willReturnBuySheet.value = false
                    }
                })
            }
        )
    }
}

/**
 * Draws one selectable cloud service row: icon, title and an optional check mark.
 */
@Composable
fun CloudSeverItem(
    title: String,
    icon: Int,
    checked: Boolean,
    onClick: () -> Unit
) {
    // clickable comes before the paddings, so the whole padded row area is the touch target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                onClick()
            }
            .padding(vertical = 10.dp)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .clip(RoundedCornerShape(8.dp))
        )
        Spacer(modifier = Modifier.width(10.dp))
        // The weight gives the title all the width the icon and check mark leave free, so the
        // check sits at the end. A long title is cut to one line with an ellipsis.
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.FontMainColor,
            fontSize = 15.3.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // Only selected rows draw the check mark. Without it the row keeps the same padding, so
        // heights stay equal.
        if (checked) {
            Icon(
                imageVector = Icons.Default.CheckCircle,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = MaterialTheme.colorScheme.MainColor
            )
        }
    }
}
