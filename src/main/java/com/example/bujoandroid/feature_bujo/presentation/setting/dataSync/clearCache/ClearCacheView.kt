/*
 * Shows a cache-cleaning screen. The outer composable gets a ClearCacheViewModel through Hilt,
 * loads the database info once, and collects three state flows: the cache info, the cleaning flag
 * and the progress. It passes their values to a stateless body composable, which shows three size
 * rows and a clean button. A click calls back into the model's cleanCache. While a clean runs, the
 * button is disabled and shows the progress percentage.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.clearCache

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController

import com.example.bujoandroid.R
import com.example.bujoandroid.core.components.CloseButton
import com.example.bujoandroid.core.components.NavigationButton
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.ui.theme.FontMainColor
import com.example.bujoandroid.ui.theme.FontSecondColor
import com.example.bujoandroid.ui.theme.MyWhite
import com.example.bujoandroid.ui.theme.OldBgColor

/**
 * This stateful overload owns the view model and its collected state. The second overload has the
 * same name and is picked by its different parameter list.
 */
@Composable
fun ClearCacheView(
    navController: NavHostController,
    model: ClearCacheViewModel = hiltViewModel()
) {
    // Because of remember, this flag survives recompositions. It starts again at false each time
    // the screen enters composition, so the body stays hidden until the first load completes.
    var isReady by remember { mutableStateOf(false) }

    // Load the cache info once, then reveal the content
    LaunchedEffect(Unit) {
        // LaunchedEffect(Unit) runs once per entry into composition. isReady becomes true only
        // after loadDbInfo returns, so the fade-in happens after the load call has finished.
        model.loadDbInfo()
        isReady = true
    }

    // Each collectAsState subscription recomposes the screen when the model emits. These values
    // are read even while the body is hidden, so they are current when it appears.
    val dbInfo by model.dbCacheInfo.collectAsState()
    val isCleaning by model.isCleaning.collectAsState()
    val cleanProgress by model.cleanProgress.collectAsState()


    Scaffold(
        topBar = {
            Box(contentAlignment = Alignment.TopCenter) {
                // The close button pops the back stack, which returns the user to the previous
                // destination.
                CenterAlignedTopAppBar(
                    title = clearCacheNavigationTitle,
                    navigationIcon = {
                        CloseButton(
                            onCloseClick = { navController.popBackStack() }
                        )
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = MaterialTheme.colorScheme.OldBgColor,
                    )
                )
            }
        },
        containerColor = MaterialTheme.colorScheme.OldBgColor
    ) { innerPadding ->
        AnimatedVisibility(
            visible = isReady,
            enter = fadeIn()
        ) {
            // The body receives only plain values and a lambda that wraps cleanCache. It can be
            // previewed or reused without a view model.
            ClearCacheView(
                paddingValues = innerPadding,
                dbInfo = dbInfo,
                isCleaning = isCleaning,
                cleanProgress = cleanProgress,
                onClean = { model.cleanCache() }
            )
        }

    }

}

/**
 * The cleaner's body: database size, orphaned images and the space a clean gives back, and the
 * clean button (orphans removed, WAL checkpoint, VACUUM).
 */
@Composable
fun ClearCacheView(
    paddingValues: PaddingValues,
    dbInfo: DbCacheInfo,
    isCleaning: Boolean,
    cleanProgress: Int,
    onClean: () -> Unit
) {
    // The locale check picks between hard-coded Chinese and English labels. The idle button title
    // comes from string resources instead.
    val isChinese = Utils.isChineseLocale(LocalContext.current)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .padding(top = 16.dp)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .clip(RoundedCornerShape(15.dp))
                .background(MaterialTheme.colorScheme.MyWhite)
                .padding(horizontal = 12.dp, vertical = 6.dp)
        ) {
            // Each row pairs a label with a megabyte value taken from the matching DbCacheInfo
            // field.
            ClearCacheInfoRow(if (isChinese) "数据库大小" else "Database size", dbInfo.totalDbSizeMb)
            ClearCacheInfoRow(if (isChinese) "孤立图片" else "Orphaned images", dbInfo.orphanSizeMb)
            ClearCacheInfoRow(if (isChinese) "可释放空间" else "Reclaimable space", dbInfo.vacuumSizeMb)
        }
        Spacer(modifier = Modifier.height(30.dp))
        // The title while cleaning joins a prefix and the percentage. For example, progress 40 in
        // English gives "Cleaning, 40%". enabled = !isCleaning blocks a second tap from starting
        // another clean while one is running.
        NavigationButton(
            title = if (isCleaning) {
                (if (isChinese) "清理中," else "Cleaning, ") + "$cleanProgress%"
            } else {
                stringResource(R.string.clearCache)
            },
            enabled = !isCleaning,
            verticalPadding = 14.dp,
            cornerRadius = 18.dp,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            onClick = onClean
        )
    }
}

@Composable
private fun ClearCacheInfoRow(name: String, sizeMb: Double) {
    // SpaceBetween pushes the label to the left edge and the size to the right edge of the
    // full-width row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 10.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = name,
            color = MaterialTheme.colorScheme.FontMainColor,
            fontSize = 15.3.sp
        )
        // Locale.US forces a dot as the decimal separator whatever the device locale is. %.2f
        // keeps two decimals, so 3.456 shows as "3.46 MB".
        Text(
            text = String.format(java.util.Locale.US, "%.2f MB", sizeMb),
            color = MaterialTheme.colorScheme.FontSecondColor,
            fontSize = 14.sp
        )
    }
}
