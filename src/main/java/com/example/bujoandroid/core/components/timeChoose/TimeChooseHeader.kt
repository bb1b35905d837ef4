/*
 * Draws a rounded, pill-shaped row of equal-width time-range tabs and reports taps as numeric type
 * ids. It picks one of three label lists from startsWithDay and showInbox. It maps each tab
 * position to an id by adding 1, or 2 when the list starts at week, so ids stay in the 1-5 scheme.
 * A tab is highlighted when its id equals selectedIndex, and tapping calls onTypeChange with that
 * id. The caller holds the selection, so the highlight moves only after the caller passes the new
 * id back.
 */
package com.example.bujoandroid.core.components.timeChoose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.example.bujoandroid.R
import com.example.bujoandroid.core.util.ConstantsBase
import com.example.bujoandroid.core.util.Font.FontManager
import com.example.bujoandroid.ui.theme.FontMainColor
import com.example.bujoandroid.ui.theme.phoneTabViewBg
import com.example.bujoandroid.ui.theme.PickerColor

/**
 * selectedIndex is not checked, so a value outside the chosen list's ids, such as 1 when the list
 * starts at week, highlights no tab.
 */
@Composable
fun TimeChooseHeader(
    selectedIndex: Int = 1, // 1-Day, 2-Week, 3-Month, 4-Year, 5-Inbox
    showInbox: Boolean = true,
    startsWithDay: Boolean = true,
    onTypeChange: (Int) -> Unit
){
    val allItems = listOf(
        stringResource(R.string.day),
        stringResource(R.string.week),
        stringResource(R.string.month),
        stringResource(R.string.year),
        stringResource(R.string.inbox)
    ) // 包含所有选项
    val dayItems = listOf(
        stringResource(R.string.day),
        stringResource(R.string.week),
        stringResource(R.string.month),
        stringResource(R.string.year)
    ) // 不含 Inbox
    val weekItems = listOf(
        stringResource(R.string.week),
        stringResource(R.string.month),
        stringResource(R.string.year)
    )
    val context = LocalContext.current
    FontManager.getInstance(context)

    // 根据 startsWithDay 和 showInbox 切换 items 列表
    val items = when{
        // The week check comes first, so startsWithDay false yields only Week, Month and Year even
        // when showInbox is true.
        !startsWithDay -> weekItems
        showInbox -> allItems
        else -> dayItems
    }

    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(40.dp))
            .background(MaterialTheme.colorScheme.phoneTabViewBg)
            .padding(2.dp), // 整条外层背景的内边距
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // For example, with the week list index 0 gives id 2 and index 2 gives id 4, while with
        // the full list Inbox at index 4 gives id 5.
        items.forEachIndexed { index, title ->
            // 根据起始于天或周，调整选中索引判断
            val isSelected =
                if (!startsWithDay) selectedIndex == index + 2 else selectedIndex == index + 1

            // The background comes before clickable and padding, so the highlight and the tap area
            // both cover the whole segment, including its vertical padding.
            Box(
                modifier = Modifier
                    .weight(1f)
                    // 选中状态的小背景，未选中透明
                    .background(
                        color = if (isSelected) MaterialTheme.colorScheme.PickerColor else Color.Transparent,
                        shape = RoundedCornerShape(40.dp)
                    )
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // 统一回调 1-5 的索引
                        val typeId = if (!startsWithDay) index +2 else index + 1
                        onTypeChange(typeId)
                    }
                    // 每段 item 内部的上下 padding
                    .padding(vertical = 1.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = title,
                    color = MaterialTheme.colorScheme.FontMainColor,
                    fontSize = 13.sp,
                    fontWeight = ConstantsBase.bujoBlod
                )
            }
        }
    }

}
