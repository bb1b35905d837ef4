/*
 * Shows a screen where the user starts a data conversion on the view model and watches its
 * progress as lines of text. The view model's state flows are read with collectAsState, so each
 * new value recomposes the button and the log. Labels switch between Chinese and English by
 * Utils.isChineseLocale. The close button pops the back stack, and the toolbar action navigates to
 * the "goInternalImageBrowser" route.
 */
package com.example.bujoandroid.feature_bujo.presentation.User.migrateImage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.PhotoLibrary
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.example.bujoandroid.core.components.CloseButton
import com.example.bujoandroid.core.components.NavigationButton
import com.example.bujoandroid.core.components.NavigationIcon
import com.example.bujoandroid.core.components.NavigationTitle
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.ui.theme.FontMainColor
import com.example.bujoandroid.ui.theme.MainBgColor

/**
 * By default hiltViewModel gets the view model from the current ViewModelStoreOwner, which under
 * Navigation Compose is the back stack entry, so progress state outlives recomposition.
 */
@Composable
fun MigtateImageView(
    navController: NavHostController,
    model: MigtateImageViewModel = hiltViewModel()
) {
    // The same composition context drives both the locale check and the call to migrateImages.
    val context = LocalContext.current
    val isChinese = Utils.isChineseLocale(context)
    // Each collectAsState call subscribes while this composable is in the composition, and reading
    // the delegated value ties recomposition to new emissions.
    val progressText by model.progressText.collectAsState()
    val progressPercent by model.progressPercent.collectAsState()
    val isLoading by model.isLoading.collectAsState()
    // One colour fills the top bar, the Scaffold and the Column, so the bar and the content show
    // no seam.
    val oldBgColor = MaterialTheme.colorScheme.MainBgColor
    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    NavigationTitle(
                        title = if (isChinese) "数据转换" else "Data Convert",
                    )
                },
                navigationIcon = {
                    CloseButton(
                        onCloseClick = {
                           navController.popBackStack()
                        }
                    )
                },
                // The files this conversion writes can be looked at in the internal image browser.
                actions = {
                    NavigationIcon(
                        imageVector = Icons.Outlined.PhotoLibrary,
                        contentDescription = if (isChinese) "本地图片浏览器" else "Internal images",
                        clickable = { navController.navigate("goInternalImageBrowser") }
                    )
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = oldBgColor,
                )
            )
        },
        containerColor = oldBgColor
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = oldBgColor)
                .verticalScroll(rememberScrollState())
                .padding(top = innerPadding.calculateTopPadding(), bottom = innerPadding.calculateBottomPadding()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // enabled is always true, and only isLoading changes how the button looks. Each tap
            // calls migrateImages with the context captured above.
            NavigationButton(
                if (isChinese) "开始转换数据" else "Start converting data",
                enabled = true,
                isLoading = isLoading,
                cornerRadius = 13.dp,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp),
                onClick = {
                   model.migrateImages(context)
                }
            )
            // The log sits inside the outer Column, which scrolls vertically, so a long list of
            // progress lines can grow past the screen height.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Renders one Text per entry of progressText in list order, so an empty list shows
                // nothing under the button. The line height works out to 14 × 1.4 = 19.6 sp.
                progressText.forEach { line ->
                    Text(
                        text = line,
                        color = MaterialTheme.colorScheme.FontMainColor,
                        fontSize = 14.sp, // 设置字体大小
                        lineHeight = 14.sp * 1.4
                    )
                    // The 2 dp gap follows every line, including the last one.
                    Spacer(modifier = Modifier.height(2.dp))
                }
            }
            // Leaves 20 dp of space at the end of the scrollable content.
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}
