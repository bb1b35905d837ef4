/*
 * Shows a screen listing the child bullet items of one parent, found by fatherId and titled with
 * fatherName. The composable reads SonListViewModel's state, and when fatherId differs from the id
 * the model already holds, it sends an InitData event after a short pause so the model loads that
 * parent's list. Each entry of bulletFullList is drawn by BulletItemView in compact form. Every
 * entry receives the same showBlackTop state, which also drives the StarBar under the top app bar.
 * The close button pops the navigation back stack.
 */
package com.example.bujoandroid.feature_bujo.presentation.son

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import com.example.bujoandroid.core.components.NavigationTitle
import com.example.bujoandroid.core.components.StarBar
import com.example.bujoandroid.core.util.Font.FontManager
import com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.BulletItemView
import com.example.bujoandroid.ui.theme.MainBgColor
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun SonListView(
    fatherId: String,
    fatherName: String,
    navController: NavHostController,
    modifier: Modifier = Modifier,
    model: SonListViewModel = hiltViewModel()
) {
    
    // Reading value during composition makes this composable recompose whenever the model replaces
    // its state.
    val state = model.state.value
    // The load below runs in this scope rather than in the effect's own scope, so a change of
    // fatherId restarts the effect but does not cancel a load already waiting.
    val scope = rememberCoroutineScope()
    
    // One flag is shared by every BulletItemView and by StarBar; remember keeps it across
    // recompositions but not once the screen leaves composition.
    val showBlackTop = remember {
        mutableStateOf(false)
    }
    
    // Keyed on fatherId, this runs on first composition and again only when fatherId changes. For
    // example, if the screen opens with fatherId "a" and the model already holds "a", no load is
    // sent.
    LaunchedEffect(key1 = fatherId) {
        // Reload only when the list belongs to another father
        if (fatherId != state.fatherId) {
            scope.launch {
                // InitData is sent only after this 350 ms pause.
                delay(350)
                model.onEvent(
                    event = SonListEvent.InitData(
                        id = fatherId
                    )
                )
            }
        }
    }
    val context = LocalContext.current
    // The returned FontManager instance is not kept here.
    FontManager.getInstance(context)
    
    Scaffold(
        topBar = {
            Box(
                contentAlignment = Alignment.TopCenter
            ) {
                CenterAlignedTopAppBar(
                    title = {
                        NavigationTitle("@$fatherName");
                    },
                    navigationIcon = {
                        CloseButton(
                            onCloseClick = {
                                navController.popBackStack()
                            }
                        )
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = MaterialTheme.colorScheme.MainBgColor
                    )
                );
                // StarBar sits in the same top-centered Box as the app bar, so it overlays the bar
                // when shown.
                StarBar(visible = showBlackTop.value)
            }
        },
        containerColor = MaterialTheme.colorScheme.MainBgColor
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
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            
            // weight(1f) gives the list the height left in the Column after padding.
            LazyColumn(
                modifier = modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                // The first item gets no top space and the last gets no divider. For three items,
                // index 0 has addTopSpace false, and index 2 has showDivider false because
                // lastIndex is 2.
                itemsIndexed(state.bulletFullList) { index, bulletFull ->
                    BulletItemView(
                        showBlackTop = showBlackTop,
                        addTopSpace = index != 0,
                        showDivider = index < state.bulletFullList.lastIndex,
                        bulletFullItem = bulletFull,
                        isSlide = false,
                        isCompact = true,
                        navController = navController
                    )
                }
            }
        }
    }
}
