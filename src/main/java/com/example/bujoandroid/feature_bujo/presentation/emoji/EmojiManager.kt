package com.example.bujoandroid.feature_bujo.presentation.emoji

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * One entry of the raw emoji list. codes holds the code points in hex, separated by spaces
 * ("1F600", "1F1E8 1F1F3"); category is "Group (subgroup)", e.g. "Smileys & Emotion (face-smiling)".
 */
data class EmojiObject(
    val char: String,
    val name: String,
    val codes: String,
    val category: String
)

/**
 * Reads the emoji list from a raw JSON resource: an array of {"codes","char","name","category"}.
 */
class EmojiManager(private val context: Context) {

    var emojis: List<EmojiObject> = emptyList()
        private set

    fun loadFromRaw(resId: Int) {
        val json = context.resources.openRawResource(resId).bufferedReader(Charsets.UTF_8).use { it.readText() }
        val type = object : TypeToken<List<EmojiObject>>() {}.type
        val list: List<EmojiObject>? = Gson().fromJson(json, type)
        emojis = list.orEmpty()
    }
}
