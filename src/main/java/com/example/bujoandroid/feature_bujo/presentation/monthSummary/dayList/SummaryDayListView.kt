/*
 * Shows a full-screen list for one belongTime, with a header whose back arrow calls onDismiss. The
 * header and MainListView share the showBlackTop state: the list gets the mutable state object
 * itself, and the header reads its current value as its starred flag. The list is composed only
 * once isReady turns true, and it is sorted by the saved home-ascending setting.
 */
package com.example.bujoandroid.feature_bujo.presentation.monthSummary.dayList

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController

import com.example.bujoandroid.core.util.AppSettings
import com.example.bujoandroid.feature_bujo.presentation.monthSummary.add.components.SummaryAddHead
import com.example.bujoandroid.feature_bujo.presentation.tabView.mainList.MainListView
import com.example.bujoandroid.ui.theme.FontMainColor
import com.example.bujoandroid.ui.theme.MainBgColor

import kotlinx.coroutines.delay

@Composable
fun SummaryDayListView(
    belongTime: Long,
    onDismiss: () -> Unit,
    navController: NavHostController
) {
    val showBlackTop = remember { mutableStateOf(false) }

    // Because this is saveable, the flag outlives recreation such as rotation, so the list shows
    // at once afterwards instead of waiting again.
    var isReady by rememberSaveable { mutableStateOf(false) }

    // The list is shown only after a short delay on first composition
    LaunchedEffect(Unit) {
        // The check skips the delay when isReady was restored as true.
        if (!isReady) {
            delay(350)
            isReady = true
        }
    }

    val context = LocalContext.current

    // Any nonzero stored value means ascending and zero means descending; the setting is read
    // again on every recomposition, not remembered.
    val isAscending = AppSettings.getHomeAscendingSetting(context) != 0

    // The onMenuClick handler only acts on type 0 and ignores every other type.
    Scaffold(
        topBar = {
            SummaryAddHead(
                belongTime = belongTime,
                starred = showBlackTop.value,
                showLast = false,
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                tint = MaterialTheme.colorScheme.FontMainColor,
                onMenuClick = { type ->
                    if (type == 0) onDismiss()
                }
            )
        },
        containerColor = MaterialTheme.colorScheme.MainBgColor
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    top = innerPadding.calculateTopPadding(),
                    bottom = innerPadding.calculateBottomPadding()
                )
                .consumeWindowInsets(innerPadding)
                .imePadding()
                .background(MaterialTheme.colorScheme.MainBgColor),
            contentAlignment = Alignment.TopStart
        ) {
            // Until the delay ends, only the background-coloured Box is drawn.
            if (isReady) {
                // The list runs here without its bottom bar, and the same belongTime that the
                // header shows is passed to it.
                MainListView(
                    showBlackTop = showBlackTop,
                    timeType = 1,
                    belongTime = belongTime,
                    ascending = isAscending,
                    showBottomBar = false,
                    navController = navController
                )
            }
        }
    }
}
