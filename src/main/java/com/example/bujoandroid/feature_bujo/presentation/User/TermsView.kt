package com.example.bujoandroid.feature_bujo.presentation.User

import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.bujoandroid.core.components.NavigationButton
import com.example.bujoandroid.core.util.AppSettings
import com.example.bujoandroid.core.util.ConstantsBase
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.ui.theme.FontMainColor
import com.example.bujoandroid.ui.theme.MainColor
import com.example.bujoandroid.ui.theme.ThirdBgColor

@Composable
fun TermsView(onDismiss: ((Int) -> Unit)) {
    val context = LocalContext.current
    // The same context is captured by both link listeners and both button handlers.
    val isCN = Utils.isChineseLocale(context)

    // The lead-in text is plain, and only the blue, underlined title inside withLink responds to
    // taps.
    val privacyPolicy = buildAnnotatedString {
        append(
            if (isCN) "有关个人隐私信息收集请详阅："
            else "For details about how we collect and use personal information, please refer to our "
        )
        // Only the policy title is clickable
        withLink(
            LinkAnnotation.Clickable(
                tag = "privacy",
                linkInteractionListener = {
                    Utils.openUrl(
                        context,
                        "https://web.example/BujoAndroidWebSite/privacy.html"
                    )
                }
            )
        ) {
            withStyle(
                style = SpanStyle(
                    color = Color.Blue,
                    textDecoration = TextDecoration.Underline
                )
            ) { append(if (isCN) "《隐私政策》" else "Privacy Policy") }
        }
    }

    // This follows the same pattern as privacyPolicy, with its own tag and terms URL.
    val termsOfUse = buildAnnotatedString {
        append(
            if (isCN) "有关平台服务请详阅："
            else "For details about the platform services, please refer to the "
        )
        withLink(
            LinkAnnotation.Clickable(
                tag = "terms",
                linkInteractionListener = {
                    Utils.openUrl(
                        context,
                        "https://web.example/BujoAndroidWebSite/terms.html"
                    )
                }
            )
        ) {
            withStyle(
                style = SpanStyle(
                    color = Color.Blue,
                    textDecoration = TextDecoration.Underline
                )
            ) { append(if (isCN) "《用户协议》" else "Terms of Service") }
        }
    }

    Column(
        modifier = Modifier.padding(16.dp)
    ) {
        Spacer(modifier = Modifier.width(16.dp))
        // The "Bujo" heading is not localized, so it shows the same in both languages.
        Text(
            text = "Bujo",
            fontSize = 25.sp,
            fontWeight = ConstantsBase.bujoBlod,
            lineHeight = 25.sp,
            color = MaterialTheme.colorScheme.MainColor
        )
        Spacer(modifier = Modifier.height(25.dp))
        // The line height works out to 18 × 1.4 = 25.2sp.
        Text(
            text = if (isCN) "用户协议和隐私政策" else "Privacy & Terms",
            fontSize = 18f.sp,
            fontWeight = ConstantsBase.bujoBlod,
            lineHeight = 18f.sp * 1.4,
            color = MaterialTheme.colorScheme.FontMainColor
        )
        Spacer(modifier = Modifier.height(5.dp))
        // The line height works out to 15.3 × 1.4 ≈ 21.42sp; the two link paragraphs below use the
        // same size and spacing.
        Text(
            text = if (isCN) "感谢您信任并使用Bujo，为了您更好的使用本App，请阅读相关协议。" else "Thank you for using Bujo. Please review the relevant agreements for a better experience.",
            fontSize = 15.3f.sp,
            lineHeight = 15.3f.sp * 1.4,
            color = MaterialTheme.colorScheme.FontMainColor
        )
        Text(
            text = privacyPolicy,
            fontSize = 15.3f.sp,
            lineHeight = 15.3f.sp * 1.4,
            color = MaterialTheme.colorScheme.FontMainColor
        )
        Text(
            text = termsOfUse,
            fontSize = 15.3f.sp,
            lineHeight = 15.3f.sp * 1.4,
            color = MaterialTheme.colorScheme.FontMainColor
        )
        Spacer(modifier = Modifier.height(30.dp))
        NavigationButton(
            title = if (isCN) "同意并使用" else "Agree and Continue",
            enabled = true,
            cornerRadius = 15.dp,
            modifier = Modifier.fillMaxWidth()
        ) {
            // Persists the first-open flag as false before onDismiss runs; this path always passes
            // 0.
            AppSettings.setIsFirstOpenApp(context, false)
            onDismiss.invoke(0)
        }
        Spacer(modifier = Modifier.height(10.dp))
        // The decline handler casts the context to Activity, so this view must be hosted directly
        // in an Activity.
        NavigationButton(
            title = if (isCN) "不同意并退出" else "Decline",
            enabled = true,
            cornerRadius = 15.dp,
            backgroundColor = MaterialTheme.colorScheme.ThirdBgColor,
            textColor = MaterialTheme.colorScheme.FontMainColor,
            modifier = Modifier.fillMaxWidth()
        ) {
            // Declining closes the whole app
            (context as Activity).finishAffinity()
        }
        Spacer(modifier = Modifier.height(30.dp))
    }
}
