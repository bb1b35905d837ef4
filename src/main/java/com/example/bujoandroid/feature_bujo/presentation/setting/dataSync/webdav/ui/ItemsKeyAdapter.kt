/*
 * Maps a list index to key applied to that item; the result is never null.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.webdav.ui

class ItemsKeyAdapter(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int) = key(items[index])
}
