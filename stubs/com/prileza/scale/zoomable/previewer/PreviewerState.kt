// Stand-in for the outside image-previewer library (com.prileza.scale), which no registry serves.
// Only the members that this app calls; paging is Compose's own PagerState.
package com.prileza.scale.zoomable.previewer

import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable

/** The pager state behind an image pager; currentPage is the page shown now. */
class PreviewerState(val pagerState: PagerState) {
    val currentPage: Int
        get() = pagerState.currentPage
}

@Composable
fun rememberPreviewerState(pageCount: () -> Int, initialPage: Int = 0): PreviewerState {
    val pagerState = rememberPagerState(initialPage = initialPage, pageCount = pageCount)
    return PreviewerState(pagerState)
}
