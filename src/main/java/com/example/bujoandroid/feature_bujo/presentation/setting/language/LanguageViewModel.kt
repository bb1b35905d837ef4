/*
 * Maps the saved app language code to an index 0–2 and back: init loads the stored code into
 * nowId, and setLanguage saves a new code and then restarts the app.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.language

import android.content.Context

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel

import com.example.bujoandroid.core.util.AppSettings
import com.example.bujoandroid.core.util.restartApp

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LanguageViewModel @Inject constructor(

): ViewModel() {



    var nowId by mutableStateOf(0)
        private set


    fun init(context: Context) {
        val nowLanguage = AppSettings.getAppLanguage(context)

        // Any other stored code leaves nowId unchanged, which is 0 on a new instance.
        if (nowLanguage == "system")
            nowId = 0
        if (nowLanguage == "zh")
            nowId = 1
        if (nowLanguage == "en")
            nowId = 2

    }

    fun setLanguage(id: Int, context: Context) {
        nowId = id
        // Ids outside 0–2 are saved as "system".
        AppSettings.setAppLanguage(context, when(nowId) {
            0 -> "system"
            1 -> "zh"
            2 -> "en"
            else -> "system"
        })
        restartApp(context)
    }
}
