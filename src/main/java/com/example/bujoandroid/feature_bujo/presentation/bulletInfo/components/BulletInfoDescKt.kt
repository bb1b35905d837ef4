/*
 * Renders an HTML description as rich text and sends tapped links to an intent-based opener.
 * BulletInfoDesc sets up the RichTextState once, reloads the HTML whenever descNs changes, and
 * replaces LocalUriHandler so links inside RichText go to openUrlOrScheme. That opener fills in a
 * missing scheme and tries a plain ACTION_VIEW. If that fails, an http(s) target gets a second try
 * with a BROWSABLE intent, and any other target gets a toast.
 */
package com.example.bujoandroid.feature_bujo.presentation.bulletInfo.components

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.bujoandroid.core.util.toDp
import com.example.bujoandroid.ui.theme.FontMainColor
import com.example.bujoandroid.ui.theme.UrlLinkColor
import com.mohamedrejeb.richeditor.model.rememberRichTextState
import com.mohamedrejeb.richeditor.ui.material3.RichText

@Composable
fun BulletInfoDesc(descNs: String) {
    val richTextState = rememberRichTextState()

    val lineHeight = 22.3f.sp
    // Twice 15.3sp as converted by toDp, with the fraction dropped: if the conversion gives
    // 15.3dp, the ordered-list indent is 30.
    val firstLineIndent = (15.3f.sp.toDp() * 2).value.toInt()
    val urlLinkColor = MaterialTheme.colorScheme.UrlLinkColor;

    val context = LocalContext.current


    // Keyed on Unit, so this runs once per composition entry; a later theme change to urlLinkColor
    // is not reapplied.
    LaunchedEffect(Unit) {
        richTextState.config.orderedListIndent = firstLineIndent
        richTextState.config.unorderedListIndent = 0
        richTextState.config.linkColor = urlLinkColor
    }
    LaunchedEffect(descNs) {
        richTextState.setHtml(descNs)
    }

    // Has no keys, so the handler keeps the context captured on first composition.
    val customUriHandler = remember {
        object : UriHandler {
            override fun openUri(uri: String) {
                context.openUrlOrScheme(uri)
            }
        }
    }

    CompositionLocalProvider(LocalUriHandler provides customUriHandler) {

        RichText(
            state = richTextState,
            color = MaterialTheme.colorScheme.FontMainColor,
            fontSize = 15.3f.sp,
            lineHeight = lineHeight,
            modifier = Modifier
                .fillMaxSize()
                .padding(vertical = 0.dp),
        )
    }

}

fun Context.openUrlOrScheme(raw: String) {
    if (raw.isBlank()) return
    val target = raw.trim().let { s ->
        when {
            s.startsWith("http://") || s.startsWith("https://") || s.contains("://") -> s
            else -> "http://$s" // 无协议补 http
        }
    }
    val uri = Uri.parse(target)

    // 1. 直接尝试
    val viewIntent = Intent(Intent.ACTION_VIEW, uri).apply {
        // Needed when the receiver is not an Activity context.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    try {
        startActivity(viewIntent)
        return
    } catch (e: Exception) {
        // A failed start, such as no matching activity, falls through to the fallbacks.
        e.printStackTrace()
    }

    // 2. 用浏览器 category 再试
    if (target.startsWith("http://") || target.startsWith("https://")) {
        openByBrowser(this, uri)
        return
    }

    // 3. 自定义 scheme 提示
    Toast.makeText(this, "无法打开链接：$target", Toast.LENGTH_SHORT).show()
}

private fun openByBrowser(context: Context, uri: Uri) {
    // ACTION_VIEW + BROWSABLE
    val browsable = Intent(Intent.ACTION_VIEW, uri).apply {
        addCategory(Intent.CATEGORY_BROWSABLE)
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    try {
        context.startActivity(browsable)
        return
    } catch (e: Exception) {
        // ignore
    }

    // Reached only when starting the BROWSABLE intent throws.
    Toast.makeText(context, "未找到可用浏览器", Toast.LENGTH_SHORT).show()
}
