/*
 * Renders one compact, non-sliding bullet row of a lazy search list by its index. It passes the
 * item, the shared top-bar state and the navigation controller to BulletItemView.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.search

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.example.bujoandroid.feature_bujo.data.data_source.BulletFull
import com.example.bujoandroid.feature_bujo.presentation.components.bulletItem.BulletItemView
import kotlin.jvm.internal.Ref

internal class SearchViewBulletItemContent(
    private val items: List<BulletFull>,
    private val state: SearchState,
    // Shared reference, read on each composition for the current top-bar state.
    private val showBlackTop: Ref.ObjectRef<MutableState<Boolean>>,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val item = items[index]
        // Only the first row gets no top space. The divider is drawn while index is below the last
        // index of state.bulletFullList, so with three entries rows 0 and 1 show a divider and row
        // 2 does not.
        BulletItemView(showBlackTop = showBlackTop.element, addTopSpace = index != 0,
            showDivider
            = index < state.bulletFullList.lastIndex, bulletFullItem = item, isSlide = false, isCompact = true, navController = navController)
    }
}
