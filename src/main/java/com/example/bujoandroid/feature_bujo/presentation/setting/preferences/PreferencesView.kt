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
import com.example.bujoandroid.ui.theme.myWhite
import com.example.bujoandroid.ui.theme.oldBgColor
import kotlinx.coroutines.delay

@Composable
fun PreferencesView(
    navController: NavHostController
) {

    // Gates the AnimatedVisibility below. Being saveable, it stays true across recreation, so the
    // content remains visible while the effect reruns and reads the values again.
    val isReady = rememberSaveable { mutableStateOf(false) }
    val initDisplayWordCount = rememberSaveable { mutableStateOf(false) }
    val initBulletShowAddedTime = rememberSaveable { mutableStateOf(false) }
    val context = LocalContext.current

    // Keyed on Unit, so this runs once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(key1 = Unit) {
        initDisplayWordCount.value = AppSettings.getPreferences1(context)
        initBulletShowAddedTime.value = AppSettings.getPreferences2(context)

        // Short pause before the content fades in
        delay(350)
        // Set only after both reads finish, so the first visible frame shows the stored values
        // rather than the false defaults.
        isReady.value = true
    }

    Scaffold(
        topBar = {
            Box(
                contentAlignment = Alignment.TopCenter,
            ) {
                CenterAlignedTopAppBar(
                    title = {
                        Text(
                            text = stringResource(id = R.string.preferences),
                        )
                    },
                    navigationIcon = {
                        CloseButton(
                            isShow = true,
                            onClick = {
                                navController.popBackStack()
                            }
                        )
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = MaterialTheme.colorScheme.oldBgColor
                    )
                )
            }
        },
        containerColor = MaterialTheme.colorScheme.oldBgColor,
    ) { paddingValues ->
        AnimatedVisibility(
            isReady.value,
            enter = fadeIn(),
        ) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = paddingValues.calculateTopPadding(), bottom = paddingValues.calculateBottomPadding())
                    .consumeWindowInsets(paddingValues)
                    .imePadding()
                    .background(MaterialTheme.colorScheme.oldBgColor)
            ) {
                // A single item holds the whole settings card.
                items(1) {
                    // The padding before clip is the outer margin of the rounded card. The padding
                    // after background is the inner spacing on the white surface.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 16.dp)
                            .clip(RoundedCornerShape(15.dp))
                            .background(MaterialTheme.colorScheme.myWhite)
                            .padding(horizontal = 12.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        // Local state is updated before persisting, so the switch reflects the tap
                        // without re-reading AppSettings.
                        SettingItem(
                            title = stringResource(id = R.string.displayWordCount),
                            emojiIcon = "\uD83D\uDD22",
                            isSwitch = true,
                            isShowIcon = true,
                            isTwoDirection = initDisplayWordCount.value,
                            onSwitchClick = {
                                initDisplayWordCount.value = it
                                AppSettings.setPreferences1(
                                    context = context,
                                    displayWordCount = it
                                )
                            }
                        )

                        SettingItem(
                            title = stringResource(id = R.string.bulletShowAddedTime),
                            emojiIcon = "\u23F0",
                            isSwitch = false,
                            isShowIcon = true,
                            isTwoDirection = initBulletShowAddedTime.value,
                            onSwitchClick = {
                                initBulletShowAddedTime.value = it
                                AppSettings.setPreferences2(
                                    context = context,
                                    bulletShowAddedTime = it
                                )
                            }
                        )


                    }
                }
            }
        }
    }
}
