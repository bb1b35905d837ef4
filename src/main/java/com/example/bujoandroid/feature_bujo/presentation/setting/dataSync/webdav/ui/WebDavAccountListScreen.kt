package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.webdav.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController

import com.example.bujoandroid.core.components.CloseButton
import com.example.bujoandroid.core.components.NavigationTitle
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.sync.webdav.ui.WebDavViewModel
import com.example.bujoandroid.ui.theme.getOldBgColor

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun WebDavAccountListScreen(
    navController: NavHostController,
    model: WebDavViewModel = hiltViewModel()
) {
    val background = MaterialTheme.colorScheme.getOldBgColor()
    val context = LocalContext.current
    val isChinese = Utils.isChineseLocale(context)
    // Only isReady survives recreation. The dialog flags and targets use plain remember, so open
    // dialogs close after a configuration change.
    var isReady by rememberSaveable { mutableStateOf(false) }
    var showDialog by remember { mutableStateOf(false) }
    var nameInput by remember { mutableStateOf("") }

    LaunchedEffect(Unit) {
        // Loading starts 350 ms after the first composition, and the list stays hidden until it
        // finishes. isReady is saveable, so after recreation the list shows at once while this
        // effect loads the accounts again.
        delay(350)
        model.loadAccounts(context)
        isReady = true
    }

    val accounts = model.accounts
    val scope = rememberCoroutineScope()
    var deleteShown by remember { mutableStateOf(false) }
    var deleteTarget by remember { mutableStateOf("") }
    val isPro by model.isPro.collectAsState()
    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    NavigationTitle(text = if (isChinese) "WebDav列表" else "WebDav List")
                },
                navigationIcon = {
                    CloseButton(onClick = { navController.popBackStack() })
                },

                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                    containerColor = background,
                )
            )
        },
        containerColor = background,
    ) { paddingValues ->
        AnimatedVisibility(visible = isReady, modifier = Modifier.padding(paddingValues)) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 20.dp, start = 12.dp, end = 12.dp, bottom = 12.dp)
            ) {
                // Double-click marks an account for deletion by its name and opens the
                // confirmation dialog. Only the account name is stored, not the account.
                itemsIndexed(accounts) { _, account ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 8.dp)
                            .clip(RoundedCornerShape(12.dp))
                            .combinedClickable(
                                onClick = {
                                    if (!model.isPro.value) {
                                        showDialog = true
                                        nameInput = account.name
                                    } else {
                                        // The row click opens the editor straight away. The
                                        // switch-user icon reaches the same editor through
                                        // runWithProof.
                                        navController.navigate(
                                            WebDavAccountEdit(
                                                account.id,
                                                false
                                            )
                                        )
                                    }
                                },
                                onDoubleClick = {
                                    deleteTarget = account.name
                                    deleteShown = true
                                }
                            )
                            .background(MaterialTheme.colorScheme.surface)
                            .padding(5.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        IconButton(
                            onClick = {
                                if (!model.isPro.value) {
                                    showDialog = true
                                    nameInput = account.name
                                    return@IconButton
                                }
                                runWithProof(navController, {
                                    navController.navigate(WebDavAccountEdit(account.id, false))
                                }) {
                                    scope.launch {
                                        BiometricKit(context, {
                                            navController.navigate(
                                                WebDavAccountEdit(
                                                    account.id,
                                                    false
                                                )
                                            )
                                        }).prompt()
                                    }
                                }
                            },
                            colors = IconButtonDefaults.iconButtonColors(
                                contentColor = MaterialTheme.colorScheme.bujoColor
                            )
                        ) {
                            SwitchUserIcon()
                        }

                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxWidth()
                        ) {
                            Text(
                                text = account.name,
                                color = MaterialTheme.colorScheme.onSurface,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Light
                            )
                            // "/bujo" is used only for display when remoteDir is null. The account
                            // itself is left unchanged.
                            val remote = account.remoteDir ?: "/bujo"
                            Text(
                                text = account.url + "\n" + remote,
                                color = MaterialTheme.colorScheme.onSurface,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Normal
                            )

                        }
                        // The checked state always comes from account.enabled. A toggle ignored
                        // for non-Pro users leaves the switch at its stored value.
                        Switch(
                            checked = account.enabled,
                            onCheckedChange = {
                                if (!model.isPro.value) {
                                    showDialog = true
                                    nameInput = account.name
                                    return@Switch
                                }
                                model.setEnabled(account, it)
                            }
                        )
                        IconButton(
                            onClick = {
                                if (!model.isPro.value) {
                                    showDialog = true
                                    nameInput = account.name
                                    return@IconButton
                                }
                                runWithProof(navController, {
                                    scope.launch {
                                        WebdavSyncLauncher(
                                            context,
                                            isWebDavSetting = true,
                                            accountId = account.id
                                        ).launch()
                                    }
                                }) {
                                    scope.launch {
                                        BiometricKit(context, {
                                            // The prompt callback is a plain lambda, so it needs
                                            // its own launch to start the sync.
                                            scope.launch {
                                                WebdavSyncLauncher(
                                                    context,
                                                    isWebDavSetting = true,
                                                    accountId = account.id
                                                ).launch()
                                            }
                                        }).prompt()
                                    }
                                }
                            },

                            colors = IconButtonDefaults.iconButtonColors(
                                contentColor = MaterialTheme.colorScheme.bujoColor
                            )
                        ) {
                            SyncNowIcon()
                        }
                    }
                }
            }
        }


        if (deleteShown) {
            // On confirm, the stored name is looked up in the current accounts. If no account
            // matches, nothing is deleted, and the dialog closes either way.
            CenterAlertDialog(
                onDismissRequest = { deleteShown = false },
                onConfirmation = {
                    val acc = accounts.find { it.name == deleteTarget }
                    if (acc != null) model.deleteAccount(acc)
                    deleteShown = false
                },
                confirmText = if (isChinese) "删除" else "Delete",
                confirmColor = MaterialTheme.colorScheme.bujoColor,
                dismissText = if (isChinese) "取消" else "Cancel",
                body = {
                    NormalText(
                        text = if (isChinese) "确定要删除 $deleteTarget 吗?" else "Delete $deleteTarget?",
                        modifier = Modifier
                            .padding(horizontal = 12.dp, vertical = 8.dp)
                            .fillMaxWidth()
                    )
                }
            )
        }

        // Confirming opens PurchaseSubscription and closes the dialog. Dismissing only closes it.
        if (showDialog) {
            CenterAlertDialog(
                onDismissRequest = { showDialog = false },
                onConfirmation = {
                    navController.navigate(PurchaseSubscription)
                    showDialog = false
                },
                confirmColor = MaterialTheme.colorScheme.bujoColor,
                body = {
                    Column(modifier = Modifier.padding(12.dp)) {
                        NormalText("This Functionality should Go Pro.")
                    }
                },
                dismissText = "cancel"
            )
        }
    }
}
