/*
 * Draws the sticky header that titles the bullet results of the search list, in English or Chinese
 * depending on isChinese. The scope and index arguments are ignored, so every call shows the same
 * label.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.bujoandroid.core.util.ConstantsBase
import com.example.bujoandroid.ui.theme.MainBgColor
import com.example.bujoandroid.ui.theme.MainColor

internal class SearchViewStickyHeader(
    private val isChinese: Boolean,
) {
    @Composable
    operator fun invoke(
        header: LazyItemScope,
        it: Int
    ) {
        val above = if (!isChinese) "Bullet List" else "子弹项"
        // The background is the main background color at 70% alpha, so rows scrolling under the
        // pinned header stay partly visible. It comes before the stacked paddings, so it also
        // fills them: 10 dp top, 20 dp bottom and 16 dp on each side.
        Text(text = above,
            fontSize = 16.3.sp, fontWeight = ConstantsBase.bujoBlod,
            color = MaterialTheme.colorScheme.MainColor,
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.MainBgColor.copy(alpha = 0.7f))
                .padding(top = 10.dp)
                .padding(bottom = 20.dp)
                .padding(horizontal = 16.dp),
            lineHeight = 16.3.sp)
    }
}
