/*
 * Shows the bullets linked to one bullet as a scrollable list under a top bar with a close button.
 * LinkView reads the list from LinkViewModel's state and asks the model for data for the given
 * bulletId through an InitData event, but only when that id differs from the one the state already
 * holds. One showBlackTop flag is handed to every BulletItemView and also drives the StarBar drawn
 * over the top bar. Closing the screen pops the navigation back stack.
 */
package com.example.bujoandroid.feature_bujo.presentation.link

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.example.bujoandroid.core.components.CloseButton
import com.example.bujoandroid.core.components.StarBar
import com.example.bujoandroid.core.util.Font.FontManager
import com.example.bujoandroid.feature_bujo.data.data_source.BulletFull
import com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.BulletItemView
import com.example.bujoandroid.ui.theme.MainBgColor
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The model defaults to a Hilt-provided LinkViewModel; bulletId decides which bullet's links are
 * loaded.
 */
@Composable
fun LinkView(
    bulletId: String,
    navController: NavHostController,
    modifier: Modifier = Modifier,
    model: LinkViewModel = hiltViewModel(),
) {
    // Reading state.value during composition makes the screen recompose whenever the model
    // publishes a new LinkState.
    val linkState = model.state.value
    val coroutineScope = rememberCoroutineScope()
    // This flag is remembered across recompositions, and the same MutableState goes to StarBar and
    // to each BulletItemView, so all of them work on one value.
    val showBlackTop = remember { mutableStateOf(false) }

    // 아이템 초기화
    LaunchedEffect(bulletId) {
        // If the state already holds this bulletId, nothing is sent and the current list stays;
        // otherwise InitData is sent 350 ms later.
        if (bulletId != linkState.bulletId) {
            coroutineScope.launch {
                delay(350L)
                model.onEvent(LinkEvent.InitData(bulletId))
            }
        }
    }

    val context = LocalContext.current
    val fontManager = FontManager.getInstance(context)

    // Only the top and bottom of the Scaffold's innerPadding are applied; consumeWindowInsets then
    // marks that space as used, so imePadding adds only the keyboard height beyond it.
    Scaffold(
        topBar = {
            Box(contentAlignment = Alignment.TopCenter) {
                CenterAlignedTopAppBar(
                    title = { Text("연결된 리스트") },
                    navigationIcon = {
                        CloseButton(onCloseClick = { navController.popBackStack() })
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = MaterialTheme.colorScheme.MainBgColor
                    )
                )
                // StarBar comes after the app bar in the TopCenter Box, so it is drawn over the
                // bar's top edge, and it appears only while showBlackTop is true.
                StarBar(visible = showBlackTop.value)
            }
        },
        containerColor = MaterialTheme.colorScheme.MainBgColor,
    ) { innerPadding ->

        Column(
            modifier = modifier
                .fillMaxSize()
                .padding(
                    top = innerPadding.calculateTopPadding(),
                    bottom = innerPadding.calculateBottomPadding()
                )
                .consumeWindowInsets(innerPadding)
                .imePadding()
                .background(MaterialTheme.colorScheme.MainBgColor),
        ) {
            // weight(1f) gives the list all the height left in the Column.
            LazyColumn(
                modifier = modifier
                    .fillMaxWidth()
                    .weight(1f),
            ) {
                // For a three-item list the two index flags are (false, true) at index 0, (true,
                // true) at 1 and (true, false) at 2; a single item gets (false, false).
                val bulletFullList = linkState.bulletFullList

                // 아이템 목록 표시
                itemsIndexed(bulletFullList) { index: Int, bulletFullItem: BulletFull ->
                    BulletItemView(
                        showBlackTop,
                        index != 0,
                        index < linkState.bulletFullList.lastIndex,
                        bulletFullItem,
                        false,
                        true,
                        navController = navController,
                    )
                }
            }
        }
    }
}
