package com.example.bujoandroid.feature_bujo.presentation.tabView.search

internal class SearchViewBulletItemContentTypeFn(
    private val items: List<Any>,
) : Function1<Int, Any?> {
    override operator fun invoke(it: Int): Any? {
        // Items carry no content type; only the lookup is kept.
        items[it]
        // Null for every item, so all rows share one content type.
        return null
    }
}
