/*
 * Adapts an (index, item) key function into the index-only key lookup that a lazy list calls.
 */
package com.example.bujoandroid.feature_bujo.presentation.tabView.search

internal class SearchViewBulletItemKeyFn(
    private val key: Function2<Int, Any, Any>,
    private val items: List<Any>,
) : Function1<Int, Any?> {
    override operator fun invoke(it: Int): Any? = key(it, items[it])
}
