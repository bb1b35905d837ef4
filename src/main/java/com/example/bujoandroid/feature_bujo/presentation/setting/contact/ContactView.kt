/*
 * Shows a contact and support screen: a top bar with a back-arrow close button and a scrollable
 * list of tappable cards, each opening a social profile link or starting a feedback email.
 * ContactView picks Chinese or English strings from one locale check and hands each card an icon
 * resource, texts and a click callback. ContactItem only lays out and forwards taps, so what a tap
 * does is decided by ContactView. The list stays hidden until a short delayed flag flips, then
 * fades in.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.contact

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.example.bujoandroid.R
import com.example.bujoandroid.core.components.CloseButton
import com.example.bujoandroid.core.components.NavigationTitle
import com.example.bujoandroid.core.util.ConstantsBase
import com.example.bujoandroid.core.util.EmailUtils
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.ui.theme.FontMainColor
import com.example.bujoandroid.ui.theme.FontSecondColor
import com.example.bujoandroid.ui.theme.MyWhite
import com.example.bujoandroid.ui.theme.OldBgColor
import kotlinx.coroutines.delay

@Composable
fun ContactView(navController: NavHostController) {
    // Saved with rememberSaveable, so after recreation the flag is already true and
    // AnimatedVisibility shows the list at once with no fade; only the first entry waits.
    var isReady by rememberSaveable { mutableStateOf(false) }
    // Reveal the content with a fade-in shortly after the screen opens
    LaunchedEffect(Unit) {
        // LaunchedEffect(Unit) runs once per entry into composition, so for 350 ms the screen
        // shows only the top bar and background.
        delay(350)
        isReady = true
    }
    val context = LocalContext.current
    // Read once per composition and reused for the title and the card texts, so all strings switch
    // language together.
    val isChinese = Utils.isChineseLocale(context)
    val title = if (!isChinese) {
        "Contact & Support"
    } else {
        "联系与支持"
    }

    // The bar and the container share OldBgColor, so the top bar blends into the page instead of
    // standing out as a separate band.
    Scaffold(
        topBar = {
            Box(
                contentAlignment = Alignment.TopCenter
            ) {
                // Popping the back stack returns to whichever screen navigated here; no result is
                // passed back.
                CenterAlignedTopAppBar(
                    title = {
                        NavigationTitle(title = title)
                    },
                    navigationIcon = {
                        CloseButton(showBackArrow = true, onCloseClick = { navController.popBackStack() })
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = MaterialTheme.colorScheme.OldBgColor
                    ),
                )
            }
        },
        containerColor = MaterialTheme.colorScheme.OldBgColor
    ) { innerPadding ->
        AnimatedVisibility(
            visible = isReady,
            enter = fadeIn()
        ) {
            // verticalScroll sits before padding, so the Scaffold padding is inside the scrolled
            // content and scrolls with it. Only top and bottom insets are applied; horizontal
            // insets are ignored. consumeWindowInsets marks those insets as used, so imePadding
            // adds only the part of the keyboard height not already covered.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.OldBgColor)
                    .verticalScroll(rememberScrollState())
                    .padding(
                        top = innerPadding.calculateTopPadding(),
                        bottom = innerPadding.calculateBottomPadding()
                    )
                    .consumeWindowInsets(innerPadding)
                    .imePadding()
            ) {
                // Title and subtitle both switch with the locale; the tap opens a fixed profile
                // URL in either language.
                ContactItem(
                    R.drawable.redbook,
                    if (isChinese) {
                        "小红书"
                    } else {
                        "Red Book"
                    },
                    if (isChinese) {
                        "关注我们，获取最新开发计划"
                    } else {
                        "Follow us."
                    },
                    onClick = {
                        Utils.openUrl(context = context, "https://www.xiaohongshu.com/user/profile/000000000000000000000000")
                    }
                )
                // Texts are fixed, so this card reads the same in both languages.
                ContactItem(
                    R.drawable.twitter,
                    "@ExampleApp",
                    "Follow us.",
                    onClick = {
                        Utils.openUrl(context = context, "https://x.com/ExampleApp")
                    }
                )
                ContactItem(
                    R.drawable.ins,
                    "@example_app",
                    "Follow us.",
                    onClick = {
                        Utils.openUrl(context = context, "https://www.instagram.com/example_app/")
                    }
                )
                // The subtitle only displays an address; the tap goes through
                // EmailUtils.sendFeedbackEmail, which takes no address from this card.
                ContactItem(
                    R.drawable.mail,
                    if (isChinese) {
                        "邮件"
                    } else {
                        "Email Support"
                    },
                    "support@mail.example",
                    onClick = {
                        EmailUtils.sendFeedbackEmail(context = context)
                    }
                )
            }
        }
    }
}


@Composable
fun ContactItem(i: Int, title: String, dis: String, onClick: () -> Unit) {
    // Kept across recompositions so each card holds one stable interaction source, needed because
    // the clickable overload with a custom indication asks for one.
    val source = remember { MutableInteractionSource() }
    // clickable comes first, so the outer 16 dp margin is tappable too; the first padding acts as
    // a margin, the background fills the rounded card inside it, and the second padding spaces the
    // content from the card edge. indication = null removes the ripple, so a tap gives no visual
    // feedback.
    Row(
        modifier = Modifier
            .clickable(
                interactionSource = source,
                indication = null,
                onClick = {
                    onClick()
                }
            )
            .padding(16.dp)
            .background(MaterialTheme.colorScheme.MyWhite, RoundedCornerShape(15.dp))
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // contentDescription is null, so accessibility services get the card's meaning from the
        // title text, not the icon.
        Image(
            painter = painterResource(id = i),
            contentDescription = null,
            modifier = Modifier
                .size(50.dp)
                .clip(RoundedCornerShape(15.dp))
        )
        Spacer(modifier = Modifier.width(12.dp))
        // weight(1f) gives the text column all width left after the icon, spacer and chevron, so
        // long titles wrap while the chevron stays pinned at the right end.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, color = MaterialTheme.colorScheme.FontMainColor, fontSize = 16.sp, fontWeight = ConstantsBase.bujoBlod, lineHeight = 20.sp)
            Text(text = dis, color = MaterialTheme.colorScheme.FontSecondColor, fontSize = 14.sp, lineHeight = 16.sp)
        }
        Icon(imageVector = Icons.Default.ChevronRight, contentDescription = null, tint =  MaterialTheme.colorScheme.FontSecondColor)
    }
}
