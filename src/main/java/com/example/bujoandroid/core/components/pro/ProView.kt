/*
 * Draws a small "PRO" badge whose colours switch to the pro scheme when the app's pro status, read
 * from AppState through ProViewModel, is true, or when highlighted forces it. The small flag only
 * shrinks the text and its line height, while dp sets the corner radius of the background.
 */
package com.example.bujoandroid.core.components.pro

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.example.bujoandroid.core.util.ConstantsBase

@Composable
fun ProView(dp: Dp = 4.dp, small: Boolean = false, highlighted: Boolean = false, model: ProViewModel = hiltViewModel()) {
    // Collecting the StateFlow recomposes the badge whenever the pro status changes, and its
    // current value is usable at once, so no initial value is passed.
    val proFlow = model.isPro().collectAsState()
    // Line height equals the font size, 8sp or 12sp, keeping the badge tight around its single
    // line.
    val fontSize = if (small) 8.sp else 12.sp
    val height = if (small) 8.sp else 12.sp
    Text(
        text = "PRO",
        modifier = Modifier
            .background(
                color = Color(AndroidColor.parseColor(if (proFlow.value || highlighted) "#1a1b20" else "#9d9d9d")),
                shape = RoundedCornerShape(dp)
            )
            .padding(horizontal = 5.dp, vertical = 2.dp)
            .clip(RoundedCornerShape(dp)),
        color = Color(AndroidColor.parseColor(if (proFlow.value || highlighted) "#e9dec3" else "#ffffff")),
        fontWeight = ConstantsBase.bujoBlod,
        fontSize = fontSize,
        lineHeight = height
    )
}
