/*
 * Supplies an item-key function that returns null for every index.
 */
package com.example.bujoandroid.feature_bujo.presentation.emoji

val _emoji_emojiItemKeyDefault = object : (Int) -> Any? {
    override fun invoke(it: Int): Any? {
        return null
    }
}
