/*
 * No-argument callback that tells the view model a drag-sort has ended.
 */
package com.example.bujoandroid.feature_bujo.presentation.sub

class SubListViewOnSortEnd(
    private val viewModel: SubListViewModel,
) : ( )->Unit{
    override operator fun invoke() {
        viewModel.onEvent(SubListEvent.OnSortEnd)
    }
}
