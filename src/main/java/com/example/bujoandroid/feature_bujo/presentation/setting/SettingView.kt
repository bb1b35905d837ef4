/*
 * Renders the settings screen and a reusable membership card row. SettingView collects the pro
 * flag from ProViewModel as Compose state, turns the stored logo key into a drawable, and waits
 * 350 ms before fading in the body. The body receives the padding, logo, pro state, navigation
 * controller, context, version and radius. The top bar and page share the OldBgColor background.
 * SettingProView holds no state of its own: callers supply the icon, name, premium flag and click
 * action.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.example.bujoandroid.R
import com.example.bujoandroid.core.components.pro.ProViewModel
import com.example.bujoandroid.core.util.AppSettings
import com.example.bujoandroid.core.util.Utils.Companion.getVersionName
import com.example.bujoandroid.ui.theme.FontMainColor
import com.example.bujoandroid.ui.theme.FontSecondColor
import com.example.bujoandroid.ui.theme.MainColor
import com.example.bujoandroid.ui.theme.MyWhite
import com.example.bujoandroid.ui.theme.OldBgColor
import kotlinx.coroutines.delay

/**
 * The view model defaults to hiltViewModel(). Collecting isPro() as state recomposes the screen
 * whenever the pro status emits a new value.
 */
@Composable
fun SettingView(
    navController: NavHostController,
    model: ProViewModel = hiltViewModel(),
){
    //pro or free
    val proMode = model.isPro().collectAsState()

    //common value
    val ctx = LocalContext.current
    val radius = 15.dp

    // Maps the stored logo setting to drawable ids. Any key outside logo1 to logo6, for example
    // "logo9", misses the lookup, and the fallback below picks R.drawable.logo1.
    val logoMap = mapOf(
        "logo1" to R.drawable.logo1,
        "logo2" to R.drawable.logo2,
        "logo3" to R.drawable.logo3,
        "logo4" to R.drawable.logo4,
        "logo5" to R.drawable.logo5,
        "logo6" to R.drawable.logo6,
    )

    // Read straight from AppSettings on each recomposition rather than held in state, so a change
    // made elsewhere only shows once this composable recomposes.
    val index = AppSettings.getAppLogo(ctx) //index 設定
    // rememberSaveable keeps the flag across configuration changes, so once it is true a recreated
    // screen shows its content at once instead of fading in again.
    val shouldShowContent = rememberSaveable { mutableStateOf(false) } //顯示animation

    // ✅ 關鍵：先決定本頁要用哪個 logo
    val logoId = logoMap[index] ?: R.drawable.logo1

    // Keyed on Unit, so it starts once when the screen enters composition; after 350 ms it flips
    // the flag that drives the fade-in.
    LaunchedEffect(Unit) {
        delay(350)
        shouldShowContent.value = true
    }

    val ver = ctx.getVersionName()

    Scaffold(
        topBar = {
            Box(contentAlignment = Alignment.TopCenter) {
                // SettingViewCloseButton(navController) returns a composable lambda that is
                // invoked here, so the navigation icon is built with access to navController.
                CenterAlignedTopAppBar(
                    title = { SettingViewTitle() },
                    navigationIcon = { SettingViewCloseButton(navController)() },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = MaterialTheme.colorScheme.OldBgColor
                    )
                )
            }
        },
        containerColor = MaterialTheme.colorScheme.OldBgColor
    ) { paddingValue ->
        AnimatedVisibility(
            visible = shouldShowContent.value, // ✅ 開始動畫
            enter = fadeIn(),                   // 進場：淡入
        ) {
            // SettingViewAnimatedContent returns a function that is applied to this
            // AnimatedVisibilityScope, giving the body the scope of the fade-in.
            SettingViewAnimatedContent(paddingValue, logoId, proMode, navController, ctx, ver, radius)(this)
        }
    }
}

@Composable
fun SettingProView(
    iconRes: Int,
    appName: String,
    isPremium: Boolean,
    onClick: () -> Unit
) {
    // The 16 dp horizontal padding sits outside the clip, so the rounded white card is inset from
    // the screen edges, and taps in that margin miss the card.
    val clickable = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp)
        .clip(RoundedCornerShape(10.dp)) // ✅ 先裁切
        .background(MaterialTheme.colorScheme.MyWhite)
    // Remembered so the same interaction source survives recompositions; with indication set to
    // null, a tap shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    val radius = 15.dp

    // The 12 dp padding comes after clickable, so it insets the content inside the card while the
    // whole padded area still responds to taps.
    Row(
        modifier = clickable.clickable(
            interactionSource = interactionSource,
            indication = null, // ✅ 沒有波紋
            onClick = { onClick() }
        ).padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier
                .size(50.dp)
                .clip(RoundedCornerShape(radius)) // ✅ 連做圓角也一起裁掉
                .shadow(elevation = 1.dp),
        )

        Spacer(modifier = Modifier.width(radius))

        Column(horizontalAlignment = Alignment.Start) {
            Text(
                text = appName,
                color = MaterialTheme.colorScheme.FontMainColor,
                fontSize = 22.sp,
                lineHeight = 22.sp
            )
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Default.Bookmark,
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    tint = MaterialTheme.colorScheme.MainColor
                )
                Spacer(modifier = Modifier.width(2.dp))
                // Chooses the premiumMember or freeMembership string resource from isPremium.
                Text(
                    text = if (isPremium) stringResource(R.string.premiumMember)
                           else stringResource(R.string.freeMembership),
                    color = MaterialTheme.colorScheme.MainColor,
                    fontSize = 12.sp,
                    lineHeight = 12.sp
                )
            }
        }
        // The weighted spacer takes all leftover width and pushes the chevron to the trailing edge
        // of the card.
        Spacer(modifier = Modifier.weight(1f))

        Icon(
            imageVector = Icons.Default.ChevronRight,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colorScheme.FontSecondColor
        )
    }
}
