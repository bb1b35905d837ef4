/*
 * Immutable UI state: the loaded BulletFull list plus the id used to query it.
 */
package com.example.bujoandroid.feature_bujo.presentation.son

import com.example.bujoandroid.feature_bujo.data.data_source.BulletFull

data class SonListState(
    val bulletFullList: List<BulletFull> = emptyList(),
    val fatherId: String = ""
)
