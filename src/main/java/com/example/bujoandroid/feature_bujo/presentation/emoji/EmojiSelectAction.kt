/*
 * Function object that passes a stored emoji's char to the selection callback.
 */
package com.example.bujoandroid.feature_bujo.presentation.emoji

class EmojiSelectAction(
    private val onEmojiSelected: (String) -> Unit,
    private val emoji: EmojiObject,
): () -> Unit {
    override fun invoke() = onEmojiSelected(emoji.char)
}
