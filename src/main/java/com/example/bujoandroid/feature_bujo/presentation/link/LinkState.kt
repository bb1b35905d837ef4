/*
 * Link screen state; both the BulletFull list and bulletId start empty.
 */
package com.example.bujoandroid.feature_bujo.presentation.link

import com.example.bujoandroid.feature_bujo.data.data_source.BulletFull

data class LinkState(
    val bulletFullList: List<BulletFull> = listOf(),
    val bulletId: String = ""
)
