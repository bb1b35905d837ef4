/*
 * Shows the WebDAV account list inside a Scaffold with a top bar. About 350 ms after first
 * composition it asks the view model to load accounts and then sets a ready flag. The loading and
 * delete-confirmation state is created here and handed to the body, so they share a single copy of
 * it.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.webdav.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController

import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.sync.webdav.ui.WebDavViewModel
import com.example.bujoandroid.ui.theme.OldBgColor

import kotlinx.coroutines.delay

@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun WebDavAccountListScreen(
    navController: NavHostController,
    model: WebDavViewModel = hiltViewModel()
) {
    val background = MaterialTheme.colorScheme.OldBgColor
    val context = LocalContext.current
    val isChinese = Utils.isChineseLocale(context)
    // Kept with rememberSaveable, so the ready flag survives recreation.
    val isReady = rememberSaveable { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        // The effect is cancelled if the screen leaves composition during this delay, and then
        // loadAccounts never runs.
        delay(350)
        model.loadAccounts(context)
        // Set only after loadAccounts returns, so the body can tell a load that has not finished
        // from an empty list.
        isReady.value = true
    }

    // This is read on every recomposition and not remembered, so it reflects the accounts once the
    // isReady change triggers a recompose.
    val accounts = model.getAccounts()
    val scope = rememberCoroutineScope()
    // These are plain remember, so the loading state resets when the configuration changes.
    val showLoading = remember { mutableStateOf(false) }
    val showLoadingText = remember { mutableStateOf("") }
    // The long-pressed account id and the flag of its delete confirmation.
    val deleteId = remember { mutableStateOf("") }
    val showConfirmDialog = remember { mutableStateOf(false) }
    // Passed as State rather than a value, so the top bar reads the current Pro flag when it
    // composes.
    val isPro = model.isPro.collectAsState()
    Scaffold(
        // Close, title and the Add action (one account for non-Pro users).
        topBar = {
            TopBarContent(
                oldBgColor = background,
                isChinese = isChinese,
                navController = navController,
                isProState = isPro,
                viewModel = model
            )()
        },
        containerColor = background,
    ) { paddingValues ->
        WebDavAccountListScreenBody(
            innerPadding = paddingValues,
            isReady = isReady,
            oldBgColor = background,
            list = accounts,
            isChinese = isChinese,
            viewModel = model,
            context = context,
            scope = scope,
            navController = navController,
            showLoading = showLoading,
            showLoadingText = showLoadingText,
            deleteId = deleteId,
            showConfirmDialog = showConfirmDialog
        )
    }
}
