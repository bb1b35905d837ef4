/*
 * Edit callback for one sub-list item. It first tells the view model which item is being edited,
 * even for users who are not pro, then opens the input view for pro users or the purchase sheet
 * for everyone else.
 */
package com.example.bujoandroid.feature_bujo.presentation.sub

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.example.bujoandroid.feature_bujo.data.model.Bullet_task_link
import kotlin.jvm.internal.Ref

class SubListViewOnEdit(
    private val viewModel: SubListViewModel,
    private val item: Bullet_task_link,
    private val showAddSubItemInputView: MutableState<Boolean>,
    private val showProBuySheet: Ref.ObjectRef<MutableState<Boolean>>,
    private val isPro: State<Boolean>,
) : ( )->Unit{
    override operator fun invoke() {
        viewModel.onEvent(SubListEvent.OnEdit(item))

        if (isPro.value) {
            showAddSubItemInputView.value = true
        } else {
            showProBuySheet.element.value = true
        }
    }
}
