/*
 * Shows a full-screen page for choosing the app language from three options: follow the system,
 * Chinese or English. On first composition it calls the view model's init with the current
 * context. In parallel it waits 350 ms, then fades in the scrollable body. The body reuses the
 * theme screen's DarkModeSection, and each choice made there is passed back to the view model's
 * setLanguage.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.language

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.example.bujoandroid.R
import com.example.bujoandroid.core.components.CloseButton
import com.example.bujoandroid.feature_bujo.presentation.setting.theme.DarkModeSection
import com.example.bujoandroid.feature_bujo.presentation.setting.theme.MyDarkModel
import com.example.bujoandroid.ui.theme.OldBgColor
import kotlinx.coroutines.delay

@Composable
fun LanguageView(
    navController: NavHostController,
    model: LanguageViewModel = hiltViewModel()
) {
    // The labels come from stringResource, so they are read again in the current locale on each
    // recomposition. The ids 0, 1 and 2 go to DarkModeSection with the labels.
    val darkModel = listOf(
        MyDarkModel(0, stringResource(R.string.system)),
        MyDarkModel(1, stringResource(R.string.zh)),
        MyDarkModel(2, stringResource(R.string.en)),
    )
    val context= LocalContext.current
    // With Unit as its key, this effect runs once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        model.init(context)

    }
    // remember keeps the flag across recompositions. It starts false, so AnimatedVisibility hides
    // the body until the delay below ends.
    var isReady by remember { mutableStateOf(false) }

    LaunchedEffect(Unit) {
        // 延迟 350ms 后再展示主内容
        delay(350)
        // If the screen leaves composition within the 350 ms, the coroutine is cancelled and the
        // flag is never set.
        isReady = true
    }
    Scaffold(
        topBar = {
            Box(
                contentAlignment = Alignment.TopCenter
            ) {
                // The close button pops the back stack to leave this page.
                CenterAlignedTopAppBar(
                    title = {
                        languageTitle()
                    },
                    navigationIcon = {
                        CloseButton(onCloseClick = { navController.popBackStack() })
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = MaterialTheme.colorScheme.OldBgColor
                    )
                )
            }

        },
        containerColor = MaterialTheme.colorScheme.OldBgColor
    ) { innerPadding ->
        AnimatedVisibility(
            visible = isReady,
            enter = fadeIn()
        ) {
            // Only the Scaffold's top and bottom padding is applied. consumeWindowInsets then
            // marks those insets as used, so imePadding does not add them a second time.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.OldBgColor)
                    .verticalScroll(rememberScrollState())
                    .padding(
                        top = innerPadding.calculateTopPadding(),
                        bottom = innerPadding.calculateBottomPadding()
                    )
                    .consumeWindowInsets(innerPadding)  // 避免系统 inset 被重复计算
                    .imePadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // model.nowId is passed alongside the options, together with the section title and
                // description strings.
                DarkModeSection(
                    darkModel,
                    model.nowId,
                    0,
                    stringResource(R.string.language),
                    stringResource(R.string.languageDis)
                )
                {
                    // The callback forwards DarkModeSection's value, with the context captured
                    // above, to setLanguage.
                    model.setLanguage(it,context)
                }
            }
        }
    }
}
