/*
 * Shows a settings screen with two pickers that share the same three options (hidden, top right,
 * bottom right), one for the tag and one for the collection add button. Each picker reads its
 * current id from the view model and sends the chosen id back through setTag or setColl, along
 * with the context. The view model is initialised once when the screen opens. The content fades in
 * after a short delay, and the close button pops the back stack.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.tagAndColl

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

/**
 * The model defaults to a Hilt-provided view model, so callers normally pass only the nav
 * controller.
 */
@Composable
fun TagAndCollView(
    navController: NavHostController,
    model: TagAndCollViewModel = hiltViewModel()
) {
    // Starts false so the content stays hidden until the delay below finishes; remember keeps the
    // value across recompositions.
    var isReady by remember {
        mutableStateOf(false)
    }

    val context = LocalContext.current

    // Keyed on Unit, so it runs once when the screen enters composition. After 350 ms it flips
    // isReady, and AnimatedVisibility fades the column in.
    LaunchedEffect(Unit) {
        delay(350)
        isReady = true
    }

    // Kept as a separate effect so that init starts right away instead of waiting behind the 350
    // ms delay.
    LaunchedEffect(Unit) {
        model.init(context)
    }

    // The ids 0, 1 and 2 are what the pickers pass back. For example, choosing the second option
    // calls setTag(1, context) or setColl(1, context).
    val settingList = listOf(
        MyDarkModel(id = 0, name = stringResource(R.string.hidden)),
        MyDarkModel(id = 1, name = stringResource(R.string.topRight)),
        MyDarkModel(id = 2, name = stringResource(R.string.bottomRight))
    )

    Scaffold(
        topBar = {
            Box(contentAlignment = Alignment.TopCenter) {
                CenterAlignedTopAppBar(
                    title = ComposableSingletonsTagAndCollView.tagAndCollTitle,
                    navigationIcon = {
                        CloseButton {
                            // Leaves this screen by returning to the previous destination.
                            navController.popBackStack()
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = MaterialTheme.colorScheme.OldBgColor
                    )
                )
            }
        },
        containerColor = MaterialTheme.colorScheme.OldBgColor
    ) { innerPadding ->
        AnimatedVisibility(visible = isReady, enter = fadeIn()) {
            // The padding comes after verticalScroll, so it sits inside the scrolled content.
            // consumeWindowInsets stops imePadding from adding again the insets that innerPadding
            // already covers.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = MaterialTheme.colorScheme.OldBgColor)
                    .verticalScroll(rememberScrollState())
                    .padding(
                        top = innerPadding.calculateTopPadding(),
                        bottom = innerPadding.calculateBottomPadding(),
                    )
                    .consumeWindowInsets(innerPadding)
                    .imePadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // nowId comes from the model's tag state, and the callback forwards the picked id.
                DarkModeSection(
                    darkModel = settingList,
                    nowId = model.nowIdTag,
                    title = stringResource(R.string.showAddBtn1)
                ) { id ->
                    model.setTag(id, context)
                }

                // Uses the same options as the first picker, offset 30 from it, and bound to the
                // collection state.
                DarkModeSection(
                    darkModel = settingList,
                    nowId = model.nowIdColl,
                    topPadding = 30,
                    title = stringResource(R.string.showAddBtn2)
                ) { id ->
                    model.setColl(id, context)
                }
            }
        }
    }

}
