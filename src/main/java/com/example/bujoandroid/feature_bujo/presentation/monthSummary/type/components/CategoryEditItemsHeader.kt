/*
 * Draws the header item above the category list: a top gap whose height depends on whether the
 * list has entries, then a tip block in Chinese or English depending on the context's locale, then
 * a fixed 50 dp gap. The list state is only read here and never changed.
 */
package com.example.bujoandroid.feature_bujo.presentation.monthSummary.type.components

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.example.bujoandroid.core.components.TipsBlockView
import com.example.bujoandroid.core.util.Utils
import com.example.bujoandroid.feature_bujo.data.model.Month_summary_type_list

/**
 * Header item for the category list. The index parameter is not used.
 */
class CategoryEditItemsHeader(
    private val context: Context,
    private val thisList: MutableState<List<Month_summary_type_list>>
) {
    /**
     * itemScope is unused as well, so the layout depends only on thisList and the locale.
     */
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int
    ) {
        Column {
            // With three categories the tip sits 30 dp below the top; with an empty list the gap
            // is 0 dp and the tip starts at the top.
            Spacer(
                Modifier.height(
                    if (thisList.value.isNotEmpty()) 30.dp else 0.dp
                )
            )
            // Utils.isChineseLocale picks the text, and every other locale gets the English tip.
            TipsBlockView(
                text = if(Utils.isChineseLocale(context)){
                                 "提示：点击可修改名称，长按可删除，按住最右边图标上下拖拽可排序。"
                } else "Tip: Tap to edit, long-press to delete, drag the right icon to reorder.",
            )
            Spacer(Modifier.height(50.dp))
        }
    }
}
