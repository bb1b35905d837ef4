/*
 * Keeps the selected tag and collection ids as observable Compose state and mirrors them into
 * AppSettings. init must be called with a Context to load the stored ids; until then both read 0.
 * Each setter updates the field first and then persists the id.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.tagAndColl

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import com.example.bujoandroid.core.util.AppSettings
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class TagAndCollViewModel @Inject constructor(

):ViewModel() {

    /**
     * The setters are private, so outside code changes these only through setTag and setColl,
     * which also store the value.
     */
    var nowIdTag by mutableIntStateOf(0)
        private set
    var nowIdColl by mutableIntStateOf(0)
        private set

    fun init(context: Context) {
        // 初期化処理
        nowIdTag = AppSettings.getTagAddBtnSetting(context)
        nowIdColl = AppSettings.getCollAddBtnSetting(context)
    }
    fun setTag(id: Int, context:Context) {
        nowIdTag = id
        AppSettings.setTagAddBtnSetting(context, id)
    }
    fun setColl(id: Int, context:Context) {
        nowIdColl = id
        AppSettings.setCollAddBtnSetting(context, id)
    }
}
