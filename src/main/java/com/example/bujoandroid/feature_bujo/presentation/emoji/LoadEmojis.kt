/*
 * Loads emojis from a raw resource through EmojiManager, then publishes the list and ends the
 * loading state.
 */
package com.example.bujoandroid.feature_bujo.presentation.emoji

import android.content.Context
import androidx.compose.runtime.MutableState

suspend fun loadEmojis(
    context: Context,
    emojiJsonResId: Int,
    emojis: MutableState<List<EmojiObject>>,
    isLoading: MutableState<Boolean>
) {
    EmojiManager(context).apply {
        loadFromRaw(emojiJsonResId)
        emojis.value = this.emojis
        // Set last, so once isLoading is false the list is already filled; if loading throws, the
        // flag stays true.
        isLoading.value = false
    }
}
