/*
 * Shows a settings screen with two on/off preferences, loading their stored values once and
 * writing each change back through AppSettings. On first composition a LaunchedEffect reads both
 * values with getPreferences1 and getPreferences2, waits, and then sets the ready flag so the list
 * fades in. This keeps the switches from showing their false defaults before the stored values
 * arrive. Each SettingItem toggle updates its saveable state for the redraw, then calls the
 * matching setter with the same context. The close button pops the navigation back stack.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.preferences

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.example.bujoandroid.R
import com.example.bujoandroid.core.components.CloseButton
import com.example.bujoandroid.core.util.AppSettings
import com.example.bujoandroid.feature_bujo.presentation.setting.SettingItem
import com.example.bujoandroid.ui.theme.MyWhite
import com.example.bujoandroid.ui.theme.OldBgColor
import kotlinx.coroutines.delay

@Composable
fun PreferencesView(
    navController: NavHostController
) {

    // isReady gates the AnimatedVisibility below. All three values are rememberSaveable, so they
    // survive configuration changes, but the effect still reloads them because a recreated
    // composition restarts it.
    val isReady = rememberSaveable { mutableStateOf(false) }
    val initDisplayWordCount = rememberSaveable { mutableStateOf(false) }
    val initBulletShowAddedTime = rememberSaveable { mutableStateOf(false) }
    val context = LocalContext.current

    // Keyed on Unit, so it runs once each time this composable enters the composition and never on
    // recomposition. Both reads finish before the delay, so the switches already hold the stored
    // values when the content appears.
    LaunchedEffect(key1 = Unit) {
        initDisplayWordCount.value = AppSettings.getPreferences1(context)
        initBulletShowAddedTime.value = AppSettings.getPreferences2(context)

        // Short pause before the content fades in
        delay(350)
        isReady.value = true
    }

    Scaffold(
        topBar = {
            Box(
                contentAlignment = Alignment.TopCenter,
            ) {
                CenterAlignedTopAppBar(
                    title = ComposableSingletonsPreferencesView.preferencesTitle,
                    navigationIcon = {
                        CloseButton(
                            onCloseClick = {
                                navController.popBackStack()
                            }
                        )
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = MaterialTheme.colorScheme.OldBgColor
                    )
                )
            }
        },
        containerColor = MaterialTheme.colorScheme.OldBgColor,
    ) { paddingValues ->
        AnimatedVisibility(
            isReady.value,
            enter = fadeIn(),
        ) {
            // Only the top and bottom of the scaffold padding are applied. consumeWindowInsets
            // marks those insets as used, so imePadding adds only the keyboard height beyond them
            // rather than counting the bars twice.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = paddingValues.calculateTopPadding(), bottom = paddingValues.calculateBottomPadding())
                    .consumeWindowInsets(paddingValues)
                    .imePadding()
                    .background(MaterialTheme.colorScheme.OldBgColor)
            ) {
                // A single item holds one rounded card containing both settings. The 16 dp padding
                // placed before clip acts as an outer margin, while the 12 dp padding placed after
                // background acts as inner content padding on the white surface.
                items(1) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .clip(RoundedCornerShape(15.dp))
                            .background(MaterialTheme.colorScheme.MyWhite)
                            .padding(horizontal = 12.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        SettingItem(
                            name = stringResource(id = R.string.displayWordCount),
                            icon = "\uD83D\uDD22",
                            trailingArrow = true,
                            checked = initDisplayWordCount.value,
                            onCheckedChange = {
                                initDisplayWordCount.value = it
                                AppSettings.setPreferences1(
                                    context = context,
                                    bool = it
                                )
                            }
                        )

                        // This follows the same update-then-save pattern with preferences2, for
                        // the added-time toggle, and shows no trailing arrow.
                        SettingItem(
                            name = stringResource(id = R.string.bulletShowAddedTime),
                            icon = "\u23F0",
                            trailingArrow = false,
                            checked = initBulletShowAddedTime.value,
                            onCheckedChange = {
                                initBulletShowAddedTime.value = it
                                AppSettings.setPreferences2(
                                    context = context,
                                    bool = it
                                )
                            }
                        )


                    }
                }
            }
        }
    }
}
