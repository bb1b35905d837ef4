/*
 * Draws the settings menu card as an object that can be passed wherever a composable taking a
 * LazyItemScope and an Int is expected. Neither argument is read, so the card looks the same at
 * any list position. Six SettingItem rows are stacked in one column. Each row's click calls
 * navigate on the shared NavHostController with a fixed route string, which the controller
 * resolves against its navigation graph.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.example.bujoandroid.R
import com.example.bujoandroid.ui.theme.MyWhite

// Card with the navigation entries of the settings list.
internal class SettingViewMenu(
    private val radius: Dp,
    private val navController: NavHostController,
): @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // Modifier order sets the layout: the 16dp horizontal and top padding come before clip and
        // background, so they act as an outer margin. Clip comes before background, so the white
        // fill takes the rounded corners of radius. The final 12dp horizontal padding comes after
        // background, which insets the rows inside the card.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp)
                .clip(RoundedCornerShape(radius))
                .background(MaterialTheme.colorScheme.MyWhite)
                .padding(horizontal = 12.dp)
            ,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // stringResource reads the label from the current resources during composition, so it
            // follows the active locale.
            SettingItem(
                name = stringResource(R.string.theme),
                icon = "\uD83C\uDF17",
                showDivider = true,
                onClick = {
                    navController.navigate("goThemeView")
                }
            )
            SettingItem(
                name = stringResource(R.string.language),
                icon = "\uD83D\uDCDD",
                showDivider = true,
                onClick = {
                    navController.navigate("goLanguageView")
                }
            )
            SettingItem(
                name = stringResource(R.string.dataSync),
                icon = "⛅️",
                showDivider = true,
                onClick = {
                    navController.navigate("goDataSyncView")
                }
            )

            // This single row's label joins two string resources with ", ", and both topics open
            // one combined route.
            SettingItem(
                name = stringResource(R.string.tag)+", "+ stringResource(R.string.coll),
                icon = "\uD83C\uDFF7\uFE0F",
                showDivider = true,
                onClick = {
                    navController.navigate("goTagAndCollViewSetting")
                }
            )
            SettingItem(
                name = stringResource(R.string.preferences),
                icon = "⚙️",
                showDivider = true,
                onClick = {
                    navController.navigate("goPreferencesView")
                }
            )
            // Only the last entry passes showDivider = false, so no divider follows it at the
            // bottom of the card.
            SettingItem(
                name = stringResource(R.string.myDevice),
                icon = "\uD83D\uDCBB",
                showDivider = false,
                onClick = {
                    navController.navigate("goDeviceListView")
                }
            )
        }
    }
}
