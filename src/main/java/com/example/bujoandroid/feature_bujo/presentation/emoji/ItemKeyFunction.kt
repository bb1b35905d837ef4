/*
 * Turns a per-emoji key lambda into an index lambda through items[index].
 */
package com.example.bujoandroid.feature_bujo.presentation.emoji

class ItemKeyFunction(
    private val key: (EmojiObject) -> Any?,
    private val items: List<EmojiObject>,
) : (Int) -> Any? {
    override fun invoke(it: Int): Any? {
        return key(items[it])
    }
}
