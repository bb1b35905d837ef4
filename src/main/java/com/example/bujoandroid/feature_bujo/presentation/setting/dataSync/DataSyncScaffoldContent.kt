/*
 * Bundles every state holder, string, launcher, view model and scope that the data sync screen
 * needs, and hands them unchanged to DataSyncViewContent inside a fade-in that waits for isReady.
 * The class keeps no state of its own. Each MutableState is owned by the caller, so changes made
 * by DataSyncViewContent, such as opening a sheet or updating the last-backup label, are seen by
 * the caller, and the other way round. Callers construct it and call invoke from the scaffold's
 * content slot.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.webdav.model.WebDavAccount
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Fields are only stored and forwarded, and none is read here except isReady. showProBuySheet is
 * passed as the Ref.ObjectRef wrapper itself, so the callee reads whichever MutableState its
 * element holds at that moment.
 */
class DataSyncScaffoldContent(
    private val isReady: MutableState<Boolean>,
    private val isChinese: Boolean,
    private val exportLauncher: ManagedActivityResultLauncher<String, Uri?>,
    private val importType: MutableState<Int>,
    private val showConfirmDialog: MutableState<Boolean>,
    private val stateSync: DataSyncState,
    private val noSettingDAVName: String,
    private val navController: NavHostController,
    private val context: Context,
    private val showSheet: MutableState<Boolean>,
    private val isDefaultWebDavAccount: MutableState<Boolean>,
    private val defaultWebDavAccount: MutableState<WebDavAccount?>,
    private val viewModelDataSync: DataSyncViewModel,
    private val isPro: State<Boolean>,
    private val showProBuySheet: Ref.ObjectRef<MutableState<Boolean>>,
    private val showSheetUse: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val backingUpText: String,
    private val successToast: String,
    private val failToast: String,
    private val backUpLastTime: MutableState<String>,
    private val loadingText: MutableState<String>,
    private val showWebDAVBackUpLoading: MutableState<Boolean>,
    private val showBackupIntervalSheet: MutableState<Boolean>
) {
    /**
     * Reading isReady.value inside this composable subscribes it to that state, so flipping it
     * from false to true recomposes and starts the fade. While it is false, none of
     * DataSyncViewContent is composed. innerPadding is the only per-call input.
     */
    @Composable
    fun invoke(innerPadding: PaddingValues) {
        // Content fades in once the screen data is ready
        AnimatedVisibility(
            visible = isReady.value,
            enter = fadeIn()
        ) {
            // Arguments are named, because many share a type (several Strings, several
            // MutableState<Boolean>) and DataSyncViewContent orders them differently.
            DataSyncViewContent(
                innerPadding = innerPadding,
                isChinese = isChinese,
                exportLauncher = exportLauncher,
                importType = importType,
                showConfirmDialog = showConfirmDialog,
                stateSync = stateSync,
                noSettingDAVName = noSettingDAVName,
                navController = navController,
                context = context,
                isPro = isPro,
                showProBuySheet = showProBuySheet,
                showSheet = showSheet,
                showSheetUse = showSheetUse,
                isDefaultWebDavAccount = isDefaultWebDavAccount,
                defaultWebDavAccount = defaultWebDavAccount,
                scope = scope,
                loadingText = loadingText,
                backingUpText = backingUpText,
                successToast = successToast,
                failToast = failToast,
                showWebDAVBackUpLoading = showWebDAVBackUpLoading,
                backUpLastTime = backUpLastTime,
                showBackupIntervalSheet = showBackupIntervalSheet,
                viewModelDataSync = viewModelDataSync
            )
        }
    }
}
