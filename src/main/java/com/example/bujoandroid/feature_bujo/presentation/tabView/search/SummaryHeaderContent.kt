/*
 * Provides a LazyItemScope composable that draws one full-width header row for a summary list.
 * isChinese is fixed at construction and selects the escaped literal when true, or "Summary List"
 * when false.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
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

internal class SummaryHeaderContent(
    private val isChinese: Boolean
) {
    @Composable
    fun LazyItemScope.invoke(index: Int) {
        val headerText = if (isChinese) "\u6bcf\u65e5\u603b\u7ed3" else "Summary List"
        // Padding follows background in the modifier chain, so the 40%-alpha MainBgColor fill
        // covers the 10dp top, 16dp bottom and 16dp side insets as well as the text. lineHeight
        // equals fontSize at 16.3sp, so wrapped lines get no extra leading.
        Text(
            text = headerText,
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = MaterialTheme.colorScheme.MainBgColor.copy(alpha = 0.4f),
                )
                .padding(top = 10.dp)
                .padding(bottom = 16.dp)
                .padding(horizontal = 16.dp),
            fontSize = 16.3.sp,
            color = MaterialTheme.colorScheme.MainColor,
            fontWeight = ConstantsBase.bujoBlod,
            lineHeight = 16.3.sp,
        )
    }
}
