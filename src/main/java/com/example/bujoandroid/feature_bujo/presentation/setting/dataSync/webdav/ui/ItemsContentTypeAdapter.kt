/*
 * Maps a list index to contentType applied to that item; out-of-range indexes throw.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.webdav.ui

class ItemsContentTypeAdapter(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int) = contentType(items[index])
}
