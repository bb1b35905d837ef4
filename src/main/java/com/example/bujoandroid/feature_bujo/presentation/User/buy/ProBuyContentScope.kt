/*
 * Builds the scrollable body of the membership purchase screen as a composable run inside an
 * AnimatedVisibilityScope. The caller owns every input and hands in plain values or Compose state
 * holders, and Content reads their .value during composition. The column shows a header image,
 * then either a member prompt for non-members or a thanks card for members, then the product item
 * unless the member is already permanent, and finally the comparison block.
 */
package com.example.bujoandroid.feature_bujo.presentation.User.buy

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.example.bujoandroid.R
import com.example.bujoandroid.core.util.ConstantsBase
import com.example.bujoandroid.ui.theme.FontMainColor

/**
 * Inputs held as State or MutableState are read inside Content, so a change the caller makes to
 * them recomposes the body and the class needs no state of its own.
 */
class ProBuyContentScope(
    private val scrollState: ScrollState,
    private val memberText: String,
    private val state: ProBuyState,
    private val isPro: State<Boolean>,
    private val originalPrice: MutableState<Int>,
    private val showOriginalPrice: MutableState<Boolean>,
    private val payName: MutableState<String>,
    private val foreverFee: MutableState<Int>
) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        // Scrolling runs on the caller's scrollState, so the caller can read or set the scroll
        // position from outside this composable.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 顶部头像
            Image(
                painter = painterResource(id = R.drawable.head),
                contentDescription = "头像",
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                contentScale = ContentScale.FillWidth
            )
            // 会员信息
            if (!isPro.value) {
                // Shown only to users who are not members; members get ThanksCard below instead.
                Text(
                    text = memberText,
                    modifier = Modifier
                        .padding(vertical = 25.dp)
                        .fillMaxWidth(),
                    color = MaterialTheme.colorScheme.FontMainColor,
                    fontWeight = ConstantsBase.bujoBlod,
                    fontSize = 20.sp,
                    textAlign = TextAlign.Center
                )
            }
            if (isPro.value) {
                ThanksCard(activeMember = isPro.value, isForever = state.isForever, modifier = Modifier.padding(top = 25.dp))
                if (!state.isForever) Spacer(modifier = Modifier.height(25.dp))
                // The price is stored in hundredths, so foreverFee 1990 becomes 1990 / 100.0 =
                // 19.9, which is formatted with two decimals as "19.90".
                if (!state.isForever) ProductSelectItem(String.format("%.2f",foreverFee.value / 100.0), originalPrice.value, showOriginalPrice.value, payName.value, modifier = Modifier.padding(horizontal = 16.dp))
            } else {
                // Non-members always see the product item, with the same arguments as the member
                // branch above.
                ProductSelectItem(String.format("%.2f",foreverFee.value / 100.0), originalPrice.value, showOriginalPrice.value, payName.value, modifier = Modifier.padding(horizontal = 16.dp))
            }
            // 对比卡片
            ProCompareBlock()
            Spacer(modifier = Modifier.height(200.dp))
        }
    }
}
