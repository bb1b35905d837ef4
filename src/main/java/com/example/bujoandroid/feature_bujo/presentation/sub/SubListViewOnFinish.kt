/*
 * Finish callback for one sub-list item that sends only the item's id to the view model as a
 * finish event.
 */
package com.example.bujoandroid.feature_bujo.presentation.sub

import com.example.bujoandroid.feature_bujo.data.model.Bullet_task_link

class SubListViewOnFinish(
    private val viewModel: SubListViewModel,
    private val item: Bullet_task_link,
) : ( )->Unit{
    override operator fun invoke() {
        viewModel.onEvent(SubListEvent.OnFinish(item.id))
    }
}
