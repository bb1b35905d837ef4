/*
 * Read-only state for the list screen: the bullets it shows, action data for the type-tag
 * collection component, and an isFirst flag.
 */
package com.example.bujoandroid.feature_bujo.presentation.setting.noTagColl

import com.example.bujoandroid.feature_bujo.data.data_source.BulletFull
import com.example.bujoandroid.feature_bujo.presentation.components.typeTagColl.TypeTagCollActionData

data class NoTagCollListState(
    val bulletFullList: List<BulletFull> = emptyList(),
    val typeTagCollActionData: TypeTagCollActionData = TypeTagCollActionData(-1, -1, 0L, true, false, 0, 500),

    val isFirst: Boolean = true


)
