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
import com.example.bujoandroid.ui.theme.myWhite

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
        // Modifier order matters: the first paddings form an outer margin, then the clip and
        // background shape the card, and the last padding insets the content. With 16dp margins
        // and 12dp inner padding, entries start 28dp from each side of the list.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp)
                .clip(RoundedCornerShape(radius))
                .background(MaterialTheme.colorScheme.myWhite)
                .padding(horizontal = 12.dp)
            ,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each route must match a destination registered in the navigation graph, otherwise
            // navigate throws when the entry is tapped.
            SettingItem(
                title = stringResource(R.string.theme),
                emoji = "\uD83C\uDF17",
                endDivider = true,
                onClickAction = {
                    navController.navigate("goThemeView")
                }
            )
            SettingItem(
                title = stringResource(R.string.language),
                emoji = "\uD83D\uDCDD",
                endDivider = true,
                onClickAction = {
                    navController.navigate("goLanguageView")
                }
            )
            SettingItem(
                title = stringResource(R.string.dataSync),
                emoji = "⛅️",
                endDivider = true,
                onClickAction = {
                    navController.navigate("goDataSyncView")
                }
            )

            // The two titles are joined with a fixed ", " separator that is not taken from
            // resources.
            SettingItem(
                title = stringResource(R.string.tag)+", "+ stringResource(R.string.coll),
                emoji = "\uD83C\uDFF7\uFE0F",
                endDivider = true,
                onClickAction = {
                    navController.navigate("goTagAndCollViewSetting")
                }
            )
            SettingItem(
                title = stringResource(R.string.preferences),
                emoji = "⚙️",
                endDivider = true,
                onClickAction = {
                    navController.navigate("goPreferencesView")
                }
            )
            // Only the last entry passes endDivider = false, so no divider follows it at the
            // bottom of the card.
            SettingItem(
                title = stringResource(R.string.myDevice),
                emoji = "\uD83D\uDCBB",
                endDivider = false,
                onClickAction = {
                    navController.navigate("goDeviceListView")
                }
            )
        }
    }
}
