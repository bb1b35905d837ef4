/*
 * Holds the user's title and body text sizes as Compose state backed by private SharedPreferences,
 * shared as one process-wide instance. Composables that read titleSize or bodySize subscribe to
 * the MutableState, so an update method both recomposes them and saves the value. Instances come
 * only from getInstance.
 */
package com.example.bujoandroid.core.util.Font

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class FontManager private constructor(
    context: Context
) {
    private val prefs: SharedPreferences = context.getSharedPreferences("font_manager_prefs", Context.MODE_PRIVATE)

    /**
     * The stored titleSize is read once at construction, falling back to 15.3 on first run; the
     * setter is private, so changes go through updataTitleSize, which keeps state and disk
     * together.
     */
    private val titleSizeState : MutableState<Float> = mutableStateOf(prefs.getFloat("titleSize", 15.3f))
    var titleSize : Float
        get() = titleSizeState.value
    private set(value) {
        titleSizeState.value = value
    }

    private val bodySizeState : MutableState<Float> = mutableStateOf(prefs.getFloat("bodySize", 14f))
    var bodySize : Float
        get() = bodySizeState.value
    private set(value) {
        bodySizeState.value = value
    }

    /**
     * Unlike the other two sizes, this one is not loaded from preferences and starts at 8 in each
     * process.
     */
    private val eventSizeState : MutableState<Float> = mutableStateOf(8f)
    var eventSize : Float
        get() = eventSizeState.value
        private set(value) {
            eventSizeState.value = value
        }

    fun updataTitleSize(size: Float){
        titleSize = size
        // apply writes in the background; the state is already set on the line above, so the UI
        // updates before the write finishes.
        prefs.edit().putFloat("titleSize", size).apply()
    }

    fun updataBodySize(size: Float){
        bodySize = size
        prefs.edit().putFloat("bodySize", size).apply()
    }

    companion object {
        @Volatile
        private var INSTANCE: FontManager? = null
        fun getInstance(context: Context): FontManager{
            return INSTANCE ?: synchronized(this){
                // Second null check inside the lock stops two threads that both saw null from each
                // building an instance; @Volatile makes the published instance visible to later
                // readers without locking.
                INSTANCE ?: FontManager(context.applicationContext).also { INSTANCE = it }
            }
        }
    }
}
