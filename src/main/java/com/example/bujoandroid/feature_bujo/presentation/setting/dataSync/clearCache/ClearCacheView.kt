package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.clearCache

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController

import com.example.bujoandroid.core.components.CloseButton
import com.example.bujoandroid.ui.theme.getOldBgColor

/**
 * Screen that shows the database cache info. It is closed by popping the back stack.
 */
@Composable
fun ClearCacheView(
    navController: NavHostController,
    model: ClearCacheViewModel = hiltViewModel()
) {
    // Held with plain remember, so a configuration change resets it to false, reruns the effect
    // and replays the fade-in.
    var isReady by remember { mutableStateOf(false) }

    // Load the cache info once, then reveal the content
    LaunchedEffect(Unit) {
        model.loadDbInfo()
        // Set only after loadDbInfo returns, so the content cannot appear before that call ends.
        // If it throws, this stays false and nothing is shown.
        isReady = true
    }

    val dbInfo by model.dbCacheInfo.collectAsState()
    val isCleaning by model.isCleaning.collectAsState()
    val cleanProgress by model.cleanProgress.collectAsState()


    Scaffold(
        topBar = {
            Box(contentAlignment = Alignment.TopCenter) {
                CenterAlignedTopAppBar(
                    title = {
                        Text(
                            text = "Cleaner"
                        )
                    },
                    navigationIcon = {
                        CloseButton(
                            enabled = true,
                            onClick = { navController.popBackStack() }
                        )
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = MaterialTheme.colorScheme.getOldBgColor(),
                    )
                )
            }
        },
        containerColor = MaterialTheme.colorScheme.getOldBgColor()
    ) { innerPadding ->
        AnimatedVisibility(
            visible = isReady,
            enter = fadeIn()
        ) {
            // Resolves to an overload that takes padding and dbInfo, not a recursive call. The
            // inner padding keeps the content below the top bar.
            ClearCacheView(
                paddingValues = innerPadding,
                dbInfo = dbInfo
            )
        }

    }

}
