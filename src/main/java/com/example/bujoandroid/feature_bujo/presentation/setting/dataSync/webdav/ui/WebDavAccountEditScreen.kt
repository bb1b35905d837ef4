/*
 * Shows a form for adding or editing a WebDAV account, chosen by whether editId is empty. Form
 * fields live in remembered state holders that a one-time effect fills, either from the saved
 * account or, in add mode on a Chinese locale, with preset values. The effect then flips isReady,
 * and AnimatedVisibility reveals the form. The same holders go to WebDavAccountEditScreenContent,
 * whose Content() draws the form.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.webdav.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController

import com.example.bujoandroid.core.components.CloseButton
import com.example.bujoandroid.core.components.NavigationTitle
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.sync.webdav.ui.WebDavViewModel
import com.example.bujoandroid.ui.theme.MainBgColor

import kotlinx.coroutines.delay

@Composable
fun WebDavAccountEditScreen(
    navController: NavHostController,
    editId: String = "",          // "" -> add; otherwise edit the account with this id
    model: WebDavViewModel = hiltViewModel()
) {
    // The holders themselves, not their values, are passed to the content, so the content and this
    // screen share one state for each field.
    val name = remember { mutableStateOf("") }
    val url = remember { mutableStateOf("") }
    val user = remember { mutableStateOf("") }
    val pass = remember { mutableStateOf("") }
    // Passed to the content as addLoadingState.
    val isPending = remember { mutableStateOf(false) }

    val bgColor = MaterialTheme.colorScheme.MainBgColor

    val isReady = remember { mutableStateOf(false) }
    val context = LocalContext.current
    val isChinese = Utils.isChineseLocale(context)

    // Keyed on Unit, so it runs once when the screen enters composition; recomposition does not
    // reload the account and overwrite the user's edits.
    LaunchedEffect(Unit) {
        if (editId.isNotEmpty()) {
            // edit mode: load the saved account
            model.loadAccounts(context) {
                // Fills the fields inside the callback given to loadAccounts; if no account
                // matches editId, every field stays blank.
                model.getAccountById(editId)?.let {
                    name.value = it.name
                    url.value = it.baseUrl
                    user.value = it.username
                    pass.value = it.password
                }
            }
        } else if (isChinese) {
            // Add mode on a Chinese locale pre-fills a preset name and server URL; other locales
            // start with all fields empty.
            name.value = "坚果云"
            url.value = "https://dav.jianguoyun.com/dav/"
        }
        // The form stays hidden until 350 ms after the effect starts.
        delay(350)
        isReady.value = true
    }

    Scaffold(
        topBar = {
            val navTitle = if (isChinese) "WebDAV配置" else "WebDAV Setting"
            CenterAlignedTopAppBar(
                title = { NavigationTitle(navTitle) },
                navigationIcon = {
                    CloseButton(onCloseClick = { navController.popBackStack() })
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = bgColor)
            )
        },
        containerColor = bgColor
    ) { contentPadding ->
        AnimatedVisibility(visible = isReady.value) {
            // A new content object is built on each recomposition, and Content() is called with it
            // as the receiver.
            with(
                WebDavAccountEditScreenContent(
                    oldBgColor = bgColor,
                    innerPadding = contentPadding,
                    context = context,
                    isChinese = isChinese,
                    viewModel = model,
                    editId = editId,
                    navController = navController,
                    nameState = name,
                    urlState = url,
                    userState = user,
                    passState = pass,
                    addLoadingState = isPending
                )
            ) { Content() }
        }
    }
}
