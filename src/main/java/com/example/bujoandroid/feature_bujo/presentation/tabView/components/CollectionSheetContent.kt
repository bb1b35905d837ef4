/*
 * Wraps AddCollectionView as bottom-sheet content inside a ColumnScope, passing its title-button
 * action into shared state and signalling closure through a boolean flag held behind a Ref.
 * Dismissing and selecting both set the flag true and then, 30 ms later on the given scope, set it
 * back to false. Selecting first passes the chosen items to the callback.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.example.bujoandroid.core.util.NavTitleBtnAction
import com.example.bujoandroid.feature_bujo.presentation.collection.AddCollectionView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CollectionSheetContent(
    private val initSelectCollections: List<SelectItem>,
    private val addCollectionViewAction: MutableState<NavTitleBtnAction?>,
    private val onCollectionCloseAction: Ref.ObjectRef<MutableState<Boolean>>,
    private val scope: CoroutineScope,
    private val onSelectedCollectionItems: (List<SelectItem>) -> Unit
) {
    @Composable
    fun ColumnScope.Content() {
        // The remembered lambda keeps one instance across recompositions, so AddCollectionView
        // gets a stable callback; each call overwrites addCollectionViewAction with the latest
        // action.
        AddCollectionView(
            onProvideAction = remember {
                { action: NavTitleBtnAction ->
                    addCollectionViewAction.value = action
                }
            },
            initSelectCollections = initSelectCollections,
            onDismiss = {
                // Pulse the close flag: raise it, then clear it shortly after.
                onCollectionCloseAction.also {
                    it.element.value = true
                    scope.launch {
                        // Because the flag returns to false, the next close raises it from false
                        // to true again rather than leaving it stuck at true.
                        delay(30)
                        it.element.value = false
                    }
                }
            },
            onSelectedItems = {
                onSelectedCollectionItems(it)
                onCollectionCloseAction.also {
                    // The selected items have already been delivered here, before the flag goes
                    // up.
                    it.element.value = true
                    scope.launch {
                        delay(30)
                        it.element.value = false
                    }
                }
            }
        )
    }
}
