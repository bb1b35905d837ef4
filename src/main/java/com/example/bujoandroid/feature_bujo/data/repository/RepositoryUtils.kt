/*
 * Gson helpers: logUpdate turns key-value pairs into a JSON object, and parseMap reads such JSON
 * back into a map.
 */
package com.example.bujoandroid.feature_bujo.data.repository

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object RepositoryUtils {
    val gson = Gson()

    fun logUpdate(vararg pairs: Pair<String, Any?>): String {
        val map = mutableMapOf<String, Any?>()
        // A repeated key keeps its last value, so ("a",1),("a",2) gives {"a":2}.
        pairs.forEach { (k, v) -> map[k] = v }
        return gson.toJson(map)
    }

    fun parseMap(json: String?): Map<String, Any?> {
        // Null input returns an empty map and is never passed to Gson.
        if (json == null) return emptyMap()
        val type = object : TypeToken<Map<String, Any?>>() {}.type
        return gson.fromJson(json, type)
    }
}
