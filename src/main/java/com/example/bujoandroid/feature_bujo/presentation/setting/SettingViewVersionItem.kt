/*
 * Shows the footer of the settings list: a version line built from versionName and a fixed second
 * text line. Both use the same small, muted, centered style, with spacers above, between and below
 * them.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.bujoandroid.ui.theme.FontFourColor

@Composable
fun LazyItemScope.SettingViewVersionItem(
    versionName: String,
    index: Int
) {
    /* ===============================================
     * 版本及许可证显示
     * =============================================== */
    Spacer(modifier = Modifier.height(20.dp))
    // The version name is inserted as given after the "Version: " prefix. Setting lineHeight equal
    // to the 12.sp font size adds no extra leading.
    Text(
        text = "Version: ${versionName}",
        modifier = Modifier.fillMaxWidth(),
        color = MaterialTheme.colorScheme.FontFourColor,
        fontSize = 12.sp,
        textAlign = TextAlign.Center,
        lineHeight = 12.sp
    )
    // The 4dp gap keeps the two footer lines visually grouped.
    Spacer(modifier = Modifier.height(4.dp))
    // This line uses the same style as the version line above, so the pair reads as one block.
    Text(
        text = "沪ICP备12345678号-1",
        modifier = Modifier.fillMaxWidth(),
        color = MaterialTheme.colorScheme.FontFourColor,
        fontSize = 12.sp,
        textAlign = TextAlign.Center,
        lineHeight = 12.sp
    )
    // The 80dp spacer leaves empty room after the final text at the end of the list.
    Spacer(modifier = Modifier.height(80.dp))

}
