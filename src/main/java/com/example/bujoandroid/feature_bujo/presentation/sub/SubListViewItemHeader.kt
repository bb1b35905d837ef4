/*
 * Draws the top of a sub-list: the bullet name in bold when there is one, then a horizontal
 * divider. The text size comes from the font manager's fixed title size.
 */
package com.example.bujoandroid.feature_bujo.presentation.sub

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.bujoandroid.core.util.Font.FontManager
import com.example.bujoandroid.core.util.Font.titleSizeFixed
import com.example.bujoandroid.ui.theme.FontMainColor
import com.example.bujoandroid.ui.theme.LineColor

@Composable
fun SubListViewItemHeader(
    state: SubListState,
    fontManager: FontManager,
) {
    Column() {

        // An empty bulletName skips the title, leaving only the divider.
        if (state.bulletName.isNotEmpty()) {
            // Font size and line height are both the title size plus 2 sp, so a 20 sp title gives
            // 22 sp for each, which keeps a single-line title tight.
            Text(
                text = state.bulletName,
                modifier = Modifier
                    .padding(top = 10.dp)
                    .padding(bottom = 8.dp)
                    .padding(horizontal = 16.dp)
                ,
                color = MaterialTheme.colorScheme.FontMainColor,
                fontSize = (titleSizeFixed(fontManager).value + 2).sp, // 比type title要大一点点就行
                fontWeight = FontWeight.Bold,
                lineHeight = (titleSizeFixed(fontManager).value + 2).sp,
              )
        }

            // The divider is always drawn, with the same 16 dp side inset as the title so the two
            // line up.
            HorizontalDivider(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                ,
                color = MaterialTheme.colorScheme.LineColor,
            )

    }
}
