/*
 * Immutable snapshot held by BulletInfoViewModel; bulletId stays empty and the list stays empty
 * until InitData arrives.
 */
package com.example.bujoandroid.feature_bujo.presentation.bulletInfo

import com.example.bujoandroid.feature_bujo.data.data_source.BulletFull

data class BulletInfoState(
    val bulletFullList: List<BulletFull> = listOf(),
    val bulletId: String = ""
)
