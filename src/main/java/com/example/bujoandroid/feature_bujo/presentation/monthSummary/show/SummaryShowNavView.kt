package com.example.bujoandroid.feature_bujo.presentation.monthSummary.show

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController

import com.example.bujoandroid.core.components.CloseButton
import com.example.bujoandroid.core.components.StarBar
import com.example.bujoandroid.ui.theme.MainBgColor

/**
 * The goSummaryShowView route's screen: SummaryShowView as a full screen, under a top bar whose
 * only control goes back. A null or empty typeId lets SummaryShowView use the stored type.
 */
@Composable
fun SummaryShowNavView(
    belongTime: Long,
    typeId: String?,
    onBack: () -> Unit,
    navController: NavHostController
) {
    // Set by the sheets inside SummaryShowView, read by StarBar over the top bar.
    val showBlackTop = remember { mutableStateOf(false) }

    Scaffold(
        topBar = {
            Box(contentAlignment = Alignment.TopCenter) {
                CenterAlignedTopAppBar(
                    title = { },
                    navigationIcon = { CloseButton(showBackArrow = true, onCloseClick = onBack) },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = MaterialTheme.colorScheme.MainBgColor
                    )
                )
                StarBar(visible = showBlackTop.value)
            }
        },
        containerColor = MaterialTheme.colorScheme.MainBgColor
    ) { innerPadding ->
        Box(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
            SummaryShowView(
                belongTime = belongTime,
                typeComeId = typeId,
                showBlackTop = showBlackTop,
                navController = navController
            )
        }
    }
}
