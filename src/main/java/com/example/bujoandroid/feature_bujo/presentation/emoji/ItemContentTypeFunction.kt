/*
 * Turns a per-string content-type lambda into an index lambda by looking up items at each index,
 * so an out-of-range index throws.
 */
package com.example.bujoandroid.feature_bujo.presentation.emoji

class ItemContentTypeFunction(
    private val contentType: (String) -> Any?,
    private val items: List<String>,
) : (Int) -> Any? {
    override fun invoke(it: Int): Any? {
        return contentType(items[it])
    }
}
